/*
 * Level selection for the world and mode currently chosen in Session. It shows a title naming
 * both, a count of unlocked levels, a paged levels panel and previous/next page buttons.
 * Activation fills the texts and jumps to the page holding the highest unlocked level. Every page
 * change re-checks which navigation buttons are active, and the back key returns to the worlds
 * screen.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.stages.common.ButtonBack;
import sk.garnorio.games.mazer.stages.common.ButtonTopRightDiamonds;
import sk.garnorio.games.mazer.stages.levels.LevelsPanel;
import sk.garnorio.games.mazer.stages.worlds.ButtonNextLevels;
import sk.garnorio.games.mazer.stages.worlds.ButtonPrevLevels;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class LevelsStage extends AbstractStage {

    /**
     * activate overwrites this text with the world and mode names.
     */
    BitmapTextActor title = new BitmapTextActor("fix", AssetHome.fnt_exo_36);

    BitmapTextActor unlocked;

    LevelsPanel levelsPanel;

    ButtonPrevLevels buttonPrevLevels;
    ButtonNextLevels buttonNextLevels;

    public LevelsStage(Viewport viewport) {
        super(viewport);

        // Title and counter sit 440 units left and right of centre; the counter is right-aligned,
        // so longer text grows leftwards.
        title.setPosition(Vars.WORLD_CENTER.x - 490 + 50, Vars.WORLD_HEIGHT - 42);
        title.setHorizontalAlign(Align.left);
        addActor(title);

        Image iconUnlock = ImageUtils.get(RegionHome.ICON_UNLOCK_SMALL);
        iconUnlock.setPosition(Vars.WORLD_CENTER.x + 490 - 50, Vars.WORLD_HEIGHT - 49, Align.right);

        unlocked = new BitmapTextActor("fix", AssetHome.fnt_bungee_24);
        unlocked.setPosition(Vars.WORLD_CENTER.x + 490 - 50, Vars.WORLD_HEIGHT - 40);
        unlocked.setHorizontalAlign(Align.right);
        addActor(unlocked);

        addActor(new ButtonBack(HomeStagesEnum.WORLDS, true));
        addActor(new ButtonTopRightDiamonds());

        levelsPanel = new LevelsPanel();
        addActor(levelsPanel);

        buttonPrevLevels = new ButtonPrevLevels();
        buttonNextLevels = new ButtonNextLevels();
        addActor(buttonPrevLevels);
        addActor(buttonNextLevels);

        // Sets the button states from the panel's initial page.
        adjustNavButtons();
    }

    @Override
    public void activate() {

        String w = Dictionary.get(Session.selectedWorld.getWorldName());
        String m = Dictionary.get(Session.selectedWorldMode.getModeName());
        title.setText(w + " / " + m);

        // The page of the highest unlocked level is (unlocked − 1) / LEVELS_PER_PAGE + 1 in
        // integer math, so levels 1 through LEVELS_PER_PAGE map to page 1. For 0, −1 / n truncates
        // to 0, which also gives page 1, and the clamp keeps larger values on the last page.
        int page = (((Storage.getUnlockedLevel(Session.selectedWorld, Session.selectedWorldMode) - 1) / LevelsPanel.LEVELS_PER_PAGE) + 1);
        page = MathUtils.clamp(page, 1, LevelsPanel.MAX_PAGES);
        levelsPanel.setLevelPage(page);

        int u = Storage.getUnlockedLevel(Session.selectedWorld, Session.selectedWorldMode);
        // For example, a stored value of 6 shows 5/30, and the clamp keeps the shown count between
        // 0 and MAX_LEVELS.
        u = MathUtils.clamp(u - 1, 0, Vars.MAX_LEVELS);   // subtract 1 -> unlocked 1st level etc.
        unlocked.setText(u + "/30");

        // The page was just changed, so the button states must follow.
        adjustNavButtons();
    }

    private void goBackToWorlds() {
        Ref.game.getHomeScreen().setStage(HomeStagesEnum.WORLDS, true);
    }

    public void showPrevLevels() {
        levelsPanel.showPrevLevels();
        // The buttons are re-checked after the panel changes page, so they always match the page
        // now shown.
        adjustNavButtons();
    }

    public void showNextLevels() {
        levelsPanel.showNextLevels();
        adjustNavButtons();
    }

    /**
     * Previous is enabled from page 2 on, and next below MAX_PAGES. For example, on page 1 of 3
     * only next is active.
     */
    private void adjustNavButtons() {
        buttonPrevLevels.setActive(levelsPanel.getActivePage() > 1);
        buttonNextLevels.setActive(levelsPanel.getActivePage() < LevelsPanel.MAX_PAGES);
    }

    @Override
    public boolean performBackKeyAction() {
        goBackToWorlds();
        return true;
    }

}
