/*
 * Builds a 192x54 selectable row for one upgrade level. The row holds a background, a caption, and
 * a badge of the given AbstractSkill subclass, created by reflection and fixed at that level.
 * setActive switches between two looks. In the idle look the background uses the off color and the
 * caption is white. In the highlighted look the background takes a per-level color and pulses
 * horizontally, the caption turns translucent black and the badge background darkens.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ColorPalette;
import sk.garnorio.games.mazer.utils.ImageUtils;

public abstract class AbstractUpgradeSkillLevel extends Group {

    final static public float HEIGHT = 54;
    final static public float WIDTH = 192;
    /**
     * Fixed at construction; it sets the badge's pips and picks the highlight color in
     * getColorByLevel.
     */
    int skillLevel;
    Image bg;
    AbstractSkill skill;
    BitmapTextActor text;
    /**
     * Tracks the current look; setActive compares against it, so a repeated call with the same
     * value does nothing and running actions are left alone.
     */
    boolean active;

    public <T extends AbstractSkill> AbstractUpgradeSkillLevel(float x, float y, int align, Class<T> klazz, int level, String txt) {
        setSize(WIDTH, HEIGHT);
        setPosition(x, y, align);
        skillLevel = level;
        bg = ImageUtils.get(RegionHome.SKILL_LEVEL_BG);
        bg.setOrigin(Align.center);
        bg.setColor(ColorPalette.SKILL_LEVEL_OFF);
        addActor(bg);
        try {
            // klazz needs an accessible no-arg constructor. If creating it fails, only the stack
            // trace is printed and skill stays null.
            skill = klazz.newInstance();
            skill.setPosition(13, 27, Align.left);
            skill.setSkillLevel(level);
            addActor(skill);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        text = new BitmapTextActor(txt, AssetHome.fnt_bungee_24);
        text.setHorizontalAlign(Align.left);
        text.setPosition(96, 37, Align.bottomLeft);
        addActor(text);

        active = false;
        setActive(false);
    }

    public void setActive(boolean active) {
        if (this.active != active) {

            this.active = active;
            // Removes the running pulse so that switching to idle stops the scaling animation.
            bg.clearActions();
            if (active) {
                bg.setColor(getColorByLevel(skillLevel));

                // Scales only in x, from 1 to 1.07 and back over one second per cycle, repeating
                // until clearActions. bg's origin is centered, so it widens to both sides.
                bg.addAction(Actions.forever(Actions.sequence(
                        Actions.scaleTo(1.07f, 1, 0.5f, Interpolation.circleIn),
                        Actions.scaleTo(1, 1, 0.5f, Interpolation.circleOut)
                )));

                text.setColor(Color.BLACK);
                text.getColor().a = 0.65f;
                skill.setDarkBg(true);

            } else {
                bg.setColor(ColorPalette.SKILL_LEVEL_OFF);
                text.setColor(Color.WHITE);
                text.getColor().a = 1;
                skill.setDarkBg(false);
            }
        }
    }

    /**
     * Maps levels 0 to 3 to their palette colors; any other value, such as -1 or 4, falls back to
     * the off color.
     */
    private Color getColorByLevel(int level) {
        Color color;
        switch (level) {
            case 0:
                color = ColorPalette.SKILL_LEVEL_0;
                break;
            case 1:
                color = ColorPalette.SKILL_LEVEL_1;
                break;
            case 2:
                color = ColorPalette.SKILL_LEVEL_2;
                break;
            case 3:
                color = ColorPalette.SKILL_LEVEL_3;
                break;
            default:
                color = ColorPalette.SKILL_LEVEL_OFF;
        }
        return color;
    }
}
