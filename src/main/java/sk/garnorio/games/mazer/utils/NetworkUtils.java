/*
 * Declares one query reporting whether a network connection is available.
 */
package sk.garnorio.games.mazer.utils;

public interface NetworkUtils {
	boolean isConnectedToNetwork();
}
