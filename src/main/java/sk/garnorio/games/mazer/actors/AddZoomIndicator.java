/*
 * Shows a short floating popup for a zoom change. A plus or minus background, the signed amount
 * and a magnifier icon are centered as one unit. The popup then grows, rises and fades out, and
 * finally removes itself from its parent.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class AddZoomIndicator extends Group {


    public AddZoomIndicator(int change) {
        setSize(220, 100);
        setOrigin(Align.center);
        setPosition(Vars.WORLD_WIDTH / 2, Vars.WORLD_HEIGHT / 2 + 80, Align.center);

        Image bg;
        // Zero counts as a gain and gets the plus background and a "+" prefix.
        if (change >= 0) {
            bg = ImageUtils.get(RegionHome.CHANGE_DIAMONDS_BG_PLUS);
        } else {
            bg = ImageUtils.get(RegionHome.CHANGE_DIAMONDS_BG_MINUS);
        }
        bg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(bg);

        Image zoom = ImageUtils.get(RegionGame.MAGNIFIER_1);
        addActor(zoom);


        // Negative values already print their own minus sign, so -2 gives "-2" and 3 gives "+3".
        String txt = (change >= 0 ? "+" : "") + change;
        BitmapTextActor price = new BitmapTextActor(txt, AssetHome.fnt_bungee_24);
        price.setHorizontalAlign(Align.left);
        price.setColor(Color.BLACK);
        price.getColor().a = 0.7f;

        addActor(price);


        float textWidth = price.getWidthCalculated();
        // Text, a 10 px gap and the icon are centered together. With text 40 wide and an icon 30
        // wide, fullWidth is 80, so in the 220 wide group the text starts at x 70 and the icon's
        // right edge ends at x 150.
        float fullWidth = 10 + textWidth + zoom.getWidth();

        float priceYbase = 46;

        price.setPosition(getWidth() / 2 - fullWidth / 2, 24 + priceYbase, Align.left);
        zoom.setPosition(getWidth() / 2 + fullWidth / 2, 14 + priceYbase, Align.right);


        // The parallel block lasts as long as its longest part, two seconds; removeActor then
        // detaches the popup.
        addAction(Actions.sequence(
                Actions.parallel(
                        Actions.scaleTo(1.3f, 1.3f, 1, Interpolation.fade),
                        Actions.moveBy(0, 50, 2f, Interpolation.exp10In),
                        Actions.fadeOut(2f, Interpolation.exp10In)
                ),
                Actions.removeActor()
        ));
    }
}
