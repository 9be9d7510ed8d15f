/*
 * Drives whole levels as a player would: from the home menu into the level list, past tutorial
 * bubbles or the upgrade dialog, moving with the HUD buttons and leaving through the completed
 * dialog. Progress is read from Session and Storage, and the private loading stage by reflection.
 * Where walking would take too long, completeByTeleport sets the hero's position onto each key and
 * then into the door at the start, with a couple of frames after each move so that it registers.
 */
package sk.garnorio.games.mazer.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;
import static sk.garnorio.games.mazer.host.GameHost.findAll;


import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.LoadingMap;
import sk.garnorio.games.mazer.actors.PlayUpgradeButton;
import sk.garnorio.games.mazer.actors.WhatToSearchIndicator;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.CompletedDialog;
import sk.garnorio.games.mazer.dialogs.NewHeroUnlockedDialog;
import sk.garnorio.games.mazer.dialogs.UpgradeHeroDialog;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.screens.GameScreen;
import sk.garnorio.games.mazer.screens.LoadingGameScreen;
import sk.garnorio.games.mazer.stages.home.ButtonPlay;
import sk.garnorio.games.mazer.stages.levels.OneLevel;
import sk.garnorio.games.mazer.stages.pause.NextLevelButton;
import sk.garnorio.games.mazer.stages.pause.QuitButton;
import sk.garnorio.games.mazer.stages.worlds.WorldModeBox;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.AssetUtils;

/** Playing a level: loading, the start, moving and jumping, keys and door, leaving the level. */
public class PlayLevelTest extends LevelTest {

    @Test
    public void previewShowsTheMapSizeThenEveryWorldAndModeOpensItsLevel() throws Exception {
        // Tapping a level in the menu shows LoadingGameScreen before the game screen.
        tapLevelInMenu(1);
        assertTrue(Ref.game.getScreen() instanceof LoadingGameScreen);
        // LoadingGameScreen keeps its stage private, so reflection reaches the preview.
        Field field = LoadingGameScreen.class.getDeclaredField("stage");
        field.setAccessible(true);
        Group preview = ((Stage) field.get(Ref.game.getScreen())).getRoot();
        find(preview, LoadingMap.class);
        boolean sizeShown = false;
        for (BitmapTextActor text : findAll(preview, BitmapTextActor.class)) {
            sizeShown |= text.getText().equals("20x15"); // every walls file: 20 columns, 15 lines
        }
        assertTrue(sizeShown);
        untilScreen(GameScreen.class);

        for (World world : World.values()) {
            for (WorldMode mode : WorldMode.values()) {
                // Going back to the levels list first lets each world and mode open freshly; level
                // 12 has no tutorial, so it starts under the upgrade dialog.
                Ref.game.goBackFromGameToLevels();
                open(world, mode, 12);
                // The map path comes from the selection in Session, so it must name the map just
                // loaded.
                assertTrue(Ref.assetManager.isLoaded(AssetUtils.getPathToMap()));
                assertTrue(dialogs().get(0) instanceof UpgradeHeroDialog);
            }
        }
    }

    @Test
    public void natureLevelsOneToFourTeachWithBubblesOthersStartFromTheUpgradeDialog() {
        // Expected bubble counts for levels 1 to 4, read at index level - 1.
        int[] bubbles = {5, 3, 4, 3};
        for (int level = 1; level <= 4; level++) {
            open(World.WORLD_NATURE, WorldMode.NORMAL, level);
            assertTrue(dialogs().isEmpty());
            assertEquals(bubbles[level - 1], tapBubblesUntilTheGameStarts());
            Ref.game.goBackFromGameToLevels();
        }

        // Desert level 1 has no bubbles: it opens paused under the upgrade dialog, and that
        // dialog's play button resumes the level.
        open(World.WORLD_DESERT, WorldMode.NORMAL, 1);
        assertTrue(Session.pause);
        host.tap(find(dialogs().get(0), PlayUpgradeButton.class));
        assertFalse(Session.pause);
        assertTrue(dialogs().isEmpty());
    }

