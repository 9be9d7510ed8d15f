/*
 * Pairs each constant with a fixed string key, mostly the constant's name in lower case, which
 * getName returns. Two static arrays gather the eight world-card constants, normal and hard, into
 * four-slot tables. Static initializers fill these tables after every constant has been built, so
 * no slot is null once the class is loaded.
 */
package sk.garnorio.games.mazer.enums;

public enum RegionHome {
    MENU_BG_GROUND("menubg_ground"), MENU_BG_STAR("menubg_star"), MENU_BG_STAR_CLOUD("menubg_star_cloud"),
    ICON_PLAY_BIG("icon_play_big"), ICON_HOME("icon_home"), ICON_PROFILE_BG("icon_profile_bg"),
    ICON_LANG("icon_lang"), ICON_SOUND_ON("icon_sound_on"), ICON_SOUND_OFF("icon_sound_off"),
    ICON_STAR("icon_star"), ICON_SHOP("icon_shop"),
    ICON_PREV("icon_prev"), ICON_NEXT("icon_next"),
    ICON_UNLOCK_SMALL("icon_unlock_small"), ICON_DIAMOND_SMALL("icon_diamond_small"), ICON_DIAMOND_SMALL_BORDER("icon_diamond_small_border"),
    ICON_DIAMOND_SUPERSMALL("icon_diamond_supersmall"), ICON_DIAMOND("icon_diamond"), ICON_KEY_SMALL("icon_key_small"),
    ICON_QUIT_120("icon_quit-120"), ICON_PLAY_120("icon_play-120"), ICON_NEXT_120("icon_next-120"), ICON_RESTART_120("icon_restart-120"),
    ICON_DOTTED_PATH("icon_dotted_path"),
    DIAMONDS_DREAM("diamonds_dream"), WALLET_BG("wallet_bg"),

    PIXEL_BLACK("pixel_black"), PIXEL_WHITE("pixel_white"),

    WORLD_UNLOCKED("world_unlocked"), WORLD_LOCKED("world_locked"),
    WORLD_CARD_01("world-card-01"), WORLD_CARD_02("world-card-02"), WORLD_CARD_03("world-card-03"), WORLD_CARD_04("world-card-04"), 
    WORLD_CARD_01_HARD("world-card-01-hard"), WORLD_CARD_02_HARD("world-card-02-hard"), WORLD_CARD_03_HARD("world-card-03-hard"), WORLD_CARD_04_HARD("world-card-04-hard"), 
    WORLD_PRICE_BG("world_price_bg"),
    ONE_LEVEL_BG_RESTART("one_level_bg_restart"), ONE_LEVEL_BG_PLAY("one_level_bg_play"), ONE_LEVEL_BG_LOCK("one_level_bg_lock"),
    GAME_LOGO_NAME("game_logo_name"), 
    GLOW50("glow50"), 
    HERO_FRAME_WHITE("hero_frame_white"), HERO_FRAME_WHITE_SELECTED("hero_frame_white_selected"), HERO_FRAME_BLACK("hero_frame_black"), HERO_FRAME_SILVER("hero_frame_silver"), HERO_FRAME_GOLD("hero_frame_gold"),
    HERO_BIG_SHADOW("hero_big_shadow"), TICK50("tick50"),
    PAGINATOR_DOT("paginator_dot"), PAGINATOR_CIRCLE("paginator_circle"),
    DIALOG_TOP_LEFT("dialog_top_left"), DIALOG_TOP("dialog_top"), DIALOG_TOP_RIGHT("dialog_top_right"), DIALOG_RIGHT("dialog_right"),
    DIALOG_BOTTOM_RIGHT("dialog_bottom_right"), DIALOG_BOTTOM("dialog_bottom"), DIALOG_BOTTOM_LEFT("dialog_bottom_left"), DIALOG_LEFT("dialog_left"), DIALOG_X("dialog_x"),
    TOAST_CENTER("toast_center"),
    TOAST_TOP_LEFT("toast_top_left"), TOAST_TOP("toast_top"), TOAST_TOP_RIGHT("toast_top_right"), TOAST_RIGHT("toast_right"),
    TOAST_BOTTOM_RIGHT("toast_bottom_right"), TOAST_BOTTOM("toast_bottom"), TOAST_BOTTOM_LEFT("toast_bottom_left"), TOAST_LEFT("toast_left"), TOAST_X("toast_x"),

