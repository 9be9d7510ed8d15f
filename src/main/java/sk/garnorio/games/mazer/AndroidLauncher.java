/*
 * Android entry activity that prepares shared platform services and then starts the libGDX game.
 * onCreate initialises encryption and fills the static registry Ref with Android-backed helpers,
 * including this activity as the purchase-manager initialiser. Only after that does it hand a new
 * MazerGame to initialize, so those Ref fields are already set when the game's create runs. The
 * game runs with immersive mode and a wake lock, so system bars stay hidden and the screen stays
 * on. initPurchaseManager may be called more than once: each call replaces the previous Google
 * Billing manager in Ref.
 */
package sk.garnorio.games.mazer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

import sk.garnorio.games.mazer.persistence.EncryptUtils;
import sk.garnorio.games.mazer.purchases.PurchaseHelper;
import sk.garnorio.games.mazer.purchases.PurchaseManagerInitialiser;
import sk.garnorio.games.mazer.purchases.PurchaseObserver;
import sk.garnorio.games.mazer.utils.NetworkUtils;

public class AndroidLauncher extends AndroidApplication implements PurchaseManagerInitialiser{

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EncryptUtils.init();
        Ref.networkUtils = getNetworkUtils();
        Ref.rateGameUtils = new RateGameUtils(this);
        Ref.purchaseManagerInitialiser = this;
        Ref.webLinksUtils = new WebLinksUtilsAndroid(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useImmersiveMode = true;
        config.useWakelock = true;
		initialize(new MazerGame(), config);
	}

    private NetworkUtils getNetworkUtils(){
        return new NetworkUtils(){
            @Override
            public boolean isConnectedToNetwork() {
                // A null active network means no connection, and a network that is still
                // connecting already counts as connected.
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            }
        };
    }

    @Override
    public void initPurchaseManager() {
        PurchaseManagerConfig config = PurchaseHelper.getConfigAndroid();
        // Disposes the existing manager before replacing it, so repeated initialisation never
        // leaves an old manager running beside the new one.
        if (Ref.purchaseManager != null){
            Ref.purchaseManager.dispose();
        }
        Ref.purchaseManager = new PurchaseManagerGoogleBilling(this);
        // The true flag asks gdx-pay to fetch product information automatically once installation
        // finishes.
        Ref.purchaseManager.install(new PurchaseObserver(), config, true);
    }
}
