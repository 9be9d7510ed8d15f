/*
 * Fixed diamond prices for heroes, worlds and paths, plus the upgrade price for the selected
 * hero's next zoom or time level.
 */
package sk.garnorio.games.mazer.data;

import sk.garnorio.games.mazer.enums.LevelTime;
import sk.garnorio.games.mazer.enums.LevelZoom;

public class Prices {

    public static final int ZOOMS_PRICE_MAX = 20;
    public static final int ZOOMS_PRICE_MIN = 10;

    public static final int HERO_FREE = 0;
    public static final int HERO_PAID = 15;
    public static final int HERO_RARE = 95;

    public static final int WORLD_PRICE = 300;

    public static final int PATH_PRICE = 25;

    /**
     * Indexed by the current upgrade level: level 0 costs 35, level 1 costs 65 and level 2 costs
     * 95.
     */
    private static final int[] UPGRADE_PRICES = new int[]{35, 65, 95};

    /**
     * Returns 0 when the selected hero's zoom level equals LEVEL_3's level; any other level must
     * lie in 0..2 to index UPGRADE_PRICES. For example, zoom level 1 costs 65.
     */
    public static int getUpgradeZoomPrice() {
        return Storage.getSelectedHeroData().getZoomLevel() == LevelZoom.LEVEL_3.getLevel()
                ? 0
                : UPGRADE_PRICES[Storage.getSelectedHeroData().getZoomLevel()];
    }

    public static int getUpgradeTimePrice() {
        return Storage.getSelectedHeroData().getTimeLevel() == LevelTime.LEVEL_3.getLevel()
                ? 0
                : UPGRADE_PRICES[Storage.getSelectedHeroData().getTimeLevel()];
    }
}
