/*
 * Gives the direction of a step through a sequence, backward or forward.
 */
package sk.garnorio.games.mazer.enums;

public enum NavigationDirection
{
    PREVIOUS,
    NEXT
}
