/*
 * Offers more zooms when the player has run out: a 760×420 dialog with the wallet, a title filled
 * with the maximum zoom count, and two purchase panels (1 zoom at the lower price, 3 at the
 * higher). Closing it in any way clears the session pause flag.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Prices;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;

public class BuyZoomDialog extends AbstractDialog {
    public BuyZoomDialog() {
        setShowWallet(true);
        init(760, 420);
        showCloseButton();
        BitmapTextActor text1 = new BitmapTextActor(AssetHome.fnt_exo_30, Message.NO_MORE_ZOOM_TITLE, Vars.ZOOM_MAX_COUNT);
        text1.setPosition(width / 2, height - 38);
        text1.setHorizontalAlign(Align.center);
        addActor(text1);
        // The panels are bottom-centred at a quarter and three quarters of the width: with width
        // 760 at x 190 and 570, y 10.
        addActor(new BuyZoomPanel(getWidth() / 4, 10, 1, Prices.ZOOMS_PRICE_MIN));
        addActor(new BuyZoomPanel(getWidth() / 4 * 3, 10, 3, Prices.ZOOMS_PRICE_MAX));
        SoundPlayer.playFew();
    }

    @Override
    public void afterClose() {
        // The base close handling runs first, then the session pause is cleared.
        super.afterClose();
        Session.pause = false;
    }
}
