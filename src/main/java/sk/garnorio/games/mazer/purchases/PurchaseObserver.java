/*
 * Receives store callbacks and writes their results into shared state. On install it copies each
 * product's store price into IAPProduct, records the currency code, marks PurchaseHelper
 * initialised only if all products returned a currency code, and asks an open shop dialog to
 * reload. Purchase and restore results go to PurchaseProcessor, and each result or error hides the
 * processing overlay. These handlers act only once the game is initialised; before that the event
 * is dropped.
 */
package sk.garnorio.games.mazer.purchases;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.Transaction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.Message;

public class PurchaseObserver implements com.badlogic.gdx.pay.PurchaseObserver {

    /**
     * Matches a number with an optional dot or comma, such as "2.99" or "1,99".
     */
    private Pattern pattern = Pattern.compile("[0-9]*\\.?,?[0-9]+");
    private PurchaseProcessor pp = new PurchaseProcessor();

    @Override
    public void handleInstall() {

        int numSuccess = 0;
        for (IAPProduct p : IAPProduct.values()) {
            Information i = Ref.purchaseHelper.getInformation(p);
            if (i != null) {
                if (i.getPriceInCents() != null) {
                    // For example, 199 cents becomes a price of 1.99.
                    p.price = i.getPriceInCents() / 100.0f;
                } else if (i.getLocalPricing() != null) {
                    // take the last number found in the localized price text
                    String price = "0.0";
                    Matcher m = pattern.matcher(i.getLocalPricing());
                    while (m.find()) {
                        price = m.group();
                    }
                    p.price = Float.parseFloat(price.replaceAll(",", "."));
                }
                if (i.getPriceCurrencyCode() != null) {
                    IAPProduct.currencyCode = i.getPriceCurrencyCode();
                    numSuccess++;
                }
            }
        }
        // Cleared even after partial success, so initPurchaseSystem can try again.
        Ref.purchaseHelper.initialisationInProgress = false;
        // One product without a currency code leaves the system uninitialised, which blocks
        // purchase and restore.
        if (numSuccess == IAPProduct.values().length) {
            Ref.purchaseHelper.initialised = true;
            if (Ref.shopDialog != null) {
                Ref.shopDialog.reload(true);
            }
        }
    }

    @Override
    public void handleInstallError(Throwable e) {
        Ref.purchaseHelper.initialised = false;
        Ref.purchaseHelper.initialisationInProgress = false;
    }

    @Override
    public void handleRestore(Transaction[] transactions) {
        if (Ref.game != null && Ref.game.gameInitialised) {
            Ref.dialogsStage.hideProcessing();
            if (transactions != null && transactions.length > 0) {
                for (Transaction t : transactions) {
                    // Each restored transaction goes through the same crediting path as a new
                    // purchase.
                    pp.processPurchase(t.getIdentifier());
                }
            }
        }
    }

    @Override
    public void handleRestoreError(Throwable e) {
        if (Ref.game != null && Ref.game.gameInitialised) {
            Ref.dialogsStage.hideProcessing();
            Ref.toastUtils.showToast(Message.TOAST_RESTORE_ERROR, Message.TOAST_CHECK_NETWORK);
        }
    }

    @Override
    public void handlePurchase(Transaction transaction) {
        if (Ref.game != null && Ref.game.gameInitialised) {
            Ref.dialogsStage.hideProcessing();
            pp.processPurchase(transaction.getIdentifier());
        }
    }

    @Override
    public void handlePurchaseError(Throwable e) {
        if (Ref.game != null && Ref.game.gameInitialised) {
            Ref.dialogsStage.hideProcessing();
            Ref.toastUtils.showToast(Message.TOAST_PURCHASE_ERROR, Message.TOAST_CHECK_NETWORK);
        }
    }

    @Override
    public void handlePurchaseCanceled() {
        if (Ref.game != null && Ref.game.gameInitialised) {
            Ref.dialogsStage.hideProcessing();
        }
    }

}
