/*
 * Checks a freshly loaded game from the home stage. The class extends GameTest rather than
 * MenuTest, so the privacy dialog starts open and each test that needs the home stage calls
 * acceptPrivacy() itself. Links and the rate button are checked through the view intents they
 * start, read from Robolectric's shadow of the launcher activity. Network loss is simulated by
 * clearing the shadowed connectivity manager's active network. Consent, sound, language and
 * diamonds are changed by taps or through Storage, and where a test restarts they must read back
 * the same.
 */
package sk.garnorio.games.mazer.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sk.garnorio.games.mazer.host.GameHost.dialogs;
import static sk.garnorio.games.mazer.host.GameHost.find;
import static sk.garnorio.games.mazer.host.GameHost.findAll;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import org.junit.Test;

import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.ButtonLink;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.ButtonGoToProductPage;
import sk.garnorio.games.mazer.dialogs.ButtonPrivacyPolicyOK;
import sk.garnorio.games.mazer.dialogs.DialogCloseButton;
import sk.garnorio.games.mazer.dialogs.LanguagesDialog;
import sk.garnorio.games.mazer.dialogs.PrivacyDialog;
import sk.garnorio.games.mazer.dialogs.RateDialog;
import sk.garnorio.games.mazer.dialogs.SetLanguageButton;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.Languages;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.host.GameHost;
import sk.garnorio.games.mazer.host.GameTest;
import sk.garnorio.games.mazer.stages.common.ButtonBack;
import sk.garnorio.games.mazer.stages.home.ButtonLang;
import sk.garnorio.games.mazer.stages.home.ButtonPlay;
import sk.garnorio.games.mazer.stages.home.ButtonRateStar;
import sk.garnorio.games.mazer.stages.home.ButtonSound;
import sk.garnorio.games.mazer.stages.worlds.WorldModeBox;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.TexUtils;
import sk.garnorio.games.mazer.utils.WebLinksUtils;

public class HomeMenuTest extends GameTest {

    @Test
    public void loadingEndsOnTheHomeScreenWithThePrivacyDialog() {
        // Loading must end with the home screen active, the home stage on top and the privacy
        // dialog as the only dialog.
        assertSame(Ref.game.getHomeScreen(), Ref.game.getScreen());
        assertEquals(HomeStagesEnum.HOME, Ref.stagesManager.topStage);
        assertEquals(1, dialogs().size());
        assertTrue(dialogs().get(0) instanceof PrivacyDialog);
    }

    @Test
    public void legalConsentIsStoredAndItsLinksOpenPages() {
        PrivacyDialog dialog = (PrivacyDialog) dialogs().get(0);
        List<ButtonLink> links = findAll(dialog, ButtonLink.class);
        // The first link must start a view intent for the privacy policy URL and the second one
        // for the terms URL.
        host.tap(links.get(0));
        assertEquals(WebLinksUtils.PRIVACY_POLICY_URL, nextPage().getDataString());
        host.frames(70);
        host.tap(links.get(1));
        assertEquals(WebLinksUtils.TERMS_URL, nextPage().getDataString());

        // Accepting closes the dialog, and after a restart the stored consent keeps it from being
        // shown again.
        acceptPrivacy();
        assertTrue(dialogs().isEmpty());
        restart();
        assertTrue(Storage.privacyPolicyOK);
        assertTrue(dialogs().isEmpty());
    }

    @Test
    public void buttonWithoutALabelTakesTheTextSetLater() {
        // Built with a null label and attached to no stage. The two setText calls must end with
        // one text actor holding the dictionary text of the last message, so the second call
        // replaces the label instead of adding another.
        ButtonPrivacyPolicyOK button = new ButtonPrivacyPolicyOK(0, 0, null);
        button.setText("OK");
        button.setText(Message.RATE);
        List<BitmapTextActor> labels = findAll(button, BitmapTextActor.class);
        assertEquals(1, labels.size());
        assertEquals(Dictionary.get(Message.RATE), labels.get(0).getText());
    }

