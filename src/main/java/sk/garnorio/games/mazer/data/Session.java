/*
 * Static state for the level being played: the selected world, mode and level, key progress, pause
 * and path flags, the current zoom, and pending visual effects. init sets up the selection once,
 * and initGameLevel clears the per-level state before each level. Zoom falls into three bands
 * around zoomBase: below it is the obstacle zoom, equal to it is normal, and above it is the
 * hero's upgraded zoom. The zoom setters move between these bands and queue an effect at the
 * hero's centre when the view widens.
 */
package sk.garnorio.games.mazer.data;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.utils.NumberUtils;

/**
 * Class handling actual game play session for one level
 */
public class Session {

    public static World selectedWorld;
    public static WorldMode selectedWorldMode;
    public static int selectedLevel;
    public static long levelStartTimeMilis;
    public static int collectedKeys;
    public static boolean collectedAllKeys;
    public static boolean pause;
    public static boolean showPath;
    public static boolean levelCompleted;
    /**
     * Reset to 3 at the start of every level.
     */
    public static int zoomCount;
    // 1f default zoom; less zooms out; more zooms in
    public static float zoom;
    public static final float zoomBase = 1f;
    /**
     * Set in setHeroZoomAndTime from the selected hero's time level, in seconds.
     */
    public static float zoomTime;
    public static boolean zoomToastShowForced;
    /**
     * Each effect vector holds the position where its effect should appear, and null means no
     * effect is pending; initGameLevel clears all three.
     */
    public static Vector2 showOuchEffect;
    public static Vector2 showKeyEffect;
    public static Vector2 showZoomUpEffect;

    /**
     * Starts on the world with order 1 in normal mode at level 1; the per-level fields are left to
     * initGameLevel.
     */
    public static void init() {
        selectedWorld = World.getByOrderId(1);
        selectedWorldMode = WorldMode.NORMAL;
        selectedLevel = 1;
        levelStartTimeMilis = 0;
        showPath = false;
    }

    public static void initGameLevel() {
        collectedKeys = 0;
        collectedAllKeys = false;
        pause = false;
        showPath = false;
        levelCompleted = false;
        zoomCount = 3;
        zoom = zoomBase;
        zoomTime = 0f;
        zoomToastShowForced = false;
        showOuchEffect = null;
        showKeyEffect = null;
        showZoomUpEffect = null;
    }

    public static boolean isExtraLevel() {
        return isExtraLevel(selectedLevel);
    }

    /**
     * Every fifth level counts as extra, for example 5, 10 and 15; 0 also passes the modulo test.
     */
    public static boolean isExtraLevel(int level) {
        return level % 5 == 0;
    }

    /**
     * The obstacle zoom is applied only from the obstacle or base band, so an active hero zoom is
     * not replaced.
     */
    public static void setZoomObstacle() {
        if (isZoomObstacle() || isZoomBase()) {
            zoom = Vars.ZOOM_OBSTACLES;
        }
    }

    /**
     * Leaving the obstacle band widens the view, so the zoom-up effect is queued at the hero's
     * centre before zoom returns to base.
     */
    public static void setBaseZoom() {
        if (isZoomObstacle()) {
            showZoomUpEffect = new Vector2(Ref.hero.getCenterX(), Ref.hero.getCenterY());
        }
        zoom = zoomBase;
    }

    public static void setHeroZoomAndTime() {
        // The hero's zoom is clamped to between zoomBase and Vars.getMaxLevelZoom(), then rounded
        // to 2 decimals, so it never falls into the obstacle band.
        float heroZoom = NumberUtils.get2DecimalFloat(MathUtils.clamp(Storage.getSelectedHeroData().getZoom(), zoomBase, Vars.getMaxLevelZoom()));
        // The effect appears only when the new zoom exceeds the current one by more than the
        // rounding tolerance; an equal or smaller zoom sets no effect.
        if (heroZoom - zoom > MathUtils.FLOAT_ROUNDING_ERROR) {   //Check if hero zoom is bigger than the current one
            showZoomUpEffect = new Vector2(Ref.hero.getCenterX(), Ref.hero.getCenterY());
        }
        zoom = heroZoom;
        zoomTime = Storage.getSelectedHeroData().getTimeSeconds();
        Ref.hero.setBigRotationAsSmall();
    }

    /**
     * The band checks use MathUtils.FLOAT_ROUNDING_ERROR as tolerance, so values within it of
     * zoomBase count as base and not as obstacle or hero.
     */
    public static boolean isZoomObstacle() {
        return zoom < zoomBase - MathUtils.FLOAT_ROUNDING_ERROR;
    }

    public static boolean isZoomBase() {
        return MathUtils.isEqual(zoom, zoomBase);
    }

    public static boolean isZoomHero() {
        return zoom > zoomBase + MathUtils.FLOAT_ROUNDING_ERROR;
    }

    /**
     * True when the player is on the highest level reached so far in the selected world and mode.
     */
    public static boolean isLastUnlockedLevel() {
        return selectedLevel == Storage.getUnlockedLevel(selectedWorld, selectedWorldMode);
    }

}
