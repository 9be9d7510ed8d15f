/*
 * Platform hook that creates the purchase manager, called by PurchaseHelper.initPurchaseSystem.
 */
package sk.garnorio.games.mazer.purchases;

public interface PurchaseManagerInitialiser {
    void initPurchaseManager();
}
