/*
 * Gates the store behind two flags shared with PurchaseObserver. initPurchaseSystem asks the
 * platform initialiser to create Ref.purchaseManager and marks setup as running; the observer
 * clears that mark when setup ends and sets initialised only if every product reported store data.
 * Purchase and restore go ahead only when the system is fully initialised, and otherwise a toast
 * tells the player to check the network. The static config builders register the product keys for
 * each store.
 */
package sk.garnorio.games.mazer.purchases;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManagerConfig;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.persistence.EncryptUtils;

public class PurchaseHelper {

    /**
     * Stays true from the setup request until PurchaseObserver reports install success or error,
     * so repeated calls do not start setup twice.
     */
    public boolean initialisationInProgress = false;
    public boolean initialised = false;

    /**
     * Does nothing while setup is running, once fully initialised, or when no platform initialiser
     * is set; because a partial install clears the running flag, a later call retries.
     */
    public void initPurchaseSystem() {
        if (!isFullyInitialised() && !initialisationInProgress && Ref.purchaseManagerInitialiser != null) {
            initialisationInProgress = true;
            Ref.purchaseManagerInitialiser.initPurchaseManager();
        }
    }

    public boolean isFullyInitialised() {
        return Ref.purchaseManager != null && initialised && Ref.purchaseManager.installed();
    }

    /**
     * The processing overlay shown here is hidden by PurchaseObserver's purchase, purchase error
     * and cancel handlers.
     */
    public void purchase(IAPProduct product) {
        if (isFullyInitialised()) {
            Ref.dialogsStage.showProcessing();
            Ref.purchaseManager.purchase(product.getKey());
        } else {
            Ref.toastUtils.showToast(Message.TOAST_PURCHASE_SYSTEM_DISABLED, Message.TOAST_CHECK_NETWORK);
        }
    }

    public void restore() {
        if (isFullyInitialised()) {
            Ref.purchaseManager.purchaseRestore();
        } else {
            Ref.toastUtils.showToast(Message.TOAST_PURCHASE_SYSTEM_DISABLED, Message.TOAST_CHECK_NETWORK);
        }
    }

    public Information getInformation(IAPProduct product) {
        // Returns null before the manager exists, which handleInstall skips as a product with no
        // data.
        return Ref.purchaseManager != null ? Ref.purchaseManager.getInformation(product.getKey()) : null;
    }

    public static PurchaseManagerConfig getConfigAndroid() {
        PurchaseManagerConfig config = getConfigBase();
        String publicKeyEncrypted =
                "ZPXTQmziiBFAokRsFE7NRSewN6yIHA7UglyDrNE2EZmDWVuSQR8mYv4nSzcZRFM1i08hBmQ9fPImFNRzrcSyNZkc8c9RoqoA6BS0qzikteyEo8RmhKTtM6jHlfRudRZbiF2XyU12/UuUc/VjlBEoIp/ebQSaVHIvDE4Uf2K17wogPQ5/xn+S4qKrxhHsuKA6S+frgp1VudXtgQ9jDLW4QdKP4sIAF+vPI92EXtNANqgImSP1cCduDtCrryDldI+ZCXVRCGztgBXVHr3mPlbqL54Y++sGN7vKqGW68Kc4vIJ65QtXffLgYCSidexNs/J5uzMF2IUYd1twGS4fIyhfTSyGBYHCcuh1xdlM8yoFFAMJVe20fVky+EgWQzHFykt81ahKHyPl3whEy0UsTQgF9Ls+5RiTHwvEarOCsZm/+OHumCd6ygX0hP4OyIUtnDZbojPvk0WpcW5CK4IWgVeSIRXytOJR7qTkCAY8fv9/iWvHf2uYmi/MWcIIkC4F7X35NkyPi/EYQO7CEI0UjolC1AjUMA8uXtlY";
        String publicKeyDecrypted;
        try {
            // A decryption failure is rethrown unchecked carrying only the message, so no Android
            // config is returned.
            publicKeyDecrypted = EncryptUtils.decryptIAP(publicKeyEncrypted);
        } catch(Exception e) {
            throw new RuntimeException(e.getLocalizedMessage());
        }
        config.addStoreParam("GooglePlay", publicKeyDecrypted);
        return config;
    }

    public static PurchaseManagerConfig getConfigIOS() {
        PurchaseManagerConfig config = getConfigBase();
        config.addStoreParam("AppleiOS", "none");
        return config;
    }

    private static PurchaseManagerConfig getConfigBase() {
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        // All three keys are registered as consumable offers, in the same order as
        // IAPProduct.values().
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_0.getKey()));
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_1.getKey()));
        config.addOffer(new Offer().setType(OfferType.CONSUMABLE).setIdentifier(IAPProduct.PRODUCT_2.getKey()));
        return config;
    }
}
