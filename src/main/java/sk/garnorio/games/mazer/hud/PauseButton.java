/*
 * Pause control in the top-right corner, inset by the horizontal device shift, showing a centred
 * pause icon over an 80 by 80 touch area. Releasing on it opens the pause dialog and restores the
 * joystick button backgrounds.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class PauseButton extends Group {

    public static final float HEIGHT = 80;
    public static final float WIDTH = 80;

    public PauseButton() {
        setSize(WIDTH, HEIGHT);
        // Align.topRight makes the given point the group's top-right corner, so the button sits
        // flush with the top edge.
        setPosition(Vars.WORLD_WIDTH - Vars.getIphoneXHorizontalShift(), Vars.WORLD_HEIGHT, Align.topRight);

        Image bg = ImageUtils.get(RegionGame.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setSize(WIDTH, HEIGHT);

        Image pause = ImageUtils.get(RegionGame.ICON_PAUSE);
        pause.setPosition(WIDTH / 2, HEIGHT / 2, Align.center);
        addActor(pause);

        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        return new TouchUpListener(WIDTH, HEIGHT) {

            @Override
            public void touchUpAction() {
                Ref.hud.showPause();
                // Runs after showPause has set Session.pause, so the backgrounds stay fully opaque
                // while paused and only start their one-second wait and fade once play resumes.
                Ref.hud.resetJoystickButtons();
            }
        };
    }
}
