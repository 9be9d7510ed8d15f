/*
 * Holds app store identifier constants and declares one hook that shows a prompt to rate the game.
 */
package sk.garnorio.games.mazer.utils;

public interface AbstractRateGameUtils {
	String IOS_URL = "http://itunes.apple.com/app/id1459755477";
	String PACKAGE_NAME = "sk.garnorio.games.mazer";
	void showRateGame();
}
