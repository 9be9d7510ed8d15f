/*
 * Builds a 30x30 decorative diamond badge from stacked images: two star images turning in opposite
 * directions at different scales, a black border tinted by transparency, the diamond icon, and a
 * half-transparent glow drawn on top. Every constructor ends in the three-argument one. Any x and
 * y, whether given at construction or through the overridden setPosition, mark the badge's center
 * rather than its lower-left corner.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class DiamondSmall extends Group {

    private static final float HEIGHT = 30;
    private static final float WIDTH  = 30;
    Image star;
    Image glow;

    public DiamondSmall() {
        this(0,0,false);
    }

    public DiamondSmall(boolean darkBorder) {
        this(0,0,darkBorder);
    }

    public DiamondSmall(float x, float y) {
        this(x,y,false);
    }

    public DiamondSmall(float x, float y, boolean darkBorder) {
        setSize(WIDTH, HEIGHT);
        // Size is set first so that centering on (x, y) uses the final 30x30 bounds.
        setPosition(x,y, Align.center);

        star = ImageUtils.get(RegionHome.MENU_BG_STAR);
        star.setOrigin(Align.center);
        star.setPosition(getWidth()/2f, getHeight()/2f, Align.center);
        star.setScale(1.2f);
        addActor(star);
        // Turns 10 degrees per second forever, while star2 turns 6 degrees per second the other
        // way, so the two layers drift against each other.
        star.addAction(Actions.forever(Actions.rotateBy(10,1)));

        Image star2 = ImageUtils.get(RegionHome.MENU_BG_STAR);
        star2.setOrigin(Align.center);
        star2.setPosition(getWidth()/2f, getHeight()/2f, Align.center);
        star2.setScale(1.9f);
        // The larger, 0.4-alpha copy acts as a faint outer halo behind the first star.
        star2.getColor().a = 0.4f;
        addActor(star2);
        star2.addAction(Actions.forever(Actions.rotateBy(-6,1)));

        Image icon_small_border = ImageUtils.get(RegionHome.ICON_DIAMOND_SMALL_BORDER);
        icon_small_border.setPosition(getWidth()/2f, getHeight()/2f, Align.center);
        icon_small_border.setColor(Color.BLACK);
        icon_small_border.getColor().a = 0.2f;
        // darkBorder only raises the border's alpha from 0.2 to 0.4; the color stays black.
        if(darkBorder) {
            icon_small_border.getColor().a = 0.4f;
        }
        addActor(icon_small_border);

        Image icon_small = ImageUtils.get(RegionHome.ICON_DIAMOND_SMALL);
        icon_small.setPosition(getWidth()/2f, getHeight()/2f, Align.center);
        addActor(icon_small);

        glow = ImageUtils.get(RegionHome.GLOW50);
        // The center is computed from the icon's bounds, and the icon was itself centered on the
        // group, so the glow lands on the group center.
        glow.setPosition(icon_small.getX()+icon_small.getWidth()/2, icon_small.getY()+icon_small.getHeight()/2, Align.center);
        glow.setOrigin(Align.center);
        glow.getColor().a = 0.5f;
        glow.setScale(1.5f);
        addActor(glow);

    }

    /**
     * Two-argument calls also place the badge by its center, matching the constructor.
     */
    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y, Align.center);
    }
}
