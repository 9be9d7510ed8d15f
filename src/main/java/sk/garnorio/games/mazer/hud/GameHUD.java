/*
 * Stage holding the in-game overlay: shadows, movement, jump and zoom buttons, the pause button,
 * path, target, zoom and jump indicators, and a performance warning. The constructor uses the
 * selected world, mode and level to decide which optional parts to add. Keyboard input maps
 * straight to the same hero calls the touch buttons make. Back, Backspace and the pause button all
 * go through showPause, which sets Session.pause and opens the pause dialog on Ref.dialogsStage.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.GameActions;
import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.dialogs.CompletedDialog;
import sk.garnorio.games.mazer.dialogs.PauseDialog;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.hero.ButtonLeft;
import sk.garnorio.games.mazer.hero.ButtonRight;
import sk.garnorio.games.mazer.hero.ButtonUp;
import sk.garnorio.games.mazer.hero.ButtonZoom;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class GameHUD extends Stage {

    private boolean showZooms;
    public ButtonZoom buttonZoom;
    public ButtonUp buttonUp;
    public ButtonLeft buttonLeft;
    public ButtonRight buttonRight;
    private OptimisationIndicator optimisationIndicator;

    public GameHUD(Viewport viewport) {
        super(viewport);

        // Added first so it is drawn beneath every control.
        Image shadows = ImageUtils.get(RegionGame.GAME_SHADOWS);
        shadows.setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
        addActor(shadows);

        showZooms = true;
        // In normal mode, the nature world hides the zoom button and zoom indicators on levels 1
        // and 2, which leaves buttonZoom null.
        if (Session.selectedWorld == World.WORLD_NATURE && Session.selectedWorldMode == WorldMode.NORMAL && (Session.selectedLevel == 1 || Session.selectedLevel == 2)) {
            showZooms = false;
        }

        if (showZooms) {
            buttonZoom = new ButtonZoom();
            addActor(buttonZoom);
        }

        buttonUp = new ButtonUp();
        buttonLeft = new ButtonLeft();
        buttonRight = new ButtonRight();
        addActor(buttonUp);
        addActor(buttonLeft);
        addActor(buttonRight);

        addActor(new PauseButton());

        boolean showTarget = true;
        // Only level 1 of that world and mode hides the path bulb and target indicator, so level 2
        // shows them but still has no zoom.
        if (Session.selectedWorld == World.WORLD_NATURE && Session.selectedWorldMode == WorldMode.NORMAL && Session.selectedLevel == 1) {
            showTarget = false;
        }

        if (showTarget) {
            addActor(new ShowPathButtonBulb());
            addActor(new TargetIndicator());
        }

        if (showZooms) {
            addActor(new ZoomIndicator());
            addActor(new ZoomAmountIndicator());
        }

        addActor(new JumpIndicator());


        optimisationIndicator = new OptimisationIndicator();
        addActor(optimisationIndicator);

        // Published through Ref so code outside this stage can reach the instance.
        Ref.fpsAdvanced = new FpsIndicatorAdvanced();
        addActor(Ref.fpsAdvanced);
    }

    @Override
    public boolean keyDown(int keycode) {
        boolean handled = true;
        if (Input.Keys.SPACE == keycode) {
            Ref.hero.jump();
        } else if (Input.Keys.LEFT == keycode) {
            Ref.hero.moveLeftStart();
        } else if (Input.Keys.RIGHT == keycode) {
            Ref.hero.moveRightStart();
        } else if (Input.Keys.Q == keycode) {
            Ref.hero.setPrevHeroImage();
        } else if (Input.Keys.W == keycode) {
            Ref.hero.setNextHeroImage();
        } else if (Input.Keys.ENTER == keycode) {
            GameActions.zoomUp();
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean keyUp(int keyCode) {
        boolean handled = true;
        // Back and Backspace both play a click and open the pause dialog, and are always reported
        // as handled.
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.BACKSPACE) {
            SoundPlayer.playClick();
            handled = handleKeyBack();
        } else if (Input.Keys.LEFT == keyCode) {
            // Releasing a key stops only the matching direction, unlike the touch buttons, which
            // stop both.
            Ref.hero.moveLeftStop();
        } else if (Input.Keys.RIGHT == keyCode) {
            Ref.hero.moveRightStop();
        } else {
            handled = false;
        }
        return handled;
    }

    public void showLevelCompleted(boolean firstTimePlayedLevel) {
        Ref.dialogsStage.showDialog(new CompletedDialog(firstTimePlayedLevel));
    }

    public void showPause() {
        // Pause is set before the dialog is shown, which freezes the fade of every ButtonJoystick.
        Session.pause = true;
        Ref.dialogsStage.showDialog(new PauseDialog());
    }

    private boolean handleKeyBack() {
        showPause();
        return true;
    }

    public void resetJoystickButtons() {
        // buttonZoom is null on levels where zoom is hidden, hence the check; the other three
        // buttons are always created.
        if (buttonZoom != null) {
            buttonZoom.resetAlpha();
        }
        buttonUp.resetAlpha();
        buttonLeft.resetAlpha();
        buttonRight.resetAlpha();
    }

    public void showOptimised() {
        optimisationIndicator.show();
    }

}
