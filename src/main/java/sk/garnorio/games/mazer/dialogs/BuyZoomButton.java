/*
 * Sells a bundle of zooms for a fixed diamond price when the session has none left. With too few
 * diamonds it opens the too-few-diamonds dialog; if zooms remain it only closes the dialog and
 * charges nothing. A purchase plays one pair of sounds per zoom, adds the zooms to the session
 * count, charges, saves, shows a toast and closes the dialog.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

public class BuyZoomButton extends AbstractButtonWithDiamondPrice {
    private int zoomCount;

    public BuyZoomButton(int x, int y, int zoomCount, int price) {
        super(x, y, Message.BUY, price);
        this.zoomCount = zoomCount;
    }

    @Override
    void touchAction() {
        if (Storage.getDiamonds() < getPrice()) {
            Ref.dialogsStage.showDialog(new FewDiamondsDialog());
        } else {
            // The player still has zooms, so the dialog closes without a sale.
            if (Session.zoomCount > 0) {
                Ref.dialogsStage.performBackKeyAction();
            } else {
                // Delay 0, interval 0.25 s and zoomCount − 1 repeats run the task zoomCount times:
                // for 3 zooms at 0, 0.25 and 0.5 s.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        SoundPlayer.playBuyZoom();
                        SoundPlayer.playZoomFound();
                    }
                }, 0, 0.25f, zoomCount - 1);
                // The lower bound lifts the result to at least zoomCount, and the upper bound caps
                // it at the maximum: from 0 with 3 zooms the count becomes 3.
                Session.zoomCount = MathUtils.clamp(Session.zoomCount + zoomCount, zoomCount, Vars.ZOOM_MAX_COUNT);
                Storage.decrementDiamonds(getPrice());
                Storage.save();
                Ref.toastUtils.showAddZoom(zoomCount);
                Ref.dialogsStage.performBackKeyAction();
            }
        }
    }

    /**
     * Empty, so there is no button sound; the scheduled sounds play instead.
     */
    @Override
    protected void playButtonSoundTouchUp() {
    }
}
