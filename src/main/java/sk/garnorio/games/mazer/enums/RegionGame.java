/*
 * Lists the texture regions used during gameplay and pairs each one with the region name string
 * that getName returns.
 */
package sk.garnorio.games.mazer.enums;

/**
 * Enum  with game regions
 */
public enum RegionGame
{
    /**
     * Constant names don't always match their strings. BUTTON_BG maps to "button_bg_circle" and
     * MAGNIFIER_1 maps to "magnifier1", so use getName, not name().
     */
    KEY("key"),
    KEY_DARK("key_dark"),
    KEY_STAR("key_star"),
    HERO_ARROW("hero_arrow"),
    BUTTON_UP("button_up"),
    BUTTON_ZOOM("button_zoom"),
    BUTTON_BG("button_bg_circle"),
    HERO_BG_WHITE("hero_bg_white"),
    HERO_BG_WHITE_BUBBLE("hero_bg_white_bubble"),
    TARGET_KEY("target_key"),
    TARGET_DOOR("target_door"),
    TARGET_CIRCLE("target_circle"),
    MAGNIFIER_1("magnifier1"),
    ICON_LIGHT_BULB("icon_light_bulb"),
    ICON_ZOOM_HUD("icon_zoom_hud"),
    ICON_CLOCK("icon_clock"),
    ZOOM_TOAST_BG("zoom_toast_bg"),
    SECONDS_BG("seconds_bg"),
    BUTTON_PLAY_BG("button_play_bg"),
    SEARCH_TOAST_LEFT("search_toast_left"),
    SEARCH_TOAST_MIDDLE("search_toast_middle"),
    SEARCH_TOAST_RIGHT("search_toast_right"),
    SEARCH_HERO("search_hero"),
    SEARCH_ARROW("search_arrow"),
    SEARCH_KEY("search_key"),
    SEARCH_DOOR("search_door"),
    GAME_SHADOWS("game_shadows"),
    ICON_PAUSE("icon_pause"),
    PIXEL_BLACK("pixel_black"),
    PIXEL_WHITE("pixel_white"),
    ZOOM_COUNT_ON("zoom_count_on"),
    ZOOM_TIME_ON("zoom_time_on"),
    BLACK_GRADIENT("black_gradient"),
    /**
     * These two strings use hyphens while the others use underscores, so no name here can be
     * derived mechanically from its constant.
     */
    IMMORTAL_CIRCLE_1("immortal-circle-1"),
    IMMORTAL_CIRCLE_2("immortal-circle-2");


    private String name;


    /**
     * Constructor for enum values
     *
     * @param name is the name of a region
     */
    RegionGame(String name)
    {
        this.name = name;
    }


    /**
     * Gets the region name.
     *
     * @return the name of region
     */
    public String getName()
    {
        return name;
    }


}
