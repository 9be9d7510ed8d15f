/*
 * Shop button that runs the dialogs stage's back-key action and then opens a new shop dialog.
 */
package sk.garnorio.games.mazer.dialogs;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.Message;

public class ButtonGoToShop extends AbstractButton {
    public ButtonGoToShop(int x, int y) {
        super(x, y, Message.GO_TO_SHOP);
    }

    @Override
    void touchAction() {
        Ref.dialogsStage.performBackKeyAction();
        Ref.dialogsStage.showDialog(new ShopDialog());
    }
}
