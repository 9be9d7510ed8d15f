/*
 * Defines the three diamond packs on sale and the store data kept for each. Every product is a
 * static constant, held both in listProducts for key lookup and in the fixed array from values().
 * PurchaseObserver overwrites their prices and the shared currencyCode with data from the store,
 * and PurchaseProcessor finds a product by key to credit its diamonds.
 */
package sk.garnorio.games.mazer.purchases;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.persistence.PrefKey;

public final class IAPProduct {

    /**
     * Shared by all products and replaced by each store currency code PurchaseObserver receives,
     * so the last product read decides it.
     */
    public static String currencyCode = "EUR";
    /**
     * Captured once at class load, so later changes to the default locale do not change price
     * formatting.
     */
    public static final Locale locale = Locale.getDefault();

    public static IAPProduct PRODUCT_0 = new IAPProduct(
            "maze_v1_diamonds_1", 100, 0, 0.99f, true, Message.PRODUCT_NAME_COFFEE, PrefKey.PURCHASE_COUNT_1);
    public static IAPProduct PRODUCT_1 = new IAPProduct(
            "maze_v1_diamonds_2", 200, 10, 1.99f, true, Message.PRODUCT_NAME_ICE_CREAM, PrefKey.PURCHASE_COUNT_2);
    public static IAPProduct PRODUCT_2 = new IAPProduct(
            "maze_v1_diamonds_3", 300, 25, 2.99f, true, Message.PRODUCT_NAME_LEMONADE, PrefKey.PURCHASE_COUNT_3);

    public static List<IAPProduct> listProducts = new ArrayList<IAPProduct>();
    static {
        listProducts.add(PRODUCT_0);
        listProducts.add(PRODUCT_1);
        listProducts.add(PRODUCT_2);
    }

    public String key;
    public int base;
    public int freePercent;
    public int diamonds;
    public PrefKey prefKey;
    public float price;
    public boolean consumable;
    public int purchaseCount;
    public Message productName;

    private IAPProduct(String key, int base, int free, float price, boolean consumable, Message productName, PrefKey prefKey) {
        this.key = key;
        this.base = base;
        this.freePercent = free;
        // base amount plus the free bonus percentage
        this.diamonds = (int)(base * (1 + freePercent / 100.0f));
        this.price = price;
        this.consumable = consumable;
        this.productName = productName;
        this.prefKey = prefKey;
        this.purchaseCount = 0;
    }

    public String getKey() {
        return key;
    }

    /**
     * Uses two decimals in the captured locale, so a price of 1.99 shows as "1,99" where a comma
     * is the decimal separator.
     */
    public String getLocalizedPriceNumberOnly() {
        return String.format(locale, "%.2f", price);
    }

    /**
     * Builds a new array on every call, in PRODUCT_0, PRODUCT_1, PRODUCT_2 order.
     */
    public static IAPProduct[] values() {
        return new IAPProduct[] {PRODUCT_0, PRODUCT_1, PRODUCT_2};
    }

    /**
     * Scans for an exact key match and returns null for an unknown or null key, which
     * PurchaseProcessor treats as nothing to credit.
     */
    public static IAPProduct getByKey(String key) {
        Iterator<IAPProduct> iterator = listProducts.iterator();
        while (iterator.hasNext()) {
            IAPProduct p = iterator.next();
            if (p.key.equals(key)) {
                return p;
            }
        }
        return null;
    }

    public Message getProductName() {
        return productName;
    }
}
