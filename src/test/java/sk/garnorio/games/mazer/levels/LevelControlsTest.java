package sk.garnorio.games.mazer.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;
import static sk.garnorio.games.mazer.host.GameHost.findAll;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.PlayUpgradeButton;
import sk.garnorio.games.mazer.bodies.Hero;
import sk.garnorio.games.mazer.bodies.Path;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.AbstractDialog;
import sk.garnorio.games.mazer.dialogs.BuyZoomButton;
import sk.garnorio.games.mazer.dialogs.BuyZoomDialog;
import sk.garnorio.games.mazer.dialogs.ButtonShowPath;
import sk.garnorio.games.mazer.dialogs.DialogCloseButton;
import sk.garnorio.games.mazer.dialogs.FewDiamondsDialog;
import sk.garnorio.games.mazer.dialogs.PauseDialog;
import sk.garnorio.games.mazer.dialogs.ShowPathDialog;
import sk.garnorio.games.mazer.dialogs.UpgradeHeroDialog;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.host.GameTest;
import sk.garnorio.games.mazer.hud.PauseButton;
import sk.garnorio.games.mazer.hud.ShowPathButtonBulb;
import sk.garnorio.games.mazer.stages.pause.RestartButton;
import sk.garnorio.games.mazer.stages.pause.ResumeButton;
import sk.garnorio.games.mazer.tutorial.TutorialBubble;

public class LevelControlsTest extends GameTest {

    /** Opens a nature normal level as the level list does and starts it as the player does. */
    private void playLevel(int level) {
        Storage.privacyPolicyOK = true;
        Ref.dialogsStage.closeAllDialogs();
        Session.selectedWorld = World.WORLD_NATURE;
        Session.selectedWorldMode = WorldMode.NORMAL;
        Session.selectedLevel = level;
        Ref.game.showLoadingGame();
        for (int i = 0; i < 600 && Ref.game.getScreen() != Ref.game.gameScreen; i++) host.frame();
        host.frames(60);
        if (dialogs().isEmpty()) {
            for (int i = 0; i < 20 && Session.pause; i++) {
                host.tap(find(Ref.tutorialStage.getRoot(), TutorialBubble.class));
                host.frames(60);
            }
        } else {
            host.tap(find(dialogs().get(0), PlayUpgradeButton.class));
        }
        assertFalse(Session.pause);
    }

    private void hold(Actor button, int frames) {
        Vector2 p = button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2));
        button.getStage().stageToScreenCoordinates(p);
        host.touch(MotionEvent.ACTION_DOWN, p.x, p.y);
        host.frames(frames);
        host.touch(MotionEvent.ACTION_UP, p.x, p.y);
        host.frame();
    }

    private static AbstractDialog topDialog() {
        List<AbstractDialog> open = dialogs();
        return open.get(open.size() - 1);
    }

    @Test
    public void pauseResumeRestartAndGoingToTheBackgroundPauseTheLevel() {
        playLevel(6);
        host.tap(find(Ref.hud.getRoot(), PauseButton.class));
        assertTrue(Session.pause);
        host.tap(find(topDialog(), ResumeButton.class));
        assertFalse(Session.pause);
        assertTrue(dialogs().isEmpty());

        Hero hero = Ref.hero;
        host.frames(60);
        host.tap(find(Ref.hud.getRoot(), PauseButton.class));
        host.tap(find(topDialog(), RestartButton.class));
        assertNotSame(hero, Ref.hero);
        assertTrue(topDialog() instanceof UpgradeHeroDialog);
        host.tap(find(topDialog(), PlayUpgradeButton.class));
        assertFalse(Session.pause);

        host.background();
        assertTrue(Session.pause);
        assertTrue(topDialog() instanceof PauseDialog);
    }

    @Test
    public void zoomSpendsThreeZoomsThenSellsMoreForDiamonds() {
        playLevel(6);
        Storage.decrementDiamonds(Storage.getDiamonds());
        for (int zooms = 2; zooms >= 0; zooms--) {
            host.tap(Ref.hud.buttonZoom);
            assertEquals(zooms, Session.zoomCount);
            assertEquals(Storage.getSelectedHeroData().getZoom(), Session.zoom, 0.001f);
            assertEquals(Storage.getSelectedHeroData().getTimeSeconds(), Session.zoomTime, 0.5f);
            Session.zoomTime = 0.1f;
            host.frames(20);
            assertTrue(Session.isZoomBase());
        }
        host.tap(Ref.hud.buttonZoom);
        assertTrue(Session.pause);
        BuyZoomDialog dialog = (BuyZoomDialog) topDialog();
        List<BuyZoomButton> offers = findAll(dialog, BuyZoomButton.class);
        host.tap(offers.get(1));
        assertTrue(topDialog() instanceof FewDiamondsDialog);
        assertEquals(0, Session.zoomCount);

        host.tap(find(topDialog(), DialogCloseButton.class));
        host.frames(40);
        Storage.incrementDiamondsByNumber(25);
        host.tap(offers.get(1));
        host.frames(20);
        assertEquals(3, Session.zoomCount);
        assertEquals(5, Storage.getDiamonds());
        assertTrue(dialogs().isEmpty());
        assertFalse(Session.pause);
    }

    @Test
    public void obstacleShrinksTheViewUntilAHeroZoomAndAMagnifierAddsAZoom() {
        playLevel(4);
        for (int i = 0; i < 60 && !Session.isZoomObstacle(); i++) hold(Ref.hud.buttonRight, 5);
        assertEquals(0.5f, Session.zoom, 0.001f);
        host.tap(Ref.hud.buttonZoom);
        assertTrue(Session.isZoomHero());
        assertEquals(2, Session.zoomCount);
        for (int i = 0; i < 60 && Session.zoomCount < 3; i++) hold(Ref.hud.buttonRight, 5);
        assertEquals(3, Session.zoomCount);
    }

    @Test
    public void showPathSellsARouteToTheNearestKeyThenToTheDoor() throws Exception {
        playLevel(6);
        Storage.incrementDiamondsByNumber(30);
        int diamonds = Storage.getDiamonds();
        host.tap(find(Ref.hud.getRoot(), ShowPathButtonBulb.class));
        host.tap(find((ShowPathDialog) topDialog(), ButtonShowPath.class));
        host.frames(20);
        assertEquals(diamonds - 25, Storage.getDiamonds());
        assertTrue(Session.showPath);
        assertEquals(0, pathField("targetPoint"));
        assertFalse(((List<?>) pathField("path")).isEmpty());

        Vector2 key = Ref.mapUtils.getPositionsKeysCenter().get(0);
        Ref.hero.setPosition(new Vector2(key.x - 0.5f, key.y - 0.5f));
        host.frames(30);
        assertTrue(Session.collectedAllKeys);
        assertNull(pathField("targetPoint"));
        assertFalse(((List<?>) pathField("path")).isEmpty());
    }

    private static Object pathField(String name) throws Exception {
        Field field = Path.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(Ref.path);
    }
}
