/*
 * Draws a large animated diamond centered on a point. Two star images behind it turn in opposite
 * directions, the diamond icon pulses, and a half transparent glow is drawn over the icon.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class DiamondBig extends Group {

    private static final float WIDTH = 50;
    private static final float HEIGHT = 50;
    int diamonds;
    Image starBig, starBig2, glow;

    public DiamondBig(float x, float y) {


        setSize(WIDTH, HEIGHT);
        setPosition(x, y, Align.center);

        starBig = ImageUtils.get(RegionHome.MENU_BG_STAR);
        starBig.setOrigin(Align.center);
        starBig.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        starBig.setScale(1.7f);
        addActor(starBig);
        // Makes one full turn every 30 seconds; the larger, fainter star below turns the other way
        // once every 60 seconds.
        starBig.addAction(Actions.forever(Actions.rotateBy(360, 30)));

        starBig2 = ImageUtils.get(RegionHome.MENU_BG_STAR);
        starBig2.setOrigin(Align.center);
        starBig2.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        starBig2.setScale(2.5f);
        starBig2.getColor().a = 0.5f;
        addActor(starBig2);
        starBig2.addAction(Actions.forever(Actions.rotateBy(-360, 60)));

        Image icon = ImageUtils.get(RegionHome.ICON_DIAMOND);
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        icon.setOrigin(Align.center);
        // Grows to 1.1 over 0.9 s and shrinks back in 0.5 s, repeating forever.
        icon.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 0.9f, Interpolation.circleIn),
                Actions.scaleTo(1, 1, 0.5f, Interpolation.circleOut)
        )));
        addActor(icon);

        glow = ImageUtils.get(RegionHome.GLOW50);
        // Centered on the icon's center, which is also the group's center.
        glow.setPosition(icon.getX() + icon.getWidth() / 2, icon.getY() + icon.getHeight() / 2, Align.center);
        glow.setOrigin(Align.center);
        glow.getColor().a = 0.5f;
        glow.setScale(2.5f);
        // Added last, so it draws over the icon and both stars.
        addActor(glow);

    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y, Align.center);
    }
}
