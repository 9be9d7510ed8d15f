/*
 * Checks the worlds and levels stages reached from Play: unlocking a locked world with diamonds,
 * and which level taps start a game. Each test first credits diamonds or unlocked levels through
 * Storage, then taps cards found on the stages. Where a test restarts, the stored balance and
 * unlocked level must come back.
 */
package sk.garnorio.games.mazer.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;
import static sk.garnorio.games.mazer.host.GameHost.findAll;

import org.junit.Test;

import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.ButtonUnlockWorld;
import sk.garnorio.games.mazer.dialogs.DialogCloseButton;
import sk.garnorio.games.mazer.dialogs.FewDiamondsDialog;
import sk.garnorio.games.mazer.dialogs.UnlockWorldDialog;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.screens.LoadingGameScreen;
import sk.garnorio.games.mazer.stages.home.ButtonPlay;
import sk.garnorio.games.mazer.stages.levels.OneLevel;
import sk.garnorio.games.mazer.stages.worlds.WorldModeBox;

public class WorldsLevelsTest extends MenuTest {

    /** The world cards shown: nature normal, nature hard, desert normal, desert hard. */
    private List<WorldModeBox> worldCards() {
        // Each call taps Play again, so it must run while the home stage is on top.
        host.tap(find(stage(HomeStagesEnum.HOME), ButtonPlay.class));
        assertEquals(HomeStagesEnum.WORLDS, Ref.stagesManager.topStage);
        return findAll(stage(HomeStagesEnum.WORLDS), WorldModeBox.class);
    }

    @Test
    public void lockedWorldAsksForMoreDiamondsThenUnlocksFor300() {
        WorldModeBox desertNormal = worldCards().get(2);
        host.tap(desertNormal);
        assertTrue(dialogs().get(0) instanceof UnlockWorldDialog);
        ButtonUnlockWorld unlock = find(dialogs().get(0), ButtonUnlockWorld.class);

        // One diamond below the 300 price: the tap must stack FewDiamondsDialog over the unlock
        // dialog and spend nothing.
        Storage.incrementDiamondsByNumber(299);
        host.tap(unlock);
        assertEquals(2, dialogs().size());
        assertTrue(topDialog() instanceof FewDiamondsDialog);
        assertEquals(299, Storage.getDiamonds());
        assertFalse(Storage.isWorldUnlocked(World.WORLD_DESERT, WorldMode.NORMAL));
        host.tap(find(topDialog(), DialogCloseButton.class));
        assertEquals(1, dialogs().size());

        // 299 + 51 = 350, so unlocking for 300 must leave 50 and open the world at level 1.
        Storage.incrementDiamondsByNumber(51);
        host.frames(60);
        host.tap(unlock);
        assertEquals(50, Storage.getDiamonds());
        assertTrue(Storage.isWorldUnlocked(World.WORLD_DESERT, WorldMode.NORMAL));
        assertEquals(1, Storage.getUnlockedLevel(World.WORLD_DESERT, WorldMode.NORMAL));
        host.frames(120);
        assertTrue(dialogs().isEmpty());
        // Tapping the same card again must now open the levels stage with the desert selected.
        host.tap(desertNormal);
        assertEquals(HomeStagesEnum.LEVELS, Ref.stagesManager.topStage);
        assertSame(World.WORLD_DESERT, Session.selectedWorld);

        restart();
        assertEquals(50, Storage.getDiamonds());
        assertEquals(1, Storage.getUnlockedLevel(World.WORLD_DESERT, WorldMode.NORMAL));
    }

    @Test
    public void lockedLevelIgnoresTheTapAndAnUnlockedOneLoads() {
        // Two increments must make levels up to 3 playable in nature normal, as the taps below
        // require.
        Storage.incrementUnlockedLevel(World.WORLD_NATURE, WorldMode.NORMAL);
        Storage.incrementUnlockedLevel(World.WORLD_NATURE, WorldMode.NORMAL);
        host.tap(worldCards().get(0));
        assertEquals(HomeStagesEnum.LEVELS, Ref.stagesManager.topStage);
        List<OneLevel> levels = findAll(stage(HomeStagesEnum.LEVELS), OneLevel.class);

        // Index 3 is level 4, which is still locked: the tap must leave the selected level at 1
        // and stay on the home screen.
        host.tap(levels.get(3));
        assertEquals(1, Session.selectedLevel);
        assertSame(Ref.game.getHomeScreen(), Ref.game.getScreen());

        // Index 2 is level 3, which is unlocked, so it is selected and the game starts loading.
        host.tap(levels.get(2));
        assertEquals(3, Session.selectedLevel);
        assertTrue(Ref.game.getScreen() instanceof LoadingGameScreen);
    }
}
