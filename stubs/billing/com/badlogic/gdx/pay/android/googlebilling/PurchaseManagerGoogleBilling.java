/*
 * Stand-in for gdx-pay's Google Play billing manager (gdx-pay-android-googlebilling is not served
 * here). No store is reached: it installs at once, reports the configured offers with a currency
 * and no price, and answers unpaid: a purchase ends cancelled and a restore finds nothing.
 * Only a test may set PAID, which makes purchases go through and restores return them.
 */
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PurchaseManagerGoogleBilling implements PurchaseManager {

    public static boolean PAID = false;

    public final List<Transaction> transactions = new ArrayList<>();
    private PurchaseObserver observer;
    private PurchaseManagerConfig config;

    public PurchaseManagerGoogleBilling(Activity activity) {
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public void purchase(String identifier) {
        if (!PAID) {
            observer.handlePurchaseCanceled();
            return;
        }
        Transaction transaction = new Transaction();
        transaction.setIdentifier(identifier);
        transaction.setStoreName(storeName());
        transaction.setPurchaseTime(new Date());
        transactions.add(transaction);
        observer.handlePurchase(transaction);
    }

    @Override
    public void purchaseRestore() {
        observer.handleRestore(PAID ? transactions.toArray(new Transaction[0]) : new Transaction[0]);
    }

    @Override
    public Information getInformation(String identifier) {
        if (config == null || config.getOffer(identifier) == null) return Information.UNAVAILABLE;
        return Information.newBuilder().localName(identifier).priceCurrencyCode("EUR").build();
    }
}
