/*
 * A pause-screen button that pulses forever and resumes play by performing the dialogs stage's
 * back-key action. Tapping it therefore does the same as pressing back on that stage. It has no
 * active state and keeps the listener's default tap sound.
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
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ResumeButton extends Group {

    private static final float HEIGHT = 200;
    private static final float WIDTH = 200;

    public ResumeButton(int x, int y) {

        setSize(WIDTH, HEIGHT);
        setPosition(x, y, Align.center);
        // The centred origin makes the scale pulse grow around the given point.
        setOrigin(Align.center);

        Image image = ImageUtils.get(RegionHome.PIXEL_BLACK);
        image.getColor().a = 0.1f;
        image.setSize(getWidth(), getHeight());

        Image icon = ImageUtils.get(RegionHome.ICON_PLAY_120);
        icon.setPosition(getWidth() / 2f, getHeight() / 2f + 20, Align.center);
        addActor(icon);

        BitmapTextActor text = new BitmapTextActor(AssetHome.fnt_exo_24, Message.RESUME);
        // The label sits 10 units under the icon's bottom edge.
        text.setPosition(getWidth() / 2f, icon.getY() - 10);
        text.setHorizontalAlign(Align.center);
        addActor(text);

        // Grows to 1.1 in one second, then eases back to 1 over two seconds, forever.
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


    private TouchUpListener getListener() {
        return new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                // Resuming is delegated to the dialogs stage's back handling instead of being done
                // here.
                Ref.dialogsStage.performBackKeyAction();
            }
        };
    }

}