    @Test
    public void heroMovesStopsAtTheWallAndJumpsWhileJumpsLast() {
        open(World.WORLD_NATURE, WorldMode.NORMAL, 3);
        tapBubblesUntilTheGameStarts();
        float startX = Ref.hero.position.x;
        // 40 frames of holding left bring the hero to the wall; the 20 frames after that must
        // leave x where it was.
        host.hold(Ref.hud.buttonLeft, 40);
        float atWall = Ref.hero.position.x;
        assertTrue(atWall < startX);
        host.hold(Ref.hud.buttonLeft, 20);
        assertEquals(2f, Ref.hero.position.x, 0.01f); // the wall tile ends at x 2
        assertEquals(atWall, Ref.hero.position.x, 0.01f);

        float floor = Ref.hero.position.y; // below the shaft that leads up from the start
        // Three presses of one frame each give three jumps in a row.
        host.hold(Ref.hud.buttonUp, 1);
        host.hold(Ref.hud.buttonUp, 1);
        host.hold(Ref.hud.buttonUp, 1);
        assertEquals(3, Ref.hero.getJumpCount());
        host.frames(10);
        // After 10 frames the hero is more than one unit above the floor.
        assertTrue(Ref.hero.position.y > floor + 1);
        // 120 more frames, 2 s, bring the hero down again and reset the jump count to 0.
        host.frames(120);
        assertEquals(0, Ref.hero.getJumpCount());
        assertEquals(floor, Ref.hero.position.y, 0.01f); // back on the floor
        // Moving right shows that the wall blocks only the way left.
        host.hold(Ref.hud.buttonRight, 10);
        assertTrue(Ref.hero.position.x > atWall + 0.5f);
    }

    @Test
    public void keysOpenTheDoorWhichCompletesTheLevelRewardsAndUnlocks() {
        // Two increments make level 3 reachable in the menu; completing it later raises the
        // unlocked level to 4.
        Storage.incrementUnlockedLevel(World.WORLD_NATURE, WorldMode.NORMAL);
        Storage.incrementUnlockedLevel(World.WORLD_NATURE, WorldMode.NORMAL);
        int diamonds = Storage.getDiamonds();
        tapLevelInMenu(3);
        untilScreen(GameScreen.class);
        tapBubblesUntilTheGameStarts();
        // The indicator shown at the start is kept, to check that picking up the key replaces it.
        WhatToSearchIndicator atStart = find(Ref.toastUtils.getRoot(), WhatToSearchIndicator.class);
        // Level 3's single key lies to the right: bursts of 5 frames, up to 20 of them, walk
        // there.
        for (int i = 0; i < 20 && Session.collectedKeys == 0; i++) host.hold(Ref.hud.buttonRight, 5);
        assertEquals(1, Session.collectedKeys);
        assertTrue(Session.collectedAllKeys);
        assertNotSame(atStart, find(Ref.toastUtils.getRoot(), WhatToSearchIndicator.class));
        // The door lies back to the left, so the hero walks left until the level completes.
        for (int i = 0; i < 20 && !Session.levelCompleted; i++) host.hold(Ref.hud.buttonLeft, 5);
        assertTrue(Session.levelCompleted);
        host.frames(20);
        assertTrue(topDialog() instanceof CompletedDialog);
        // Level 3 pays 10 diamonds and unlocks level 4.
        assertEquals(diamonds + 10, Storage.getDiamonds());
        assertEquals(4, Storage.getUnlockedLevel(World.WORLD_NATURE, WorldMode.NORMAL));
        host.frames(150); // the reward's timers run out
        // The same values after a restart show that both were stored before the app went to the
        // background.
        restart();
        assertEquals(4, Storage.getUnlockedLevel(World.WORLD_NATURE, WorldMode.NORMAL));
        assertEquals(diamonds + 10, Storage.getDiamonds());

        // level 30, a fifth level and the last of its world: a new hero and the next world
        while (Storage.getUnlockedLevel(World.WORLD_NATURE, WorldMode.NORMAL) < 30) {
            // Raises the unlocked level one step at a time until level 30 can be opened.
            Storage.incrementUnlockedLevel(World.WORLD_NATURE, WorldMode.NORMAL);
        }
        // Until level 30 is done, the next world stays locked in normal mode.
        assertFalse(Storage.isWorldUnlocked(World.getNext(World.WORLD_NATURE), WorldMode.NORMAL));
        open(World.WORLD_NATURE, WorldMode.NORMAL, 30);
        host.tap(find(dialogs().get(0), PlayUpgradeButton.class));
        completeByTeleport();
        assertTrue(topDialog() instanceof CompletedDialog);
        // Level 30 pays 20 diamonds, which with the 10 from level 3 makes 30.
        assertEquals(diamonds + 30, Storage.getDiamonds());
        assertTrue(Storage.isWorldUnlocked(World.getNext(World.WORLD_NATURE), WorldMode.NORMAL));
        host.frames(150);
        // Once the reward's frames have run out, the new-hero dialog is on top.
        assertTrue(topDialog() instanceof NewHeroUnlockedDialog);
    }

