/*
 * Builds a 260x200 button centered on the given point that shows the play background image and
 * pulses forever: it grows 5% over 0.5 s, then settles back over 1 s. Releasing a touch on it runs
 * the dialogs stage's back-key action.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.utils.ImageUtils;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class PlayUpgradeButton extends Group {

    private static final float WIDTH = 260;

    private static final float HEIGHT = 200;

    public PlayUpgradeButton(int x, int y) {
        setSize(WIDTH, HEIGHT);
        setPosition(x, y, Align.center);
        // A centered origin makes the scale pulse grow evenly around the middle instead of from
        // the lower-left corner.
        setOrigin(Align.center);

        Image image = ImageUtils.get(RegionGame.BUTTON_PLAY_BG);
        image.setPosition(getWidth()/2f, getHeight()/2f, Align.center);
        addActor(image);
        addListener(getListener());

        addAction(forever(sequence(
                scaleTo(1.05f, 1.05f, 0.5f, Interpolation.circleIn),
                scaleTo(1f, 1f, 1f, Interpolation.circleOut)
        )));
    }

    private TouchUpListener getListener() {
        // The listener gets the button's size, and its touch-up action calls
        // Ref.dialogsStage.performBackKeyAction.
        return new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                Ref.dialogsStage.performBackKeyAction();

            }
        };
    }
}
