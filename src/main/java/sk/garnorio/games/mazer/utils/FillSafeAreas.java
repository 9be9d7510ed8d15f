/*
 * Declares a single no-argument fill action for implementers to supply.
 */
package sk.garnorio.games.mazer.utils;

public interface FillSafeAreas {
	void fill();
}
