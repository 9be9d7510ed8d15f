/*
 * Turns a completed transaction's product key into in-game rewards. Unknown keys are ignored, and
 * consumable products add their diamonds, raise the purchase count, save, and notify the player.
 */
package sk.garnorio.games.mazer.purchases;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

public class PurchaseProcessor {

    public void processPurchase(String productKey) {
        IAPProduct p = IAPProduct.getByKey(productKey);
        if (p != null) {
            if (p.consumable) {
                processConsumablePurchase(p);
            } else {
                processNonConsumablePurchase(p);
            }
        }
    }

    private void processNonConsumablePurchase(IAPProduct p) { }

    private void processConsumablePurchase(IAPProduct p) {
        // Products worth no diamonds grant nothing and are not counted.
        if (p.diamonds > 0) {
            Storage.incrementDiamondsByNumber(p.diamonds);
            Storage.incrementPurchase(p);
            // Saves once after both increments, so the diamond total and the purchase count are
            // written together.
            Storage.save();
            Ref.toastUtils.showChangeDiamonds(p.diamonds);
            SoundPlayer.playChangeDiamonds(true);
        }
    }

}
