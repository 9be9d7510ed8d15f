/*
 * Rate button: when the network is reachable it opens the rate-game prompt and records the game as
 * rated; otherwise it shows a check-network toast.
 */
package sk.garnorio.games.mazer.dialogs;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Message;

public class ButtonGoToProductPage extends AbstractButton {
    public ButtonGoToProductPage(int x, int y) {
        super(x, y, Message.RATE);
    }

    @Override
    void touchAction() {
        if (Ref.networkUtils != null && Ref.networkUtils.isConnectedToNetwork()) {
            // With no rate helper nothing happens and the rated flag stays unchanged; when there
            // is one, the game is marked rated as soon as the prompt is shown.
            if (Ref.rateGameUtils != null) {
                Ref.rateGameUtils.showRateGame();
                Storage.setRated(true);
                Storage.save();
            }
        } else {
            Ref.toastUtils.showToast(Message.TOAST_CHECK_NETWORK);
        }
    }
}
