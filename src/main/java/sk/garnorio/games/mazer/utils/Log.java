/*
 * Prints level-tagged messages to standard output, but only when Debug.LOGGER_LEVEL is at or above
 * the message's level.
 */
package sk.garnorio.games.mazer.utils;

import sk.garnorio.games.mazer.Debug;

public class Log {
	
	public enum Level {
		/**
		 * The numbers drive filtering. With LOGGER_LEVEL WARN (2), error and warn print but info
		 * and debug do not. OFF (0) silences all four methods, since ERROR is 1.
		 */
		OFF(0), ERROR(1), WARN(2), INFO(3), DEBUG(4);
		
		int level;
		Level(int level){
			this.level = level;
		}
		
		public int getLevel(){
			return level;
		}
	}
	

	
	public static void debug(String s){
		if(Debug.LOGGER_LEVEL.getLevel() >= Level.DEBUG.getLevel())
			System.out.println("DEBUG " + s);
	}
	public static void info(String s){
		if(Debug.LOGGER_LEVEL.getLevel() >= Level.INFO.getLevel())
			System.out.println("INFO  " + s);
	}
	public static void warn(String s){
		if(Debug.LOGGER_LEVEL.getLevel() >= Level.WARN.getLevel())
			System.out.println("WARN  " + s);
	}
	public static void error(String s){
		if(Debug.LOGGER_LEVEL.getLevel() >= Level.ERROR.getLevel())
			System.out.println("ERROR " + s);
	}
}
