/*
 * Shows a floating popup for a diamond gain or loss, built like the zoom popup but with a small
 * diamond icon. The signed amount and the diamond are centered as a pair on a plus or minus
 * background. The whole group then scales up, drifts 50 px up and fades over two seconds, after
 * which it removes itself.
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
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ChangeDiamondsIndicator extends Group {


    public ChangeDiamondsIndicator(int change, boolean centerScreen) {
        setSize(220, 100);
        setOrigin(Align.center);
        // centerScreen puts the popup just below the middle of the world; otherwise it sits 150 px
        // below the top edge. In both cases it is horizontally centered.
        if (centerScreen) {
            setPosition(Vars.WORLD_WIDTH / 2, Vars.WORLD_HEIGHT / 2 - 10, Align.center);
        } else {
            setPosition(Vars.WORLD_WIDTH / 2, Vars.WORLD_HEIGHT - 150, Align.center);
        }


        Image bg;
        if (change >= 0) {
            bg = ImageUtils.get(RegionHome.CHANGE_DIAMONDS_BG_PLUS);
        } else {
            bg = ImageUtils.get(RegionHome.CHANGE_DIAMONDS_BG_MINUS);
        }
        bg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(bg);

        DiamondSmall diamond = new DiamondSmall(true);
        addActor(diamond);


        // A change of 0 reads "+0"; negative numbers carry their own minus sign.
        String txt = (change >= 0 ? "+" : "") + change;
        BitmapTextActor price = new BitmapTextActor(txt, AssetHome.fnt_bungee_24);
        price.setHorizontalAlign(Align.left);
        price.setColor(Color.BLACK);
        price.getColor().a = 0.7f;

        addActor(price);


        float textWidth = price.getWidthCalculated();
        // The 10 px gap between text and diamond is counted in the width that gets centered.
        float fullWidth = 10 + textWidth + diamond.getWidth();

        float priceYbase = 46;

        price.setPosition(getWidth() / 2 - fullWidth / 2, 24 + priceYbase, Align.left);
        // The text's left edge and the diamond's right edge are fullWidth apart. The diamond rests
        // on priceYbase, while the text's vertical center sits 24 px above it.
        diamond.setPosition(getWidth() / 2 + fullWidth / 2, priceYbase, Align.bottomRight);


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
