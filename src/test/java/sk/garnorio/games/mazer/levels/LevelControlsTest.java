/*
 * Checks the level's HUD controls once a level is running: pause with resume and restart, pausing
 * when the app goes to the background, the zoom button with its limited count and the diamond
 * offers behind it, the zoom obstacle and magnifier, and the bought path. Each test starts a
 * nature normal level through play and reads results from Session, Storage and Ref. Private fields
 * of Path and GameScreen are read by reflection.
 */
package sk.garnorio.games.mazer.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;
import static sk.garnorio.games.mazer.host.GameHost.findAll;


import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.PlayUpgradeButton;
import sk.garnorio.games.mazer.bodies.Hero;
import sk.garnorio.games.mazer.bodies.Path;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.BuyZoomButton;
import sk.garnorio.games.mazer.dialogs.BuyZoomDialog;
import sk.garnorio.games.mazer.dialogs.ButtonShowPath;
import sk.garnorio.games.mazer.dialogs.DialogCloseButton;
import sk.garnorio.games.mazer.dialogs.FewDiamondsDialog;
import sk.garnorio.games.mazer.dialogs.PauseDialog;
import sk.garnorio.games.mazer.dialogs.ShowPathDialog;
import sk.garnorio.games.mazer.dialogs.UpgradeHeroDialog;
import sk.garnorio.games.mazer.hud.PauseButton;
import sk.garnorio.games.mazer.hud.ShowPathButtonBulb;
import sk.garnorio.games.mazer.screens.GameScreen;
import sk.garnorio.games.mazer.stages.pause.RestartButton;
import sk.garnorio.games.mazer.stages.pause.ResumeButton;

public class LevelControlsTest extends LevelTest {

    @Test
    public void pauseResumeRestartAndGoingToTheBackgroundPauseTheLevel() {
        // Level 6 opens under the upgrade dialog rather than tutorial bubbles.
        play(6);
        host.tap(find(Ref.hud.getRoot(), PauseButton.class));
        assertTrue(Session.pause);
        host.tap(find(topDialog(), ResumeButton.class));
        assertFalse(Session.pause);
        assertTrue(dialogs().isEmpty());

        // The hero is kept so that the restart can be checked: after restarting, Ref must hold a
        // different Hero.
        Hero hero = Ref.hero;
        host.frames(60);
        host.tap(find(Ref.hud.getRoot(), PauseButton.class));
        host.tap(find(topDialog(), RestartButton.class));
        assertNotSame(hero, Ref.hero);
        assertTrue(topDialog() instanceof UpgradeHeroDialog);
        host.tap(find(topDialog(), PlayUpgradeButton.class));
        assertFalse(Session.pause);

        // background keeps drawing frames until the pause has run, so the pause dialog is already
        // open when it returns.
        host.background();
        assertTrue(Session.pause);
        assertTrue(topDialog() instanceof PauseDialog);
    }

    @Test
    public void zoomSpendsThreeZoomsThenSellsMoreForDiamonds() {
        play(6);
        // Taking away all diamonds leaves zero, so the first purchase must fail.
        Storage.decrementDiamonds(Storage.getDiamonds());
        // Three zooms are in stock: the taps lower zoomCount to 2, 1 and 0, and each tap sets the
        // zoom and its time from the selected hero's data.
        for (int zooms = 2; zooms >= 0; zooms--) {
            host.tap(Ref.hud.buttonZoom);
            assertEquals(zooms, Session.zoomCount);
            assertEquals(Storage.getSelectedHeroData().getZoom(), Session.zoom, 0.001f);
            assertEquals(Storage.getSelectedHeroData().getTimeSeconds(), Session.zoomTime, 0.5f);
            // Cutting the time to 0.1 s lets 20 frames, about 0.33 s, run it out, so the view is
            // back at its base zoom before the next tap.
            Session.zoomTime = 0.1f;
            host.frames(20);
            assertTrue(Session.isZoomBase());
        }
        // With no zooms left, the tap pauses the level and opens the buy dialog instead.
        host.tap(Ref.hud.buttonZoom);
        assertTrue(Session.pause);
        BuyZoomDialog dialog = (BuyZoomDialog) topDialog();
        List<BuyZoomButton> offers = findAll(dialog, BuyZoomButton.class);
        // With zero diamonds, the second offer opens FewDiamondsDialog and the count stays at 0.
        host.tap(offers.get(1));
        assertTrue(topDialog() instanceof FewDiamondsDialog);
        assertEquals(0, Session.zoomCount);

        host.tap(find(topDialog(), DialogCloseButton.class));
        host.frames(40);
        // The 25 diamonds buy the second offer: 3 zooms come back and 5 diamonds remain, so it
        // costs 20.
        Storage.incrementDiamondsByNumber(25);
        // The same button is tapped again; afterwards no dialog is open and the level runs.
        host.tap(offers.get(1));
        host.frames(20);
        assertEquals(3, Session.zoomCount);
        assertEquals(5, Storage.getDiamonds());
        assertTrue(dialogs().isEmpty());
        assertFalse(Session.pause);
    }

