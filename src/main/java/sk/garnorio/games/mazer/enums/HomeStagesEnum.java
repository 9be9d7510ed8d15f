/*
 * Enumerates the four stages the home menu can show.
 */
package sk.garnorio.games.mazer.enums;

public enum HomeStagesEnum
{
    HOME,
    WORLDS,
    LEVELS,
    HEROES
}
