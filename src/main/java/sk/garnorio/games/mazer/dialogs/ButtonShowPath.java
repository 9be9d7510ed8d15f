/*
 * Buys the solution path for a fixed diamond price, at most while the session's path flag is off.
 * With too few diamonds it opens the too-few-diamonds dialog instead.
 */
package sk.garnorio.games.mazer.dialogs;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Prices;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

public class ButtonShowPath extends AbstractButton {
    public ButtonShowPath(int x, int y) {
        super(x, y, Message.SHOW_PATH);
    }

    @Override
    void touchAction() {
        // When the path is already showing, the touch does nothing; this method does not set the
        // flag itself.
        if (!Session.showPath) {
            if (Storage.getDiamonds() < Prices.PATH_PRICE) {
                Ref.dialogsStage.showDialog(new FewDiamondsDialog());
            } else {
                Storage.decrementDiamonds(Prices.PATH_PRICE);
                // The toast gets the negative price so it displays a loss.
                Ref.toastUtils.showChangeDiamonds(-Prices.PATH_PRICE);
                SoundPlayer.playChangeDiamonds(false);
                Ref.path.showPath();
                // Leaves the dialog once the path is on screen.
                Ref.dialogsStage.performBackKeyAction();
            }
        }
    }
}
