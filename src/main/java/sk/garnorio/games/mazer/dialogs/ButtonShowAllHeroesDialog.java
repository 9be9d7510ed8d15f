/*
 * Button labelled with the hero message that opens the dialog listing all heroes.
 */
package sk.garnorio.games.mazer.dialogs;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.Message;

public class ButtonShowAllHeroesDialog extends AbstractButton {
    public ButtonShowAllHeroesDialog(int x, int y) {
        super(x, y, Message.HERO);
    }

    @Override
    void touchAction() {
        Ref.dialogsStage.showDialog(new AllHeroesDialog());
    }
}
