package sk.garnorio.games.mazer.enums;

/**
 * Enum with size values for Tutorial levels
 */
public enum LevelSizeTutorial
{
    LEVEL_0001(21, 13),
    LEVEL_0002(24, 15),
    LEVEL_0003(28, 18);

    private int width;
    private int height;


    /**
     * Constructor for enum values
     *
     * @param width  the width of Level
     * @param height the height of Level
     */
    LevelSizeTutorial(int width, int height)
    {
        this.width = width;
        this.height = height;
    }


    public static LevelSizeTutorial getByLevel(int level)
    {
        // Levels are 1-based: level 1 maps to LEVEL_0001 at index 0, and level 0 or anything above
        // 3 throws ArrayIndexOutOfBoundsException.
        return LevelSizeTutorial.values()[level - 1];
    }


    /**
     * Gets width
     *
     * @return the value of width
     */
    public int getWidth()
    {
        return width;
    }


    /**
     * Gets height
     *
     * @return the value of height
     */
    public int getHeight()
    {
        return height;
    }
}
