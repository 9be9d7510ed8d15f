/*
 * Builds a fixed 900 by 620 legal-agreements dialog with a title, a notice text block, two link
 * buttons, an acceptance line and an OK button. The privacy link opens
 * Ref.webLinksUtils.showPrivacyPolicy() and the terms link opens showTerms(). The links and the
 * acceptance line are all positioned relative to the top edge of the OK button, so moving that
 * button moves them with it. The dialog turns off back-button listening and hides its close
 * button, so its own setup offers no back-key or close-button exit.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.ButtonLink;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;

public class PrivacyDialog extends AbstractDialog {

    public PrivacyDialog() {
        // The layout below is computed from the dialog's width and height, so init runs before
        // anything is positioned.
        init(900, 620);

        BitmapTextActor title = new BitmapTextActor("LEGAL AGREEMENTS", AssetHome.fnt_exo_30);
        title.setPosition(width / 2, height - 38);
        title.setHorizontalAlign(Align.center);
        addActor(title);

        String text = "THIS GAME IS FREE TO DOWNLOAD AND PLAY, BUT SOME GAME ITEMS CAN BE PURCHASED\n" +
                "FOR REAL MONEY. TO DISABLE THIS FEATURE, TURN OFF IN-APP PURCHASES\n" +
                "IN YOUR DEVICE SETTINGS.\n" +
                "\n" +
                "TO GIVE YOU THE BEST GAME EXPERIENCE POSSIBLE WE COLLECT A RANGE OF DATA\n" +
                "FROM YOU. IF YOU WANT TO KNOW MORE ABOUT WHAT DATA WE COLLECT\n" +
                "AND HOW WE PROCESS IT, VISIT THE FOLLOWING LINK:";

        BitmapTextActor bodyText = new BitmapTextActor(text, AssetHome.fnt_exo_14);
        bodyText.setPosition(getWidth() / 2, getHeight() - 100);

        addActor(bodyText);

        ButtonPrivacyPolicyOK bok = new ButtonPrivacyPolicyOK((int) getWidth() / 2, 70, "OK");
        addActor(bok);

        BitmapTextActor acceptNotice = new BitmapTextActor("TAP OK TO ACCEPT OUR TERMS AND PRIVACY POLICY", AssetHome.fnt_exo_14);
        acceptNotice.setColor(Color.WHITE);
        // Offsets above the OK button's top edge stack the lines from bottom to top: the
        // acceptance notice at +30, the terms link at +90 and the privacy link at +160.
        acceptNotice.setPosition(getWidth() / 2, bok.getY(Align.top) + 30);

        addActor(acceptNotice);

        ButtonLink blPrivacy = new ButtonLink("PRIVACY POLICY");
        blPrivacy.setPosition(getWidth() / 2, bok.getY(Align.top) + 160, Align.center);
        // The touch area is sized from the link's own measured width and height, so longer link
        // text gets a wider hit area.
        blPrivacy.addListener(new TouchUpListener(blPrivacy.getWidth(), blPrivacy.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.webLinksUtils.showPrivacyPolicy();
            }
        });

        addActor(blPrivacy);

        ButtonLink blTerms = new ButtonLink("TERMS AND CONDITIONS");
        blTerms.setPosition(getWidth() / 2, bok.getY(Align.top) + 90, Align.center);
        blTerms.addListener(new TouchUpListener(blTerms.getWidth(), blTerms.getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.webLinksUtils.showTerms();
            }
        });

        addActor(blTerms);

        // The back key is ignored and the close button is hidden, so neither can dismiss the
        // dialog.
        setListeningOnBackButton(false);

        hideCloseButton();

    }

    /**
     * Left empty so the dialog opens without the usual open sound.
     */
    @Override
    protected void playOpenSound() {

    }

    /**
     * Nothing needs tidying after this dialog closes.
     */
    @Override
    public void afterClose() {

    }
}
