/*
 * Maps a level from 0 to 3 to a zoom factor that rises from 1.15 up to 2.
 */
package sk.garnorio.games.mazer.enums;

public enum LevelZoom
{
    LEVEL_0(0, 1.15f),
    LEVEL_1(1, 1.25f),
    LEVEL_2(2, 1.5f),
    LEVEL_3(3, 2f);

    private int level;
    private float zoom;


    LevelZoom(int level, float zoom)
    {
        this.level = level;
        this.zoom = zoom;
    }


    public float getZoom()
    {
        return zoom;
    }


    public int getLevel()
    {
        return level;
    }


    public static LevelZoom getByLevel(Integer level)
    {
        for (LevelZoom levelZoom : values())
        {
            // The Integer argument is unboxed here, so a null level throws NullPointerException.
            if (levelZoom.level == level)
            {
                return levelZoom;
            }
        }

        // Any unlisted level, such as 4, falls back to LEVEL_0 with zoom 1.15.
        return LEVEL_0;
    }

}
