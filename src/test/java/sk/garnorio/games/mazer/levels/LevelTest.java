package sk.garnorio.games.mazer.levels;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;
import static sk.garnorio.games.mazer.host.GameHost.findAll;

import com.badlogic.gdx.Screen;

import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.PlayUpgradeButton;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.menus.MenuTest;
import sk.garnorio.games.mazer.screens.GameScreen;
import sk.garnorio.games.mazer.tutorial.TutorialBubble;

/** Opens levels as the level list does and plays them with the HUD's buttons. */
public abstract class LevelTest extends MenuTest {

    /** Chooses the level as OneLevel does and waits until it is open. */
    protected void open(World world, WorldMode mode, int level) {
        Session.selectedWorld = world;
        Session.selectedWorldMode = mode;
        Session.selectedLevel = level;
        Ref.game.showLoadingGame();
        untilScreen(GameScreen.class);
    }

    /** Opens a nature normal level and starts it past its tutorial or upgrade dialog. */
    protected void play(int level) {
        open(World.WORLD_NATURE, WorldMode.NORMAL, level);
        if (dialogs().isEmpty()) {
            tapBubblesUntilTheGameStarts();
        } else {
            host.tap(find(dialogs().get(0), PlayUpgradeButton.class));
        }
        assertFalse(Session.pause);
    }

    protected void untilScreen(Class<? extends Screen> type) {
        for (int i = 0; i < 300 && !type.isInstance(Ref.game.getScreen()); i++) host.frame();
        assertTrue(type.isInstance(Ref.game.getScreen()));
        host.frames(20);
    }

    /** Taps each bubble's body; returns how many were shown. */
    protected int tapBubblesUntilTheGameStarts() {
        int shown = 0;
        for (int i = 0; i < 100 && Session.pause; i++) {
            List<TutorialBubble> bubbles = findAll(Ref.tutorialStage.getRoot(), TutorialBubble.class);
            if (bubbles.isEmpty()) {
                host.frame();
            } else {
                host.tap(bubbles.get(0));
                shown++;
            }
        }
        assertFalse(Session.pause);
        return shown;
    }
}
