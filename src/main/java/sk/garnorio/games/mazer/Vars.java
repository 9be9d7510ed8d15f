/*
 * Shared game constants plus the screen and map sizes that other code sets at run time.
 * WORLD_WIDTH and WORLD_HEIGHT start at 0, and tiledMapWidth and tiledMapHeight start unset. All
 * of these must be assigned before the viewport and zoom getters give useful values. Viewport
 * sizes are given in tiles, which is world pixels divided by TILE_SIZE. The iOS insets decide
 * extra shifts for screens with notches.
 */
package sk.garnorio.games.mazer;

import com.badlogic.gdx.math.Vector2;

public class Vars {

    public static float WORLD_WIDTH = 0;
    public static float WORLD_HEIGHT = 0;

    public static final float MIN_WORLD_WIDTH = 1280;
    public static final float MIN_WORLD_HEIGHT = 720;

    // in pixels
    public static final float TILE_SIZE = 50;

    // in world units
    public static final float UNIT_SCALE = 1f /TILE_SIZE;

    public static Vector2 WORLD_BOTTOM_LEFT;
    public static Vector2 WORLD_CENTER;

    /**
     * Converts pixels to tiles: a world 1280 pixels wide gives 1280 / 50 = 25.6 tiles.
     */
    public static final float getViewportWidth() {
        return WORLD_WIDTH / TILE_SIZE;
    }

    public static final float getViewportHeight() {
        return WORLD_HEIGHT / TILE_SIZE;
    }

    public static final float getViewportWidthHalf() {
        return getViewportWidth() / 2f;
    }

    public static final float getViewportHeightHalf() {
        return getViewportHeight() / 2f;
    }

    public static int tiledMapWidth; // in tiles
    public static int tiledMapHeight; // in tiles

    /**
     * Takes the smaller of the map-to-viewport ratios on the two axes and truncates it to two
     * decimals. For a 60×40 tile map in a 25.6×14.4 viewport, the ratios are 2.34375 and 2.78; the
     * smaller one truncates to 234 / 100 = 2.34.
     */
    public static final float getMaxLevelZoom(){
        float maxZoom = tiledMapWidth/getViewportWidth();
        if (tiledMapHeight/getViewportHeight() < maxZoom) maxZoom = tiledMapHeight/getViewportHeight();
        return ((int) (maxZoom * 100))/ 100f;
    }

    // in levels
    public static final int MAX_LEVELS = 30;
    public static final int JUMP_COUNT_MAX = 10;

    public static final int DIAMONDS_FOR_LEVEL = 10;
    public static final int DIAMONDS_FOR_LEVEL_EXTRA = 20;

    public static final float ZOOM_OBSTACLES = 0.5f;
    public static final float ZOOM_OBSTACLES_TIME = 30f;

    public static final int ZOOM_MAX_COUNT = 3;
    /**
     * Integer arithmetic: 30 × 10 + (30 / 10) × 20 = 300 + 60 = 360 diamonds.
     */
    public static final int getMaxDiamondsPerWorld(){
        return (MAX_LEVELS * DIAMONDS_FOR_LEVEL) + (MAX_LEVELS/JUMP_COUNT_MAX * DIAMONDS_FOR_LEVEL_EXTRA);
    }

///////////////////////////////////////////////////////////////////////////////////
/////////////////////// IPHONE ///////////////////////////////////////////////////

    // iPhone X mask works with offsets
    public static float IOS_TOP;
    public static float IOS_BOTTOM;
    public static float IOS_LEFT;
    public static float IOS_RIGHT;

    /**
     * Both this shift and the vertical shift test IOS_LEFT: a left inset above 1 gives 40
     * horizontally and 25 vertically, and otherwise 0.
     */
    public static float getIphoneXHorizontalShift(){
        return IOS_LEFT > 1f ? 40 : 0;
    }

    public static float getIphoneXVerticalShift(){
        return IOS_LEFT > 1f ? 25 : 0;
    }


}
