/*
 * Tests the diamond shop dialog, which is opened from the home stage before each test and kept in
 * shop. Without installBilling the purchase helper is still initialising, and buy and restore only
 * show toasts. With it, the billing stub installs at once, and the static PAID flag decides
 * whether a purchase or restore goes through. PAID, Ref.purchaseManager and Ref.shopDialog are
 * static, so resetBilling clears them after each test to keep one test's billing state from
 * reaching the next.
 */
package sk.garnorio.games.mazer.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.garnorio.games.mazer.host.GameHost.actorsOf;
import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;
import static sk.garnorio.games.mazer.host.GameHost.findAll;
import static sk.garnorio.games.mazer.host.GameHost.toasts;

import android.content.Context;
import android.net.ConnectivityManager;

import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.ChangeDiamondsIndicator;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.ButtonBuyDiamonds;
import sk.garnorio.games.mazer.dialogs.ProcessingDialog;
import sk.garnorio.games.mazer.dialogs.ProductBox;
import sk.garnorio.games.mazer.dialogs.RestoreButton;
import sk.garnorio.games.mazer.dialogs.ShopDialog;
import sk.garnorio.games.mazer.dialogs.ToastDialog;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.purchases.IAPProduct;
import sk.garnorio.games.mazer.purchases.PurchaseObserver;
import sk.garnorio.games.mazer.stages.home.ButtonShop;

public class ShopTest extends MenuTest {

    private ShopDialog shop;

    @Before
    public void openShop() {
        host.tap(find(stage(HomeStagesEnum.HOME), ButtonShop.class));
        shop = (ShopDialog) dialogs().get(0);
        assertSame(shop, Ref.shopDialog);
    }

    @After
    public void resetBilling() {
        PurchaseManagerGoogleBilling.PAID = false;
        Ref.purchaseManager = null;
        Ref.shopDialog = null;
    }

    /** The billing stand-in installed as AndroidLauncher would, with the three products on offer. */
    private PurchaseManagerGoogleBilling installBilling() {
        // Each IAPProduct key becomes a consumable offer, so the billing stub can answer
        // information requests for it.
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        for (IAPProduct product : IAPProduct.values()) {
            config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(product.getKey()));
        }
        PurchaseManagerGoogleBilling billing = new PurchaseManagerGoogleBilling(host.launcher);
        // Set before install, because the stub calls the observer's handleInstall synchronously
        // inside install.
        Ref.purchaseManager = billing;
        billing.install(new PurchaseObserver(), config, true);
        host.frames(2);
        return billing;
    }

    private List<ButtonBuyDiamonds> buyButtons() {
        return findAll(shop, ButtonBuyDiamonds.class);
    }

    private static void assertToast(Message... lines) {
        assertEquals(1, toasts().size());
        // Requires exactly one toast, equal in content to a toast built from the expected messages
        // in the same order.
        assertTrue(toasts().get(0).equalsContent(new ToastDialog(lines)));
        // Closing all toasts lets the next assertToast count from zero again.
        Ref.toastUtils.closeAllToasts();
    }

    @Test
    public void buyAndRestoreTellThePurchaseSystemIsDisabledBehindTheKeyCheck() {
        // No billing is installed here, so the purchase helper is still initialising when the
        // buttons are tapped.
        assertTrue(Ref.purchaseHelper.initialisationInProgress);
        host.tap(buyButtons().get(0));
        assertToast(Message.TOAST_PURCHASE_SYSTEM_DISABLED, Message.TOAST_CHECK_NETWORK);
        host.tap(find(shop, RestoreButton.class));
        assertToast(Message.TOAST_PURCHASE_SYSTEM_DISABLED, Message.TOAST_CHECK_NETWORK);
        assertEquals(0, Storage.getDiamonds());
    }

    @Test
    public void buyWithoutNetworkAsksToCheckIt() {
        ConnectivityManager connectivity = (ConnectivityManager) host.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a buy reports only the network check and not the disabled
        // purchase system.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.tap(buyButtons().get(0));
        assertToast(Message.TOAST_CHECK_NETWORK);
        assertEquals(0, Storage.getDiamonds());
    }

    @Test
    public void installedBillingReloadsTheShopAndCreditsOnlyPaidPurchases() {
        ProductBox before = find(shop, ProductBox.class);
        installBilling();
        assertTrue(Ref.purchaseHelper.isFullyInitialised());
        assertFalse(Ref.purchaseHelper.initialisationInProgress);
        // Installing billing must replace the product box with a new one and show three buy
        // buttons, one per product.
        assertNotSame(before, find(shop, ProductBox.class));
        assertEquals(3, buyButtons().size());

        // PAID is still false, so the stub cancels the purchase: no processing dialog, no diamonds
        // indicator, no diamonds and no purchase counted.
        host.tap(buyButtons().get(1));
        assertTrue(actorsOf(Ref.dialogsStage, ProcessingDialog.class).isEmpty());
        assertTrue(actorsOf(Ref.toastUtils, ChangeDiamondsIndicator.class).isEmpty());
        assertEquals(0, Storage.getDiamonds());
        assertEquals(0, Storage.getPurchaseCount());

        PurchaseManagerGoogleBilling.PAID = true;
        host.frames(60);
        host.tap(buyButtons().get(1));
        assertTrue(actorsOf(Ref.dialogsStage, ProcessingDialog.class).isEmpty());
        assertEquals(1, actorsOf(Ref.toastUtils, ChangeDiamondsIndicator.class).size());
        // Buy button 1 must credit PRODUCT_1's diamonds and count one purchase, both in Storage
        // and on the enum constant.
        assertEquals(IAPProduct.PRODUCT_1.diamonds, Storage.getDiamonds());
        assertEquals(1, Storage.getPurchaseCount());
        assertEquals(1, IAPProduct.PRODUCT_1.purchaseCount);

        // The diamonds and both purchase counts must be loaded back after restart.
        restart();
        assertEquals(IAPProduct.PRODUCT_1.diamonds, Storage.getDiamonds());
        assertEquals(1, Storage.getPurchaseCount());
        assertEquals(1, IAPProduct.PRODUCT_1.purchaseCount);
    }

    @Test
    public void restoreCreditsOnlyWhatTheStoreReturns() {
        PurchaseManagerGoogleBilling billing = installBilling();
        Transaction bought = new Transaction();
        bought.setIdentifier(IAPProduct.PRODUCT_2.getKey());
        // The PRODUCT_2 transaction goes straight into the stub's list without a purchase, so only
        // a restore can credit it.
        billing.transactions.add(bought);
        RestoreButton restore = find(shop, RestoreButton.class);

        // With PAID false the stub restores an empty array, so nothing is credited.
        host.tap(restore);
        assertEquals(0, Storage.getDiamonds());

        PurchaseManagerGoogleBilling.PAID = true;
        host.frames(60);
        host.tap(restore);
        // With PAID true the restore returns the stored transaction, which must credit PRODUCT_2
        // once and show no toast.
        assertEquals(IAPProduct.PRODUCT_2.diamonds, Storage.getDiamonds());
        assertEquals(1, IAPProduct.PRODUCT_2.purchaseCount);
        assertTrue(toasts().isEmpty());
    }
}
