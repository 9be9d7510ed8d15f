/*
 * Lays out one page of fifteen level tiles in a 980 by 570 group placed 30 units above the world
 * centre, and turns pages by renumbering the same tiles instead of creating new ones. setLevelPage
 * works out the first level of a page and hands consecutive numbers to the tiles. Each tile then
 * picks its own look from stored progress. showNextLevels and showPrevLevels step activePage by
 * one through that same method.
 */
package sk.garnorio.games.mazer.stages.levels;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class LevelsPanel extends Group {

    public static final int LEVELS_PER_PAGE = 15;
    public static final int MAX_PAGES = 2;
    public static final float HEIGHT = 570;
    public static final float WIDTH = 980;
    /**
     * Starts at 1, but the tiles keep their placeholder text until setLevelPage is first called.
     */
    private int activePage = 1;
    List<OneLevel> levels;


    public LevelsPanel() {
        setSize(WIDTH, HEIGHT);
        setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y + 30, Align.center);

        // background
        Image bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setPosition(0, 0);
        bg.setSize(getWidth(), getHeight());

        // levels
        levels = new ArrayList<>();
        for (int i = 0; i < LEVELS_PER_PAGE; i++) {
            OneLevel oneLevel = new OneLevel(i);
            levels.add(oneLevel);
            addActor(oneLevel);
        }
    }


    public void setLevelPage(int page) {
        // Out-of-range pages are ignored, so stepping past page 1 or MAX_PAGES leaves both the
        // tiles and activePage unchanged.
        if (page < 1 || page > MAX_PAGES) { return; }
        activePage = page;
        // Page 2 gives (2 - 1) * 15 + 1 = 16, so the tiles show levels 16 to 30 in list order.
        int levelNumber = (page - 1) * LEVELS_PER_PAGE + 1;
        for (OneLevel level : levels) {
            level.setLevel(levelNumber++);
        }
    }


    public void showNextLevels() {
        setLevelPage(activePage + 1);
    }


    public void showPrevLevels() {
        setLevelPage(activePage - 1);
    }



    //--------------------------------------------------------------------------------------------------


    public int getActivePage() {
        return activePage;
    }

}
