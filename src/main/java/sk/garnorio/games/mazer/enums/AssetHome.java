package sk.garnorio.games.mazer.enums;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * Enum with all home assets
 */
public enum AssetHome
{
    // Atlases
    homeTexturesAtlas("gfx/homeTextures.txt", TextureAtlas. class),
    gameTexturesAtlas("gfx/gameTextures.txt", TextureAtlas. class),

    // Fonts
    fnt_exo_10("fnt/exo10.fnt", BitmapFont. class),
    fnt_exo_14("fnt/exo14.fnt", BitmapFont. class),
    fnt_exo_18("fnt/exo18.fnt", BitmapFont. class),
    fnt_exo_24("fnt/exo24.fnt", BitmapFont. class),
    fnt_exo_30("fnt/exo30.fnt", BitmapFont. class),
    fnt_exo_36("fnt/exo36.fnt", BitmapFont. class),
    fnt_exo_48("fnt/exo48.fnt", BitmapFont. class),

    // MFX
    mfx_touch("mfx/touch.mp3", Sound. class),
    mfx_click("mfx/click.mp3", Sound. class),
    mfx_cancel("mfx/cancel.mp3", Sound. class),
    mfx_hero_buy("mfx/hero_buy.mp3", Sound. class),
    mfx_hero_select("mfx/hero_select.mp3", Sound. class),
    mfx_dialog_open("mfx/dialog_open.mp3", Sound. class),
    mfx_toast_open("mfx/toast_open.mp3", Sound. class),
    mfx_upgrade_up("mfx/upgrade_up.mp3", Sound. class),
    mfx_change_diamonds_up("mfx/change_diamonds_up.mp3", Sound. class),
    mfx_change_diamonds_down("mfx/change_diamonds_down.mp3", Sound. class),
    mfx_key_firecracker("mfx/keyFirecracker.mp3", Sound. class),
    mfx_few("mfx/few.mp3", Sound. class),
    mfx_chimes("mfx/chimes.mp3", Sound. class),

    // Fonts
    fnt_bungee_18("fnt/bungee18.fnt", BitmapFont. class),
    fnt_bungee_24("fnt/bungee24.fnt", BitmapFont. class),

    // Audios
    aud_aidan_intro("audio/aidan_intro.mp3", Music. class, true),
    aud_aidan_hoodoo("audio/aidan_hoodoo.mp3", Music. class),
    aud_loading_level("audio/loadingLevel.mp3", Music. class);


    private String name;
    private Class type;
    private AssetLoaderParameters params;
    /**
     * Only the Music entries can usefully set this; Sound, font and atlas entries keep the default
     * false.
     */
    private boolean looping;


    /**
     * Constructor for enum values
     *
     * @param name the asset name with path and extension
     * @param type the asset type (Texture, Sound, ...)
     */
    AssetHome(String name, Class type, AssetLoaderParameters params, boolean looping)
    {
        this.name = name;
        this.type = type;
        this.params = params;
        this.looping = looping;
    }


    /**
     * Constructor for enum values
     *
     * @param name the asset name with path and extension
     * @param type the asset type (Texture, Sound, ...)
     */
    AssetHome(String name, Class type, boolean looping)
    {
        // Delegates with null loader parameters and keeps the given looping flag.
        this(name, type, null, looping);
    }


    /**
     * Constructor for enum values
     *
     * @param name the asset name with path and extension
     * @param type the asset type (Texture, Sound, ...)
     */
    AssetHome(String name, Class type)
    {
        // Used by every entry except the intro track, so params is null and looping is false for
        // them.
        this(name, type, null, false);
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
     * (Texture, Sound, ...).
     *
     * @return the asset {@link Class}
     */
    public Class getType()
    {
        return type;
    }


    /**
     * Returns null for every constant declared here, because no entry passes loader parameters.
     */
    public AssetLoaderParameters getParams()
    {
        return params;
    }


    public boolean isLooping()
    {
        return looping;
    }

}
