/*
 * Right-arrow button placed one SIZE right of ButtonLeft, with its icon rotated -90 degrees, that
 * starts rightward movement on touch and stops all movement on release. Dragging can slide onto
 * the left button without lifting the finger.
 */
package sk.garnorio.games.mazer.hero;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionGame;

public class ButtonRight extends ButtonJoystick {

    public ButtonRight() {
        super(RegionGame.BUTTON_UP, new Vector2(SIZE + Vars.getIphoneXHorizontalShift(), 0), -90);
    }

    @Override
    protected InputListener getInputListener() {
        return new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Ref.hero.moveRightStart();
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Ref.hero.moveLeftStop();
                Ref.hero.moveRightStop();
            }

            // Local x from -SIZE up to just below 0 is ButtonLeft and 0 to SIZE is this button. A
            // drag to (-50, 100) stops right and starts left, while an x of exactly 0 stays right.
            // Anything outside that 2×SIZE by SIZE area stops both directions.
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                if (x < -SIZE || x > SIZE || y < 0 || y > SIZE) {
                    Ref.hero.moveLeftStop();
                    Ref.hero.moveRightStop();
                }
                if (((x >= -SIZE) && (x < 0))
                        && ((y >= 0) && y <= SIZE)) {
                    Ref.hero.moveRightStop();
                    Ref.hero.moveLeftStart();
                }
                if (((x >= 0) && (x <= SIZE))
                        && ((y >= 0) && y <= SIZE)) {
                    Ref.hero.moveLeftStop();
                    Ref.hero.moveRightStart();
                }
            }
        };
    }
}
