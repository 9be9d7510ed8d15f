/*
 * Shop dialog that lays three ProductBox columns side by side with a RestoreButton below them. It
 * registers itself in Ref.shopDialog while open, and afterClose clears that reference. While the
 * dialog is acting, it calls Ref.purchaseHelper.initPurchaseSystem() again each time a second of
 * frame time has built up.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.purchases.IAPProduct;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

public class ShopDialog extends AbstractDialog {

    /**
     * Holds the frame time gathered since the last initPurchaseSystem call.
     */
    private float deltaInit = 0;

    public ShopDialog() {
        reload(false);

        SoundPlayer.playChimes();

        Ref.shopDialog = this;
    }

    /**
     * Rebuilding starts by removing all children, actions and listeners, and closing any open
     * toasts. The dialog is then built again from scratch. Passing true lets the rebuild skip the
     * show animation.
     */
    public void reload(boolean turnOffShowAnimation) {
        clearChildren();
        clearActions();
        clearListeners();

        if (Ref.toastUtils != null) {
            Ref.toastUtils.closeAllToasts();
        }

        setTurnOffShowAnimation(turnOffShowAnimation);

        init(1080, 550);
        setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center);

        // Boxes at x 0, 360 and 720, each 360 wide, exactly fill the 1080-wide dialog. The restore
        // button is centred at x 540, 50 below the bottom edge.
        addActor(new ProductBox(0, 0, IAPProduct.PRODUCT_0));
        addActor(new ProductBox(360, 0, IAPProduct.PRODUCT_1));
        addActor(new ProductBox(720, 0, IAPProduct.PRODUCT_2));
        addActor(new RestoreButton(540, -50));

        showCloseButton();
    }


    @Override
    public void afterClose() {
        Ref.shopDialog = null;
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        deltaInit += delta;

        // The counter is reset to 0 rather than reduced by 1. For example, reaching 1.012 drops
        // the extra 0.012.
        if (deltaInit >= 1.0f) {
            deltaInit = 0.0f;

            Ref.purchaseHelper.initPurchaseSystem();

        }

    }
}
