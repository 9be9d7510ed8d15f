/*
 * Static optimisation counter that runs from 0 to 3 over a game, with threshold checks that report
 * whether level 1, 2 or 3 has been reached.
 */
package sk.garnorio.games.mazer.data;

import com.badlogic.gdx.math.MathUtils;

/**
 * Optimise level
 */
public class Optimisation {

    private static final int MAX = 3;

    private static int level;

    public static void initGame() {
        level = 0;
    }

    public static void initLevel() {
    }

    //return true if was increased
    public static boolean increase() {
        boolean increased = false;
        // At MAX the method leaves level unchanged and returns false; below it, level + 1 never
        // exceeds 3, so the clamp keeps it within 0..3.
        if (level < MAX) {
            level = MathUtils.clamp(level + 1, 0, MAX);
            increased = true;
        }
        return increased;
    }

    public static boolean isOptimisedLevel1() {
        return level >= 1;
    }

    public static boolean isOptimisedLevel2() {
        return level >= 2;
    }

    public static boolean isOptimisedLevel3() {
        return level >= 3;
    }

    public static int getLevel() {
        return level;
    }
}
