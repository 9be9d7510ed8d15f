/*
 * A pause-screen quit button that pulses forever and, while active, leaves the game for the level
 * list when tapped. The active flag set by activate is read each frame to dim the icon and label
 * to 0.2 alpha. The touch listener checks the same flag again, and when active it plays the cancel
 * sound in place of the usual tap sound.
 */
package sk.garnorio.games.mazer.stages.pause;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class QuitButton extends Group {

    private static final float HEIGHT = 200;
    private static final float WIDTH = 200;

    private boolean active = true;

    Image icon;
    BitmapTextActor text;

    public QuitButton(int x, int y) {

        setSize(WIDTH, HEIGHT);
        // The centred origin keeps the pulsing scale anchored on the given point.
        setPosition(x, y, Align.center);
        setOrigin(Align.center);

        Image image = ImageUtils.get(RegionHome.PIXEL_BLACK);
        image.getColor().a = 0.1f;
        image.setSize(getWidth(), getHeight());

        icon = ImageUtils.get(RegionHome.ICON_QUIT_120);
        icon.setPosition(getWidth() / 2f, getHeight() / 2f + 20, Align.center);
        addActor(icon);

        text = new BitmapTextActor(AssetHome.fnt_exo_24, Message.QUIT);
        // The label goes 10 units under the icon's bottom edge, which is the icon's y after
        // centred placement.
        text.setPosition(getWidth() / 2f, icon.getY() - 10);
        text.setHorizontalAlign(Align.center);
        addActor(text);

        // Pulse: up to 1.1 in one second with circleIn easing, then back to 1 in two seconds with
        // circleOut.
        addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.scaleTo(1.1f, 1.1f, 1f, Interpolation.circleIn),
                                Actions.scaleTo(1f, 1f, 2f, Interpolation.circleOut)
                        )
                )
        );

        addListener(getListener());

    }


    @Override
    public void act(float delta) {
        super.act(delta);

        // Rewritten every frame after super.act, so the alpha follows the flag and overrides any
        // alpha change made by actions.
        if (active) {
            icon.getColor().a = 1;
            text.getColor().a = 1;
        } else {
            icon.getColor().a = 0.2f;
            text.getColor().a = 0.2f;
        }

    }


    private TouchUpListener getListener() {
        return new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                if (active) {
                    // Toast search indicators are removed right after returning to the levels.
                    Ref.game.goBackFromGameToLevels();
                    Ref.toastUtils.removeAllSearchIndicators();
                }
            }

            // don't play touch up sound if not active
            @Override
            public void playSoundTouchUp() {
                // The cancel sound replaces the default tap sound rather than adding to it, and an
                // inactive button stays silent.
                if (active) {
                    SoundPlayer.playCancel();
                }
            }
        };
    }

    public void activate(boolean active) {
        this.active = active;
    }

}
