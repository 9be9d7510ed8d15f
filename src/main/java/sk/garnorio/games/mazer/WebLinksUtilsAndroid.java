/*
 * Android version of WebLinksUtils that opens the privacy policy and terms pages with an
 * ACTION_VIEW intent. The URL constants come from the WebLinksUtils interface, and the intent is
 * started from the activity given to the constructor.
 */
package sk.garnorio.games.mazer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import sk.garnorio.games.mazer.utils.WebLinksUtils;

public class WebLinksUtilsAndroid implements WebLinksUtils {

    /**
     * The launcher passes itself here, and both links start their intents from this activity.
     */
    Activity activity;


    public WebLinksUtilsAndroid(Activity activity){
        this.activity = activity;
    }


    @Override
    public void showPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL));
        activity.startActivity(browserIntent);
    }

    @Override
    public void showTerms() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_URL));
        activity.startActivity(browserIntent);
    }
}
