/*
 * Builds one 360 by 550 column of the diamond shop for a single IAPProduct. It draws a pulsing
 * backdrop, the diamond total beside a big diamond and the base quantity. Every product except
 * PRODUCT_0 also gets a free-bonus badge. Below those come a bobbing product icon, the product
 * name and a ButtonBuyDiamonds. Only PRODUCT_1 gets a tinted background with thin side lines,
 * which marks it out in the shop. Many child x positions use the literal 180, which equals WIDTH /
 * 2, so they must change if WIDTH changes.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.actors.DiamondBig;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.purchases.IAPProduct;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ColorPalette;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ProductBox extends Group {

    /**
     * ShopDialog places three boxes at x 0, 360 and 720, so this width is also the spacing between
     * columns.
     */
    public final static int WIDTH = 360;
    public final static int HEIGHT = 550;

    private IAPProduct product;

    public ProductBox(float x, float y, IAPProduct product) {
        setSize(WIDTH, HEIGHT);
        setPosition(x, y);

        this.product = product;

        if (product == IAPProduct.PRODUCT_1) {
            Image im = ImageUtils.get(RegionHome.PIXEL_WHITE);
            im.setSize(getWidth(), getHeight());
            // Tinted at 15% alpha so the highlight stays faint over the dialog background.
            im.setColor(2.0f / 255f, 255f / 255f, 179f / 255f, 0.15f);
            addActor(im);

            Image im2 = ImageUtils.get(RegionHome.PIXEL_BLACK);
            im2.setSize(1, getHeight());
            im2.getColor().a = 0.12f;
            // The dark one-pixel lines sit at x = -1 and x = width, just outside the box, so they
            // frame it without covering its content.
            im2.setPosition(-1, 0);
            addActor(im2);

            Image im3 = ImageUtils.get(RegionHome.PIXEL_BLACK);
            im3.setSize(1, getHeight());
            im3.getColor().a = 0.10f;
            im3.setPosition(getWidth(), 0);
            addActor(im3);
        }

        Image im = ImageUtils.get(RegionHome.SHOP_DIAMONDS_BG);
        im.setOrigin(Align.center);
        im.setPosition(getWidth() / 2, 198, Align.center);
        addActor(im);

        // The origin is set to centre, so the backdrop grows around its middle: up to 1.1 over 1
        // second, then back to 1.0 over 2 seconds, forever.
        im.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.1f, 1.1f, 1.0f, Interpolation.circleIn),
                Actions.scaleTo(1.0f, 1.0f, 2.0f, Interpolation.circleOut))
        ));

        DiamondBig dd = new DiamondBig(0, 0);
        addActor(dd);

        BitmapTextActor numDia = new BitmapTextActor(String.valueOf(product.diamonds), AssetHome.fnt_exo_48);
        numDia.setHorizontalAlign(Align.left);
        addActor(numDia);

        // The text is measured before positioning so that the number and the diamond can be
        // centred together as one unit.
        float wTextNumDia = numDia.getWidthCalculated();
        // Total width is text plus a 10 gap plus the diamond. For example, text 80 and diamond 60
        // give wAll 150, which puts the text's left edge at 105 and the diamond's right edge at
        // 255 in a 360-wide box.
        float wAll = wTextNumDia + 10 + dd.getWidth();
        float yNumDia = 196;

        // The number is lifted 14 above the diamond's y so the two line up visually.
        numDia.setPosition(getWidth() / 2 - wAll / 2, yNumDia + 14, Align.left);
        dd.setPosition(getWidth() / 2 + wAll / 2, yNumDia, Align.right);

        // free diamonds

        if (product != IAPProduct.PRODUCT_0) {
            // The badge background is created before the text but sized only after the text is
            // measured, at the bottom of this block.
            Image im2 = ImageUtils.get(RegionHome.PIXEL_WHITE);
            im2.setOrigin(Align.center);
            addActor(im2);

            // Only PRODUCT_1 and PRODUCT_2 get a badge color here; any other product reaching this
            // block keeps the image's own color.
            if (product == IAPProduct.PRODUCT_1) {
                im2.setColor(ColorPalette.FREE_DIAMONDS_BG_YELLOW);
            } else if (product == IAPProduct.PRODUCT_2) {
                im2.setColor(ColorPalette.FREE_DIAMONDS_BG_ORANGE);
            }

            Message message = Message.FREE_DIAMONDS_NO;

            // A zero freePercent picks the FREE_DIAMONDS_NO message, but the percent is still
            // passed to the text actor.
            if (product.freePercent > 0) {
                message = Message.FREE_DIAMONDS_YES;
            }

            BitmapTextActor numFree = new BitmapTextActor(AssetHome.fnt_exo_18, message, product.freePercent);
            numFree.setPosition(180, 295);
            numFree.setHorizontalAlign(Align.center);

            numFree.setColor(product == IAPProduct.PRODUCT_1 ? ColorPalette.FREE_DIAMONDS_TEXT_YELLOW : ColorPalette.FREE_DIAMONDS_TEXT_ORANGE);
            addActor(numFree);

            // The badge is 20 wider than the measured text and 34 tall. It is centred at y 289
            // while the text sits at 295.
            im2.setSize(numFree.getWidthCalculated() + 20, 34);
            im2.setPosition(getWidth() / 2, 289, Align.center);

        }

        // diamonds quantity

        BitmapTextActor numDia2 = new BitmapTextActor(AssetHome.fnt_exo_18, Message.BASE_N_DIAMONDS, product.base);
        numDia2.setPosition(180, 330);
        numDia2.setHorizontalAlign(Align.center);
        addActor(numDia2);

        // icon

        Image icon;

        // Any product other than PRODUCT_0 and PRODUCT_1 falls through to the drink icon.
        if (product == IAPProduct.PRODUCT_0) {
            icon = ImageUtils.get(RegionHome.ICON_COFFEE);
        } else if (product == IAPProduct.PRODUCT_1) {
            icon = ImageUtils.get(RegionHome.ICON_ICE_CREAM);
        } else {
            icon = ImageUtils.get(RegionHome.ICON_DRINK);
        }

        icon.setPosition(180, 395, Align.center);
        icon.setOrigin(Align.center);
        // Each cycle waits 1 second, rises 10 over 1 second, then drops 10 over 2 seconds with a
        // bounce. The net movement is zero, so the icon never drifts.
        icon.addAction(Actions.forever(Actions.sequence(
                Actions.delay(1.0f),
                Actions.moveBy(0, 10, 1.0f, Interpolation.circleOut),
                Actions.moveBy(0, -10, 2.0f, Interpolation.bounceOut))
        ));

        addActor(icon);

        // name + part2

        BitmapTextActor product1 = new BitmapTextActor(AssetHome.fnt_exo_24, product.getProductName());
        product1.setPosition(180, 520);
        product1.setHorizontalAlign(Align.center);
        addActor(product1);

        BitmapTextActor product2 = new BitmapTextActor(AssetHome.fnt_exo_18, Message.PRODUCT_NAME_OF_DIAMONDS);
        product2.setPosition(180, 485);
        product2.setHorizontalAlign(Align.center);
        addActor(product2);

        // button BUY ...

        addActor(new ButtonBuyDiamonds((int) (getWidth() / 2), 70, product));
    }

}
