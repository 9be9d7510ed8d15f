/*
 * Jump button in the bottom-right corner, inset by the horizontal device shift, that calls the
 * hero's jump once per touch-down; holding or releasing does nothing more.
 */
package sk.garnorio.games.mazer.hero;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionGame;

public class ButtonUp extends ButtonJoystick {

    public ButtonUp() {
        // x = WORLD_WIDTH − SIZE − shift leaves the button's right edge exactly the shift distance
        // from the world's right edge.
        super(RegionGame.BUTTON_UP, new Vector2(Vars.WORLD_WIDTH - SIZE - Vars.getIphoneXHorizontalShift(), 0), 0);
    }

    @Override
    protected InputListener getInputListener() {
        return new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Ref.hero.jump();
                return true;
            }
        };
    }
}
