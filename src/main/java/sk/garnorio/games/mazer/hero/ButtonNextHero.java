/*
 * Button near the top edge, starting at the world centre, whose icon is turned the opposite way
 * from ButtonPrevHero's and which switches the hero to the next image on each touch.
 */
package sk.garnorio.games.mazer.hero;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionGame;

public class ButtonNextHero extends ButtonJoystick {

    public ButtonNextHero() {
        super(RegionGame.BUTTON_UP, new Vector2(Vars.WORLD_CENTER.x, Vars.WORLD_HEIGHT - SIZE + 70), -90);
    }

    @Override
    protected InputListener getInputListener() {
        return new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Ref.hero.setNextHeroImage();
                // Returning true claims the touch, so the stage sends this button the rest of that
                // pointer's events.
                return true;
            }
        };
    }
}
