/*
 * Build-time debug switches that other game code checks. Every flag here is false, Log.Level.OFF
 * or null, so each debug path they guard stays inactive.
 */
package sk.garnorio.games.mazer;

import sk.garnorio.games.mazer.dialogs.ToastDialog;
import sk.garnorio.games.mazer.stages.AbstractStage;
import sk.garnorio.games.mazer.utils.Log;

public class Debug {
    public static final boolean SHOW_FPS = false; // simple
    public static final boolean SHOW_FPS_ADVANCED = false;
    public static final boolean LOG_FPS_METER_RESULTS = false;
    public static final boolean SHOW_MENU_FPS = false;
    public static final Log.Level LOGGER_LEVEL = Log.Level.OFF;

    /**
     * Gates StartTest.test, which MazerGame.create calls on every start.
     */
    public static final boolean RUN_RELEASE_TEST = false;
    public static final AbstractStage testStage = null;
    public static final Class SHOW_TEST_DIALOG_CLASS = null;
    public static final ToastDialog SHOW_TEST_TOAST = null;

    public static final boolean ENABLE_HARD_STORAGE_RESET = false;
    public static final boolean TURN_OFF_FINDING_KEYS = false;
    public static final boolean TURN_OFF_TUTORIAL = false;
    public static final boolean TURN_OFF_LEVELS_PROGRESS = false;
    public static final boolean SHOW_HERO_CHANGE_BUTTON = false;
    public static final boolean TURN_OFF_OPTIMISATION = false;
    /**
     * This is the only switch that is not final, so code can change it while the game runs.
     */
    public static boolean PLAIN_PERSISTENCE = false;
    public static final boolean SHOW_HUD_DEUBG_TEXT = false;
    public static final boolean SHOW_PURCHASE_COUNT = false;
    public static final boolean SHOW_DEBUG_BG = false;

}
