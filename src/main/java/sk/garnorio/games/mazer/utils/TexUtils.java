/*
 * Holds the home and game texture atlases taken from the asset manager, and looks up named regions
 * in them. init must run after both atlases are loaded and before any lookup, because the lookups
 * read the static fields directly.
 */
package sk.garnorio.games.mazer.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.enums.RegionHome;

public class TexUtils {

	public static TextureAtlas homeTextureAtlas;
	public static TextureAtlas gameTextureAtlas;

	public static void init(){
		homeTextureAtlas = (TextureAtlas) Ref.assetManager.get(AssetHome.homeTexturesAtlas.getName(), AssetHome.homeTexturesAtlas.getType());
		gameTextureAtlas = (TextureAtlas) Ref.assetManager.get(AssetHome.gameTexturesAtlas.getName(), AssetHome.gameTexturesAtlas.getType());
	}

	/**
	 * findRegion returns null for a name absent from the atlas.
	 */
	public static TextureRegion getTextureRegion(RegionGame regionGame){
		return gameTextureAtlas.findRegion(regionGame.getName());
	}

	public static TextureAtlas.AtlasRegion getTextureRegion(RegionHome regionHome){
		return homeTextureAtlas.findRegion(regionHome.getName());
	}

	/**
	 * Small hero images come from the game atlas; big ones come from the home atlas.
	 */
	public static TextureRegion getHeroSmall(Heroes heroes) {
		return gameTextureAtlas.findRegion(heroes.getNameSmall());
	}

	public static TextureRegion getHeroBig(Heroes heroes) {
		return homeTextureAtlas.findRegion(heroes.getNameBig());
	}
}
