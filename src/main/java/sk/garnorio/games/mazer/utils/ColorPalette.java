/*
 * Defines shared libGDX Color constants for game visuals, with every component in the 0 to 1
 * range. It also has a helper that extracts a color's RGB parts.
 */
package sk.garnorio.games.mazer.utils;

import com.badlogic.gdx.graphics.Color;

public class ColorPalette {

	/**
	 * These are public, mutable Color objects shared by every user. Code that needs a changed
	 * color must copy the constant first, not call set or mul on it, or the change shows
	 * everywhere.
	 */
	public static final Color WHITE_50 = new Color(1, 1, 1, 0.5f);
	public static final Color WHITE_25 = new Color(1, 1, 1, 0.15f);

	public static final Color KEY_STAR_VIOLET_2 = new Color(0.5686275f, 0.32156864f, 0.9647059f, 0.7f);
	public static final Color KEY_STAR_VIOLET_1 = new Color(0.5686275f, 0.32156864f, 0.9647059f, 0.35f);

	public static final Color ARROW_RED_1 =                     new Color(0.91764706f, 0.27450982f, 0.27450982f, 1);
	public static final Color ARROW_RED_2 =                     new Color(0.9411765f,  0.45882353f, 0.45882353f, 1);
	public static final Color ARROW_RED_3 =                     new Color(0.9607843f,  0.6392157f,  0.6392157f,  1);
	public static final Color ARROW_RED_4 =                     new Color(0.98039216f, 0.81960785f, 0.81960785f, 1);

	public static final Color FREE_DIAMONDS_BG_YELLOW  =        new Color(0.9098039f, 0.9098039f, 0.09411765f, 0.95f);
	public static final Color FREE_DIAMONDS_BG_ORANGE  =        new Color(0.9098039f, 0.5411765f, 0.09411765f, 0.95f);
	public static final Color FREE_DIAMONDS_TEXT_YELLOW =       new Color(1f,         0.44705883f, 0.16862746f, 0.9f);
	public static final Color FREE_DIAMONDS_TEXT_ORANGE =       new Color(1f,         1f,          0.16862746f, 0.9f);

	public static final Color SKILL_LEVEL_OFF = new Color(1, 1, 1, 0.3f);
    public static final Color SKILL_LEVEL_0   = new Color(0.09803922f, 1,         0.1882353f, 0.99f);
    public static final Color SKILL_LEVEL_1   = new Color(0.5882353f,  1,         0.023529412f, 0.99f);
    public static final Color SKILL_LEVEL_2   = new Color(1f,          0.9411765f, 0, 0.99f);
    public static final Color SKILL_LEVEL_3   = new Color(1f,          0.45882353f, 0.1254902f, 0.99f);


	/**
	 * Returns a new three-element array holding r, g and b in that order. Alpha is dropped, so
	 * KEY_STAR_VIOLET_2 and KEY_STAR_VIOLET_1 yield equal arrays.
	 */
	public static float[] getColors(Color color) {
		return new float[]{
		         color.r,
		         color.g,
		         color.b
		        };
	}
}