    private Intent nextPage() {
        // Robolectric's getNextStartedActivity takes the oldest started intent off its queue and
        // returns null when there is none. Each call therefore consumes one page opening, and if
        // no page was opened the test fails here with an exception.
        Intent intent = shadowOf(host.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void soundButtonTogglesTheSettingAndItsIcon() {
        acceptPrivacy();
        ButtonSound button = find(stage(HomeStagesEnum.HOME), ButtonSound.class);
        assertTrue(Storage.isSoundOn());
        host.tap(button);
        assertFalse(Storage.isSoundOn());
        // assertSame requires the icon to be the very TextureRegion that TexUtils returns for the
        // off icon, not just an equal one.
        assertSame(TexUtils.getTextureRegion(RegionHome.ICON_SOUND_OFF), soundIcon(button));
        host.tap(button);
        assertTrue(Storage.isSoundOn());
        assertSame(TexUtils.getTextureRegion(RegionHome.ICON_SOUND_ON), soundIcon(button));
    }

    private static Object soundIcon(ButtonSound button) {
        // The first Image inside the button is taken as the icon; a drawable other than
        // TextureRegionDrawable makes the cast fail.
        return ((TextureRegionDrawable) findAll(button, Image.class).get(0).getDrawable()).getRegion();
    }

    @Test
    public void chosenLanguageIsStoredAndUsedAfterARestart() {
        acceptPrivacy();
        // Read before the language changes, so it holds the default text that is checked as PLAY
        // below.
        String english = Dictionary.get(Message.PLAY);
        host.tap(find(stage(HomeStagesEnum.HOME), ButtonLang.class));
        LanguagesDialog dialog = (LanguagesDialog) dialogs().get(0);
        // Picks the language button by the enum's ordinal, which relies on the dialog listing its
        // buttons in Languages order.
        host.tap(findAll(dialog, SetLanguageButton.class).get(Languages.GERMAN.ordinal()));
        assertEquals(Languages.GERMAN.getId(), Storage.getLanguageId());
        host.tap(find(dialog, DialogCloseButton.class));
        host.frames(20);
        // Closing the dialog after a language change must show at least one toast within 20
        // frames.
        assertFalse(GameHost.toasts().isEmpty());

        restart();
        assertEquals(Languages.GERMAN.getId(), Storage.getLanguageId());
        assertEquals("PLAY", english);
        assertEquals("SPIELEN", Dictionary.get(Message.PLAY));
    }

    @Test
    public void rateOpensTheStorePageOrTellsOfTheMissingNetwork() {
        acceptPrivacy();
        ConnectivityManager connectivity = (ConnectivityManager) host.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the second attempt.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        host.tap(find(stage(HomeStagesEnum.HOME), ButtonRateStar.class));
        host.tap(find(dialogs().get(0), ButtonGoToProductPage.class));
        // With no active network the store page is not opened: exactly one toast appears and the
        // game stays unrated.
        assertEquals(1, GameHost.toasts().size());
        assertFalse(Storage.isRated());

        Ref.toastUtils.closeAllToasts();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        host.frames(70);
        host.tap(find(dialogs().get(0), ButtonGoToProductPage.class));
        // Once the network is back, the tap must open the store page for the game's package and
        // mark the game rated, with RateDialog still open.
        assertEquals("market://details?id=sk.garnorio.games.mazer", nextPage().getDataString());
        assertTrue(Storage.isRated());
        assertTrue(dialogs().get(0) instanceof RateDialog);
    }

    @Test
    public void navigationGoesToWorldsLevelsAndBackAndBackKeyOnHomeExits() {
        acceptPrivacy();
        host.tap(find(stage(HomeStagesEnum.HOME), ButtonPlay.class));
        assertEquals(HomeStagesEnum.WORLDS, Ref.stagesManager.topStage);
        host.tap(findAll(Ref.game.getHomeScreen().getStage(HomeStagesEnum.WORLDS).getRoot(), WorldModeBox.class).get(0));
        assertEquals(HomeStagesEnum.LEVELS, Ref.stagesManager.topStage);
        host.tap(find(Ref.game.getHomeScreen().getStage(HomeStagesEnum.LEVELS).getRoot(), ButtonBack.class));
        assertEquals(HomeStagesEnum.WORLDS, Ref.stagesManager.topStage);
        // The back key returns from worlds to home, and on home the activity must not be finishing
        // yet.
        host.pressBack();
        assertEquals(HomeStagesEnum.HOME, Ref.stagesManager.topStage);
        assertFalse(host.launcher.isFinishing());
        host.pressBack();
        // Runs the main looper's pending tasks, so anything queued by the second back press has
        // run before isFinishing is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(host.launcher.isFinishing());
    }

    @Test
    public void stateSavedOnPauseIsLoadedAfterANewStart() {
        acceptPrivacy();
        // Diamonds and language are set directly in Storage and must be loaded back, along with
        // the consent, after a new start.
        Storage.incrementDiamondsByNumber(123);
        int diamonds = Storage.getDiamonds();
        Storage.setLanguageId(Languages.SLOVAK.getId());
        restart();
        assertEquals(diamonds, Storage.getDiamonds());
        assertEquals(Languages.SLOVAK.getId(), Storage.getLanguageId());
        assertTrue(Storage.privacyPolicyOK);
    }
}
