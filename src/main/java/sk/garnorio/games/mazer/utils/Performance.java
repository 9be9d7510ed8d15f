/*
 * Accumulates frame timing totals and sample counts in static fields. Each add method adds one
 * sample, and clar resets them.
 */
package sk.garnorio.games.mazer.utils;

@SuppressWarnings("unused")
public class Performance {

    public static long updateTime = 0;
    public static int updateCount = 0;

    public static long drawTime = 0;
    public static int drawCount = 0;

    public static float delta = 0;
    public static int fps = 0;

    public static int perfDownSec = 0;

    /**
     * Resets every counter except perfDownSec, which keeps its value across resets.
     */
    public static void clar(){
        updateTime = 0;
        updateCount = 0;
        drawTime = 0;
        drawCount = 0;
        delta = 0;
        fps = 0;
    }

    /**
     * fps counts the addDelta calls since the last clar, while delta sums the times passed.
     */
    public static void addDelta(float delta){
        Performance.delta += delta;
        fps++;
    }

    public static void addUpdate(long updateTime){
        Performance.updateTime += updateTime;
        updateCount++;
    }

    public static void addDraw(long drawTime){
        Performance.drawTime += drawTime;
        drawCount++;
    }
}
