package sk.garnorio.games.mazer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import sk.garnorio.games.mazer.utils.AbstractRateGameUtils;

/**
 * Opens the game's store page through an ACTION_VIEW intent, as WebLinksUtilsAndroid opens its
 * pages.
 */
public class RateGameUtils implements AbstractRateGameUtils {

    Activity activity;

    public RateGameUtils(Activity activity){
        this.activity = activity;
    }

    @Override
    public void showRateGame() {
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PACKAGE_NAME));
        activity.startActivity(storeIntent);
    }
}