    DIALOG_BUTTON_LIGHT_LEFT("dialog_button_light_left"), DIALOG_BUTTON_LIGHT("dialog_button_light"), DIALOG_BUTTON_LIGHT_RIGHT("dialog_button_light_right"),
    
    LANG_SELECTED("lang_selected"),
    LANG_EN("lang_en"), LANG_RU("lang_ru"), LANG_DE("lang_de"), LANG_FR("lang_fr"), LANG_ES("lang_es"), LANG_PT("lang_pt"), 
    LANG_CZ("lang_cz"), LANG_SK("lang_sk"), LANG_HU("lang_hu"), 
    
    ICON_COFFEE("icon_coffee"), ICON_ICE_CREAM("icon_ice_cream"), ICON_DRINK("icon_drink"),
    SHOP_DIAMONDS_BG("shop_diamonds_bg"),
    BUTTON_RESTORE_MIDDLE("button_restore_middle"), BUTTON_RESTORE_LEFT("button_restore_left"), BUTTON_RESTORE_RIGHT("button_restore_right"),
    DIALOG_CENTER("dialog_center"),
    
    MENUBG_BASE_BG("menubg_base_bg"), MENUBG_MOUNTAIN("menubg_mountain"), MENUBG_SUN("menubg_sun"), MENUBG_SUN_RADIANCE("menubg_sun_radiance"),
    
    STAR100("star100"),
    ICON_KID("icon_kid"), ICON_HIPSTER("icon_hipster"),
    
    HERO_BIG_BLACK_GLOW("hero_big_black_glow"),

    SKILLS_BG("skills_bg"), 
    SKILL_ON_0("skillOn0"), SKILL_ON_1("skillOn1"), SKILL_ON_2("skillOn2"), SKILL_ON_3("skillOn3"),
    SKILL_OFF_0("skillOff0"), 
    SKILL_OFF_3("skillOff3"),
    SKILL_LEVEL_BG("skill_level_bg"),
    HERO_PULZE_CIRCLE("hero_pulze_circle"),
    CHANGE_DIAMONDS_BG_PLUS("change_diamonds_bg_plus"), CHANGE_DIAMONDS_BG_MINUS("change_diamonds_bg_minus"),
    WHITE_GRADIENT("white_gradient"), RATE_STAR("rate_star"), PREV_NEXT_HERO("prev_next_hero"),
    TUTORIAL_ARROW("tutorial_arrow"), BUTTON_X_BLACK("button_x_black"),
    ;
    
    /**
     * Four slots indexed from 0, but not in card-number order: slot 1 holds WORLD_CARD_03 and slot
     * 2 holds WORLD_CARD_02, so a caller indexing by position gets card 03 for index 1 and card 02
     * for index 2. The static block right below fills it.
     */
    public static RegionHome[] worldCards = new RegionHome[4];
    static {
        worldCards[0] = WORLD_CARD_01;
        worldCards[1] = WORLD_CARD_03;
        worldCards[2] = WORLD_CARD_02;
        worldCards[3] = WORLD_CARD_04;
    }
    /**
     * Hard-mode counterpart of worldCards with the same slot order, so slot i of both arrays names
     * the same card number, e.g. slot 1 pairs WORLD_CARD_03 with WORLD_CARD_03_HARD and slot 2
     * pairs WORLD_CARD_02 with WORLD_CARD_02_HARD.
     */
    public static RegionHome[] worldCardsHard = new RegionHome[4];
    static {
        worldCardsHard[0] = WORLD_CARD_01_HARD;
        worldCardsHard[1] = WORLD_CARD_03_HARD;
        worldCardsHard[2] = WORLD_CARD_02_HARD;
        worldCardsHard[3] = WORLD_CARD_04_HARD;
    }
    
    /**
     * Holds the key string, which can differ from the built-in Enum.name(): ICON_QUIT_120 stores
     * icon_quit-120 and SKILL_ON_0 stores skillOn0, so code that needs the key must call getName
     * rather than name().
     */
    private String name;

    private RegionHome(String name) {
        this.name = name;
    }
    
    /**
     * Returns the string passed to the constructor; only the constructor writes the field, so the
     * value stays the same for the life of the constant.
     */
    public String getName() {
        return name;
    }

}
