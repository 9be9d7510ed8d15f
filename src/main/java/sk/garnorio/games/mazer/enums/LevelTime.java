/*
 * Maps a level from 0 to 3 to a time value that rises from 15 up to 60.
 */
package sk.garnorio.games.mazer.enums;

public enum LevelTime
{
    LEVEL_0(0, 15),
    LEVEL_1(1, 20),
    LEVEL_2(2, 30),
    LEVEL_3(3, 60);

    private int level;
    private int time;


    LevelTime(int level, int time)
    {
        this.level = level;
        this.time = time;
    }


    public int getTime()
    {
        return time;
    }


    public int getLevel()
    {
        return level;
    }


    public static LevelTime getByLevel(Integer level)
    {
        for (LevelTime levelTime : values())
        {
            // The Integer argument is unboxed here, so a null level throws NullPointerException.
            if (levelTime.level == level)
            {
                return levelTime;
            }
        }

        // Any unlisted level, such as 4 or -1, falls back to LEVEL_0 with time 15.
        return LEVEL_0;
    }

}
