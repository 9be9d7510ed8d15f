/*
 * Takes the localized message bundle from the asset manager and formats messages keyed by Message
 * enum names.
 */
package sk.garnorio.games.mazer.utils;

import com.badlogic.gdx.utils.I18NBundle;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.Message;

public class Dictionary {
	
	public static final String ASSET_NAME = "i18n/messages";
	
	private static I18NBundle bundle;
	
	public static void init(){
		bundle = Ref.assetManager.get(ASSET_NAME);
	}
	
	/**
	 * init must have run first. The arguments fill the bundle's indexed placeholders.
	 */
	public static String get(Message phrase, Object... arguments){
		return bundle.format(phrase.name(), arguments);
	}
}