    @Test
    public void completedDialogGoesToTheNextLevelOrQuitsToTheLevelList() {
        open(World.WORLD_NATURE, WorldMode.NORMAL, 6);
        host.tap(find(dialogs().get(0), PlayUpgradeButton.class));
        completeByTeleport();
        // Next level loads through LoadingGameScreen and opens level 7 under its upgrade dialog.
        host.tap(find(topDialog(), NextLevelButton.class));
        assertTrue(Ref.game.getScreen() instanceof LoadingGameScreen);
        untilScreen(GameScreen.class);
        assertEquals(7, Session.selectedLevel);
        assertTrue(dialogs().get(0) instanceof UpgradeHeroDialog);

        host.tap(find(dialogs().get(0), PlayUpgradeButton.class));
        completeByTeleport();
        // Quit returns to the home screen with the level list as the top home stage.
        host.tap(find(topDialog(), QuitButton.class));
        assertSame(Ref.game.getHomeScreen(), Ref.game.getScreen());
        assertEquals(HomeStagesEnum.LEVELS, Ref.stagesManager.topStage);
    }

    /** Home -> play -> the nature normal card -> the level's box on the first page. */
    private void tapLevelInMenu(int level) {
        // Play opens the worlds stage, whose first WorldModeBox is nature normal, as checked
        // below; the level boxes follow in order, so level n is at index n - 1.
        host.tap(find(Ref.game.getHomeScreen().getStage(HomeStagesEnum.HOME).getRoot(), ButtonPlay.class));
        host.tap(findAll(Ref.game.getHomeScreen().getStage(HomeStagesEnum.WORLDS).getRoot(), WorldModeBox.class).get(0));
        assertSame(World.WORLD_NATURE, Session.selectedWorld);
        assertSame(WorldMode.NORMAL, Session.selectedWorldMode);
        List<OneLevel> levels = findAll(Ref.game.getHomeScreen().getStage(HomeStagesEnum.LEVELS).getRoot(), OneLevel.class);
        host.tap(levels.get(level - 1));
    }

    /** Puts the hero onto each key and then into the door. */
    private void completeByTeleport() {
        for (Vector2 key : Ref.mapUtils.getPositionsKeysCenter()) {
            // The key's centre less half a unit on each axis puts the hero on the key; 2 frames
            // let it be picked up.
            Ref.hero.setPosition(new Vector2(key.x - 0.5f, key.y - 0.5f));
            host.frames(2);
        }
        assertTrue(Session.collectedAllKeys);
        Vector2 start = Ref.mapUtils.getStart();
        // The door is at the start: half a unit left and half a unit up of it puts the hero in the
        // door.
        Ref.hero.setPosition(new Vector2(start.x - 0.5f, start.y + 0.5f));
        host.frames(2);
        assertTrue(Session.levelCompleted);
        // The 20 frames let the completed dialog come up.
        host.frames(20);
    }

}
