/*
 * Mutable record of one hero as kept in the garage: its slot position, its hero id (held in
 * index), and its zoom and time upgrade levels. The increment methods cap the upgrade levels at
 * MAX_LEVEL, while the setters store any value given. getZoom and getTimeSeconds turn the stored
 * levels into actual values through LevelZoom and LevelTime.
 */
package sk.garnorio.games.mazer.data;

import sk.garnorio.games.mazer.enums.LevelTime;
import sk.garnorio.games.mazer.enums.LevelZoom;

public class HeroData {

    /**
     * Upper bound for zoomLevel and timeLevel that the increment methods and the
     * isZoomMax/isTimeMax checks enforce.
     */
    public static final int MAX_LEVEL = 3;

    Integer position;
    Integer index;
    Integer zoomLevel;
    Integer timeLevel;

    /**
     * All four fields start at 0, so the increment and getZoom/getTimeSeconds calls have no null
     * to unbox.
     */
    public static HeroData getEmpty() {
        HeroData heroData = new HeroData();
        heroData.setPosition(0);
        heroData.setIndex(0);
        heroData.setZoomLevel(0);
        heroData.setTimeLevel(0);
        return heroData;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(Integer zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    public Integer getTimeLevel() {
        return timeLevel;
    }

    public void setTimeLevel(Integer timeLevel) {
        this.timeLevel = timeLevel;
    }

    /**
     * Has no upper bound; Storage.moveHeroToGarage calls it to shift every garage hero one slot to
     * the right.
     */
    public void incrementPosition() {
        this.position ++;
    }

    /**
     * Clamps after incrementing, so from level 3 it goes to 4 and then back to 3, and repeated
     * upgrades stay at the cap.
     */
    public void incrementZoom() {
        this.zoomLevel ++;
        if (this.zoomLevel > MAX_LEVEL) {
            this.zoomLevel = MAX_LEVEL;
        }
    }

    public void incrementTime() {
        this.timeLevel ++;
        if (this.timeLevel > MAX_LEVEL) {
            this.timeLevel = MAX_LEVEL;
        }
    }

    /**
     * Uses >= so a level stored above the cap through setZoomLevel also counts as maxed.
     */
    public boolean isZoomMax() {
        return zoomLevel >= MAX_LEVEL;
    }

    public boolean isTimeMax() {
        return timeLevel >= MAX_LEVEL;
    }

    /**
     * The level must match a LevelZoom entry; the enum supplies the float zoom factor.
     */
    public float getZoom() {
        return LevelZoom.getByLevel(zoomLevel).getZoom();
    }

    public int getTimeSeconds() {
        return LevelTime.getByLevel(timeLevel).getTime();
    }
}
