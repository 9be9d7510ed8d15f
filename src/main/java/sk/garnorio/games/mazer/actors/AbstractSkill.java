/*
 * Draws a 72x26 skill badge: a tinted background, an icon supplied by the subclass through
 * getMainIcon, and four level pips laid out left to right. setSkillLevel stores the level in
 * skillLevel and setImagesByLevel turns it into pip images. When a hero id is set, act polls
 * Storage every frame and copies the hero's stored zoom or time level into the badge, so the
 * display follows saved data without callers updating it.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public abstract class AbstractSkill extends Group {

    public static final float HEIGHT = 26;
    public static final float WIDTH = 72;
    /**
     * Starts at 0 and changes only through setSkillLevel, which also refreshes the pips.
     */
    private int skillLevel;
    Image bg;
    private Image[] levelImages;
    /**
     * May be null; then act does no syncing and the level stays at whatever setSkillLevel last
     * set.
     */
    private Integer heroId;

    public AbstractSkill(Integer heroId) {
        skillLevel = 0;
        this.heroId = heroId;
        setSize(WIDTH, HEIGHT);
        // bg must exist before setDarkBg runs, because setDarkBg writes into its color's alpha.
        bg = ImageUtils.get(RegionHome.SKILLS_BG);
        bg.setColor(Color.BLACK);
        setDarkBg(false);
        bg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(bg);
        // getMainIcon runs inside this constructor, before any subclass constructor body, so an
        // implementation must not depend on subclass fields being set.
        Image icon = getMainIcon();
        icon.setPosition(2, 2);
        addActor(icon);

        // Pip 0 keeps its "on" image at every level, and setImagesByLevel swaps only pips 1 to 3.
        // The x offsets step by 10 from 26 to 56, to the right of the icon at x 2.
        levelImages = new Image[4];

        levelImages[0] = ImageUtils.get(RegionHome.SKILL_ON_0);
        levelImages[0].setPosition(26, 2);
        addActor(levelImages[0]);

        levelImages[1] = ImageUtils.get(RegionHome.SKILL_OFF_0);
        levelImages[1].setPosition(36, 2);
        addActor(levelImages[1]);

        levelImages[2] = ImageUtils.get(RegionHome.SKILL_OFF_0);
        levelImages[2].setPosition(46, 2);
        addActor(levelImages[2]);

        levelImages[3] = ImageUtils.get(RegionHome.SKILL_OFF_3);
        levelImages[3].setPosition(56, 2);
        addActor(levelImages[3]);
    }

    public void setSkillLevel(int level) {
        skillLevel = level;
        setImagesByLevel();

    }

    /**
     * Level 0 or below lights only pip 0, 1 lights pips 0-1, 2 lights pips 0-2, and 3 or above
     * lights all four, so level 5 looks the same as 3. Each call builds a new drawable for each of
     * the three pips.
     */
    private void setImagesByLevel() {
        if (skillLevel <= 0) {
            levelImages[1].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_OFF_0)));
            levelImages[2].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_OFF_0)));
            levelImages[3].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_OFF_3)));
        } else if (skillLevel == 1) {
            levelImages[1].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_ON_1)));
            levelImages[2].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_OFF_0)));
            levelImages[3].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_OFF_3)));
        } else if (skillLevel == 2) {
            levelImages[1].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_ON_1)));
            levelImages[2].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_ON_2)));
            levelImages[3].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_OFF_3)));
        } else if (skillLevel >= 3) {
            levelImages[1].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_ON_1)));
            levelImages[2].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_ON_2)));
            levelImages[3].setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.SKILL_ON_3)));
        }
    }

    @Override
    public void act(float delta) {
        // Only SkillZoom and SkillTime subclasses are synced. The stored level is compared with
        // skillLevel first, so pips are rebuilt only when the value actually changes rather than
        // every frame.
        if (heroId != null) {
            if (this instanceof SkillZoom) {
                if (Storage.getHeroData(heroId).getZoomLevel() != skillLevel) {
                    setSkillLevel(Storage.getHeroData(heroId).getZoomLevel());
                }
            } else if (this instanceof SkillTime) {
                if (Storage.getHeroData(heroId).getTimeLevel() != skillLevel) {
                    setSkillLevel(Storage.getHeroData(heroId).getTimeLevel());
                }
            }
        }

        super.act(delta);
    }

    public void setHeroId(Integer heroID) {
        this.heroId = heroID;
    }

    public void setDarkBg(boolean b) {
        // Changes only the alpha of bg's own color, so the black tint from the constructor stays;
        // 0.6 is darker, 0.33 lighter.
        bg.getColor().a = b ? 0.6f : 0.33f;
    }

    protected abstract Image getMainIcon();
}
