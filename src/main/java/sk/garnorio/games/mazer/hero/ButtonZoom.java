/*
 * Zoom button stacked 40 units above ButtonUp that calls GameActions.zoomUp on touch-down and dims
 * its icon to half alpha whenever Session.zoomCount is zero or less.
 */
package sk.garnorio.games.mazer.hero;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import sk.garnorio.games.mazer.GameActions;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.RegionGame;

public class ButtonZoom extends ButtonJoystick {

    public ButtonZoom() {
        super(RegionGame.BUTTON_ZOOM, new Vector2(Vars.WORLD_WIDTH - SIZE - Vars.getIphoneXHorizontalShift(), SIZE + 40), 0);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // This runs after super.act, so the icon alpha tracks zoomCount even while paused, when
        // the base class skips its own update. The touch fires whatever the count is.
        if (Session.zoomCount > 0) {
            icon.getColor().a = 1f;
        } else {
            icon.getColor().a = 0.5f;

        }
    }

    @Override
    protected InputListener getInputListener() {
        return new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GameActions.zoomUp();
                return true;
            }
        };
    }
}
