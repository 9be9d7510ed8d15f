/*
 * Builds asset paths for the level held in Session, from the selected world's folder and a
 * zero-padded level number. In hard mode the number is shifted past Vars.MAX_LEVELS, so both modes
 * share one folder.
 */
package sk.garnorio.games.mazer.utils;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.WorldMode;

public class AssetUtils {

	/**
	 * @return path to map
	 */
	public static String getPathToMap(){
		int level = Session.selectedLevel;
		if(WorldMode.HARD == Session.selectedWorldMode){
			level += Vars.MAX_LEVELS;
		}
		// Example: normal-mode level 7 gives maps/<folder>/level_07.tmx and
		// walls/<folder>/level_07.txt.
		String levelNumberString = NumberUtils.get2digitsNumber(level);
		return "maps/"+Session.selectedWorld.getFolder()+"/level_"+levelNumberString+".tmx";
	}

	/**
	 * @return path to walls file
	 */
	public static String getPathLoadingWalls(){
		int level = Session.selectedLevel;
		if(WorldMode.HARD == Session.selectedWorldMode){
			level += Vars.MAX_LEVELS;
		}
		String levelNumberString = NumberUtils.get2digitsNumber(level);
		return "walls/"+Session.selectedWorld.getFolder()+"/level_"+levelNumberString+".txt";
	}
}
