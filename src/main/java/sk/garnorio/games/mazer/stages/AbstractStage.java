/*
 * Base for the home-menu stages. It is a scene2d Stage that turns a released BACK or BACKSPACE key
 * into a cancel sound followed by the subclass's own back action.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.sounds.SoundPlayer;

public abstract class AbstractStage extends Stage {

    public AbstractStage(Viewport viewport) {
        super(viewport);
    }

    public abstract void activate();

    public abstract boolean performBackKeyAction();

    /**
     * Replaces Stage.keyUp without calling super, so key-up events never reach the keyboard-focus
     * actor; any other key returns false.
     */
    @Override
    public boolean keyUp(int keyCode) {

        boolean handled = false;

        // BACK key (Android) // BACKSPACE key (PC)
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.BACKSPACE) {
            SoundPlayer.playCancel();
            // The subclass's boolean becomes this stage's keyUp result, so false leaves the event
            // unhandled.
            handled = performBackKeyAction();
        }

        return handled;
    }
}
