package sk.garnorio.games.mazer.enums;

/**
 * Enum with Hero visual states
 */
public enum HeroState
{
    /**
     * A hero is in exactly one of these two states at a time.
     */
    GROUNDING,
    JUMPING
}
