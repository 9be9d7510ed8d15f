/*
 * A 100x100 touch area in the top-left corner with a centred home icon. On touch-up it switches
 * the home screen to the stage and exclusive flag given at construction, and it overrides the
 * touch-up sound with the cancel sound.
 */
package sk.garnorio.games.mazer.stages.common;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ButtonBack extends Group {

    private static final float HEIGHT = 100;
    private static final float WIDTH = 100;

    private HomeStagesEnum stage;
    private boolean exclusively;

    public ButtonBack(HomeStagesEnum stage, boolean exclusively) {
        this.stage = stage;
        this.exclusively = exclusively;
        setSize(WIDTH, HEIGHT);
        // Setting y to the world height minus the button's own height pins the button to the top
        // edge, with x 0 at the left.
        setPosition(0, Vars.WORLD_HEIGHT - HEIGHT);
        // background
        Image bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setSize(getWidth(), getHeight());
        // icon
        Image icon = ImageUtils.get(RegionHome.ICON_HOME);
        // With Align.center, the given point becomes the icon's centre, which is the middle of the
        // button.
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(icon);
        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        return new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                // The target is fixed per instance, so a given button always leads to the same
                // stage with the same flag.
                Ref.game.getHomeScreen().setStage(stage, exclusively);
            }

            @Override
            public void playSoundTouchUp() {
                SoundPlayer.playCancel();
            }
        };
    }

}
