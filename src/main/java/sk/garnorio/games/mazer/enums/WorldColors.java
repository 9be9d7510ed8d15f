/*
 * Holds a palette for each world: two background colors blended by a fraction, plus fixed
 * obstacle, hero-background, crumb and smoke colors. getColor writes the blend into one Color kept
 * per constant and returns that same object.
 */
package sk.garnorio.games.mazer.enums;

import com.badlogic.gdx.graphics.Color;

public enum WorldColors {

    WORLD_NATURE(new Color(0.3254902f, 1f, 1f, 1f), new Color(0.3254902f, 1f, 0.69411767f, 1f), new Color(1f, 0f, 0f, 1f), new Color(1f, 1f, 1f, 1f), Color.WHITE, Color.WHITE),
    WORLD_DARKNESS(new Color(0.11372549f, 0.18039216f, 0.38823529f, 1), new Color(0.10196078f, 0.1372549f, 0.30588235f, 1f), new Color(0.63137255f, 1f, 0.20784314f, 1f), new Color(0f, 0f, 0f, 0.5f), new Color(0.99215686f, 0.82745098f, 0f, 1f), Color.BLACK),
    WORLD_DESERT(new Color(0.6f, 0.93333333f, 1f, 1f), new Color(0.39215686f, 0.89803922f, 1f, 1f), new Color(0.34509804f, 0f, 0.99215686f, 1f), new Color(1f, 1f, 1f, 1f), new Color(0.99215686f, 0.21568627f, 0f, 1f), Color.WHITE),
    WORLD_FROZEN(new Color(0.6f, 0.92156863f, 1f, 1), new Color(0.53333333f, 0.87450980f, 0.98431373f, 1f), new Color(0f, 0.29803921f, 0.6f, 1f), new Color(1f, 1f, 1f, 1f), new Color(1f, 1f, 0f, 1f), Color.WHITE);
    
    private Color bgTop;
    private Color bgBottom;
    private Color finalColor;
    private Color obstacle;
    private Color heroBackground;
    private Color crumb;
    private Color smoke;
    
    /**
     * After the two background colors the arguments run obstacle, heroBackground, crumb, smoke.
     * Color.WHITE and Color.BLACK are the shared library constants, and the getters return the
     * stored objects themselves.
     */
    private WorldColors(Color bgTop, Color bgBottom, Color obstacle, Color heroBackground, Color crumb, Color smoke) {
        this.bgTop = bgTop;
        this.bgBottom = bgBottom;
        // One scratch Color per constant, reused by every getColor call.
        this.finalColor = new Color();
        this.obstacle = obstacle;
        this.heroBackground = heroBackground;
        this.crumb = crumb;
        this.smoke = smoke;
    }
    
    /**
     * Linear blend from bgBottom at 0 to bgTop at 1. For example, WORLD_NATURE at 0.5 gives blue
     * 0.6941 + (1 - 0.6941) * 0.5 ≈ 0.847, while red stays 0.325 and green stays 1. percenty is
     * not clamped here.
     */
    public Color getColor(float percenty) {
        float red = bgBottom.r + ((bgTop.r - bgBottom.r)*percenty);
        float green = bgBottom.g + ((bgTop.g - bgBottom.g)*percenty);
        float blue = bgBottom.b + ((bgTop.b - bgBottom.b)*percenty);
        
        // Alpha is always 1. The next call on the same constant overwrites the returned object, so
        // a caller that keeps the color must copy it first.
        return finalColor.set(red, green, blue, 1f);
    }

    public Color getObstacle() {
        return obstacle;
    }

    public Color getHeroBackground() {
        return heroBackground;
    }

    public Color getCrumb() {
        return crumb;
    }

    public Color getSmoke() {
        return smoke;
    }
}
