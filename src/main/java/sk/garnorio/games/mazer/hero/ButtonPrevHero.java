/*
 * Button at the top edge, one SIZE left of the world centre so it sits beside ButtonNextHero, that
 * switches the hero to the previous image on each touch. The offset of 70 pushes its top 70 units
 * past WORLD_HEIGHT.
 */
package sk.garnorio.games.mazer.hero;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionGame;

public class ButtonPrevHero extends ButtonJoystick {

    public ButtonPrevHero() {
        super(RegionGame.BUTTON_UP, new Vector2(Vars.WORLD_CENTER.x - SIZE, Vars.WORLD_HEIGHT - SIZE + 70), 90);
    }

    @Override
    protected InputListener getInputListener() {
        return new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Ref.hero.setPrevHeroImage();
                return true;
            }
        };
    }
}
