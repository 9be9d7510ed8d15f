package sk.garnorio.games.mazer.enums;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Enum with all game assets
 */
public enum AssetGame
{
    // Fonts
    fnt_bungee_36("fnt/bungee36.fnt", BitmapFont. class),

    // MFX
    mfx_jump_long("mfx/jump_long.mp3", Sound. class),
    mfx_jump_short("mfx/jump_short.mp3", Sound. class),
    mfx_jump_not("mfx/jump_not.mp3", Sound. class),
    mfx_bounce("mfx/bounce.mp3", Sound. class),
    mfx_ouch_01("mfx/ouch01.mp3", Sound. class),
    mfx_ouch_02("mfx/ouch02.mp3", Sound. class),
    mfx_ouch_03("mfx/ouch03.mp3", Sound. class),
    mfx_ouch_04("mfx/ouch04.mp3", Sound. class),
    mfx_ouch_05("mfx/ouch05.mp3", Sound. class),
    mfx_ouch_06("mfx/ouch06.mp3", Sound. class),
    mfx_key("mfx/key.mp3", Sound. class),
    mfx_victory("mfx/victory.mp3", Sound. class),
    mfx_victory_double("mfx/victory_double.mp3", Sound. class),
    mfx_zoom_found("mfx/zoom_found.mp3", Sound. class),
    mfx_zoom_disabled("mfx/zoom_disabled.mp3", Sound. class),
    mfx_zoom_up("mfx/zoom_up.mp3", Sound. class),
    mfx_zoom_down("mfx/zoom_down.mp3", Sound. class),
    mfx_pip("mfx/pip.mp3", Sound. class),
    mfx_firecrackers("mfx/firecrackers.mp3", Sound. class),
    mfx_cheering("mfx/cheering.mp3", Sound. class),
    mfx_start_level("mfx/start_level.mp3", Sound. class),
    mfx_new_hero("mfx/new_hero.mp3", Sound. class),
    mfx_blop("mfx/blop.mp3", Sound. class),
    mfx_buy_zoom("mfx/buyZoom.mp3", Sound. class);


    /**
     * Holds the six ouch sounds at indexes 0 to 5 in file order, so any index below ouches.length
     * selects one of them.
     */
    public static AssetGame[] ouches;
    /**
     * Runs after every constant has been constructed, so none of the entries stored here is null.
     */
    static
    {
        ouches = new AssetGame[6];
        ouches[0] = mfx_ouch_01;
        ouches[1] = mfx_ouch_02;
        ouches[2] = mfx_ouch_03;
        ouches[3] = mfx_ouch_04;
        ouches[4] = mfx_ouch_05;
        ouches[5] = mfx_ouch_06;
    }


    private String name;
    private Class type;
    private AssetLoaderParameters params;


    /**
     * Constructor for enum values
     *
     * @param name the asset name with path and extension
     * @param type the asset type (Texture, Sound, ...)
     */
    AssetGame(String name, Class type, AssetLoaderParameters params)
    {
        this.name = name;
        this.type = type;
        this.params = params;
    }


    /**
     * Constructor for enum values
     *
     * @param name the asset name with path and extension
     * @param type the asset type (Texture, Sound, ...)
     */
    AssetGame(String name, Class type)
    {
        // Every constant in this enum uses this constructor, so params is null for all of them.
        this(name, type, null);
    }


    /**
     * Gets the full name of the asset with the folder path and extension.
     *
     * @return the asset name with path and extension
     */
    public String getName()
    {
        return name;
    }


    /**
     * Gets the asset {@link Class} object that represents the asset type
     * (Texture, Sound, ...)
     *
     * @return the asset {@link Class}
     */
    public Class getType()
    {
        return type;
    }


    /**
     * Returns null for every constant declared here, because none passes loader parameters.
     */
    public AssetLoaderParameters getParams()
    {
        return params;
    }

}
