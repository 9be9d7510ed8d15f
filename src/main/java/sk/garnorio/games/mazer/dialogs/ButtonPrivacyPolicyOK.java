/*
 * Confirms the privacy policy by setting an in-memory flag and closing every open dialog.
 */
package sk.garnorio.games.mazer.dialogs;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Storage;

public class ButtonPrivacyPolicyOK extends AbstractButton {
    public ButtonPrivacyPolicyOK(int x, int y, String message) {
        super(x, y, message);
    }

    @Override
    void touchAction() {
        // Written straight to the static field; this method makes no save call.
        Storage.privacyPolicyOK = true;
        Ref.dialogsStage.closeAllDialogs();
    }
}
