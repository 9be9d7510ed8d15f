/*
 * Left-arrow button at the bottom left, with its icon rotated 90 degrees, that starts leftward
 * movement on touch and stops all movement on release. Dragging lets one finger slide onto the
 * right button, which sits directly to its right, and switch direction.
 */
package sk.garnorio.games.mazer.hero;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionGame;

public class ButtonLeft extends ButtonJoystick {

    public ButtonLeft() {
        super(RegionGame.BUTTON_UP, new Vector2(0 + Vars.getIphoneXHorizontalShift(), 0), 90);
    }

    @Override
    protected InputListener getInputListener() {
        return new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Ref.hero.moveLeftStart();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Ref.hero.moveLeftStop();
                Ref.hero.moveRightStop();
            }

            // Drag coordinates stay in this button's local space even after the finger leaves it,
            // so x from 0 to SIZE is this button and SIZE to 2×SIZE is ButtonRight. For example, a
            // drag to (250, 100) stops left and starts right, and an x of exactly SIZE counts as
            // right.
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                // Anywhere outside the two-button area stops both directions.
                if (x < 0 || x > SIZE * 2 || y < 0 || y > SIZE) {
                    Ref.hero.moveLeftStop();
                    Ref.hero.moveRightStop();
                }
                if (((x >= 0) && (x < SIZE))
                        && ((y >= 0) && y <= SIZE)) {
                    Ref.hero.moveRightStop();
                    Ref.hero.moveLeftStart();
                }
                if (((x >= SIZE) && (x <= SIZE * 2))
                        && ((y >= 0) && y <= SIZE)) {
                    Ref.hero.moveLeftStop();
                    Ref.hero.moveRightStart();
                }
            }
        };
    }
}