    @Test
    public void obstacleShrinksTheViewUntilAHeroZoomAndAMagnifierAddsAZoom() {
        play(4);
        // Holds right in bursts of 5 frames, at most 60 of them, until the hero reaches the zoom
        // obstacle, which shrinks the view to 0.5.
        for (int i = 0; i < 60 && !Session.isZoomObstacle(); i++) host.hold(Ref.hud.buttonRight, 5);
        assertEquals(0.5f, Session.zoom, 0.001f);
        // A hero zoom takes over from the obstacle's zoom and uses one of the three zooms, leaving
        // 2.
        host.tap(Ref.hud.buttonZoom);
        assertTrue(Session.isZoomHero());
        assertEquals(2, Session.zoomCount);
        // Walking on, the hero picks up a magnifier, which brings the count back to 3.
        for (int i = 0; i < 60 && Session.zoomCount < 3; i++) host.hold(Ref.hud.buttonRight, 5);
        assertEquals(3, Session.zoomCount);
    }

    @Test
    public void showPathSellsARouteToTheNearestKeyThenToTheDoor() throws Exception {
        play(6);
        // buyPath adds 30 diamonds; the check below shows that the path costs 25 of them.
        int diamonds = Storage.getDiamonds() + 30;
        buyPath();
        assertEquals(diamonds - 25, Storage.getDiamonds());
        assertTrue(Session.showPath);
        // A targetPoint of 0 aims the route at key 0.
        assertEquals(0, pathField("targetPoint"));
        assertFalse(((List<?>) pathField("path")).isEmpty());

        Vector2 key = Ref.mapUtils.getPositionsKeysCenter().get(0);
        // The key's centre minus half a unit on each axis puts the hero onto the key, and the 30
        // frames let it be picked up.
        Ref.hero.setPosition(new Vector2(key.x - 0.5f, key.y - 0.5f));
        host.frames(30);
        assertTrue(Session.collectedAllKeys);
        // With every key collected, targetPoint turns null while the path remains, now leading to
        // the door.
        assertNull(pathField("targetPoint"));
        assertFalse(((List<?>) pathField("path")).isEmpty());
    }

    @Test
    public void keysMagnifiersAndPathArrowsGiveTheBatchItsColourBack() throws Exception {
        play(4);
        buyPath();
        // The batch is private, so it is read by reflection; if its colour were not white after
        // the keys, magnifiers and arrows are drawn, the later draws would be tinted.
        Field field = GameScreen.class.getDeclaredField("batch");
        field.setAccessible(true);
        assertEquals(Color.WHITE, ((Batch) field.get(Ref.game.gameScreen)).getColor());
    }

    private void buyPath() {
        Storage.incrementDiamondsByNumber(30);
        host.tap(find(Ref.hud.getRoot(), ShowPathButtonBulb.class));
        host.tap(find((ShowPathDialog) topDialog(), ButtonShowPath.class));
        host.frames(20);
    }

    /**
     * The name must match a declared field of Path, or getDeclaredField throws
     * NoSuchFieldException.
     */
    private static Object pathField(String name) throws Exception {
        Field field = Path.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(Ref.path);
    }
}
