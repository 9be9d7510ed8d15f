package sk.garnorio.games.mazer.enums;

/**
 * Enum representing all Messages used in the game
 */
public enum Message
{
    /**
     * Main menu
     */
    PLAY,
    /**
     * Each block comment names the group of the constant under it; the constants that follow, up
     * to the next block, belong to that group.
     */
    HERO,
    HERO_GARAGE,
    HERO_WAREHOUSE,
    SHOP,
    LANGUAGE,
    SOUND,
    RATE,

    /**
     * Pause menu
     */
    PAUSE,
    RESUME,
    RESTART,
    QUIT,

    /**
     * Level completed menu
     */
    LEVEL_COMPLETED,
    NEXT_LEVEL,

    /**
     * New Hero unlocked screen
     */
    NEW_HERO_UNLOCKED,

    /**
     * Worlds screen
     */
    WORLD_NATURE_NAME,
    WORLD_DARKNESS_NAME,
    WORLD_DESERT_NAME,
    WORLD_FROZEN_NAME,
    WORLD_MODE_LEVEL,

    /**
     * Spend diamonds
     */
    DO_YOU_WANT_TO_BUY_THIS_HERO,
    DO_YOU_WANT_TO_SHOW_THE_PATH,
    PRICE,
    BUY,
    UPGRADE,
    UNLOCK_IMMEDIATELY,
    SHOW_PATH,
    FEW_DIAMONDS_LEFT,
    WANT_TO_BUY_SOME,

    /**
     * Levels screen
     */
    WORLD_MODE_NORMAL,
    WORLD_MODE_HARD,
    DO_YOU_WANT_TO_UNLOCK_WORLD,

    /**
     * Shop screen
     */
    GO_TO_SHOP,
    BASE_N_DIAMONDS,
    FREE_DIAMONDS_NO,
    FREE_DIAMONDS_YES,
    PROCESSING,
    RESTORE_PURCHASES,
    TOAST_CHECK_NETWORK,
    TOAST_RESTORE_ERROR,
    TOAST_PURCHASE_ERROR,
    TOAST_PURCHASE_SYSTEM_DISABLED,

    /**
     * Zoom dialog
     */
    ZOOM_LEVEL,
    TIME_LEVEL,

    /**
     * Product names
     */
    PRODUCT_NAME_OF_DIAMONDS,
    PRODUCT_NAME_COFFEE,
    PRODUCT_NAME_ICE_CREAM,
    PRODUCT_NAME_LEMONADE,

    /**
     * Loading screen
     */
    LOADING_LEVEL,

    /**
     * Do you enjoy the game
     */
    DO_YOU_ENJOY_THE_GAME,

    /**
     * Performance issues
     */
    PERFORMANCE_ISSUES_INFO,

    /**
     * No more zoom
     */
    NO_MORE_ZOOM_TITLE,
    TAP_TO_UPGRADE,

    /**
     * Tutorial
     */
    TUT_1_1,
    TUT_1_2,
    TUT_1_3,
    TUT_1_4,
    TUT_1_5,

    /**
     * Blank lines separate the tutorial groups; inserting a step shifts the ordinal of every later
     * constant.
     */
    TUT_2_1,
    TUT_2_2,
    TUT_2_3,

    TUT_3_1,
    TUT_3_2,
    TUT_3_3,
    TUT_3_4,

    TUT_4_1,
    TUT_4_2,
    TUT_4_3,

    TUT_5_1,
    TUT_5_2,
    TUT_5_3,
    TUT_5_4,

    TUT_6_1
}
