/*
 * Stacks modal dialogs on their own stage. Showing the first dialog saves the current input
 * processor and routes input here; closing the last one restores it. Dialogs are kept in the order
 * shown, and the newest one gets the back key. After each change a diamond wallet actor is created
 * or removed, depending on whether any open dialog asks for it. A processing overlay is added and
 * removed separately from the dialog list.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.dialogs.AbstractDialog;
import sk.garnorio.games.mazer.dialogs.ProcessingDialog;
import sk.garnorio.games.mazer.stages.common.WalletDiamonds;

public class DialogsStage extends AbstractStage {

    /**
     * Processor that was active before the first dialog opened. It is null while no dialog is
     * open, which also marks that input has not been redirected yet.
     */
    InputProcessor lastInputProcessor;

    WalletDiamonds wallet = null;

    List<AbstractDialog> dialogs = new ArrayList<>();

    ProcessingDialog processingDialog = new ProcessingDialog();

    public DialogsStage(Viewport viewport) {
        super(viewport);
    }

    @Override public void activate() {}

    /**
     * The wallet is shown if at least one open dialog wants it. It is created once and kept while
     * needed, then removed and dropped when no dialog wants it.
     */
    public void showOrHideWallet() {

        boolean show = false;
        for (AbstractDialog ad : dialogs) {
            if (ad.isShowWallet()) {
                show = true;
            }
        }

        if (show) {
            if (wallet == null) {
                wallet = new WalletDiamonds();
                addActor(wallet);
            }
        } else {
            if (wallet != null) {
                wallet.remove();
                wallet = null;
            }
        }
    }

    public void showDialog(AbstractDialog dialog) {
        if (dialog != null) {
            dialogs.add(dialog);
            // Only the first dialog saves the processor. Saving again would capture this stage and
            // lose the processor to restore.
            if (lastInputProcessor == null) {
                lastInputProcessor = Gdx.input.getInputProcessor();
                Gdx.input.setInputProcessor(this);
            }
            addActor(dialog);

            showOrHideWallet();
        }
    }

    public void closeTopDialog(AbstractDialog dialog) {

        // A dialog that is not in the list is not removed, but the input restore and the wallet
        // check below still run.
        if (dialogs.contains(dialog)) {
            dialogs.remove(dialogs.indexOf(dialog));
            dialog.remove();
        }

        if (dialogs.isEmpty() && lastInputProcessor != null) {

            Gdx.input.setInputProcessor(lastInputProcessor);
            lastInputProcessor = null;
        }

        showOrHideWallet();
    }

    public void closeAllDialogs() {
        for (AbstractDialog d : dialogs) {
            d.remove();
        }
        dialogs.clear();
        // The list is always empty after clear, so only the saved processor decides whether input
        // is handed back.
        if (dialogs.isEmpty() && lastInputProcessor != null) {

            Gdx.input.setInputProcessor(lastInputProcessor);
            lastInputProcessor = null;
        }

        showOrHideWallet();
    }

    public boolean performBackKeyAction(boolean forced) {
        if (!dialogs.isEmpty()) {
            // The last entry is the most recently shown dialog, so only the top dialog handles the
            // back key.
            return dialogs.get(dialogs.size() - 1).backButtonKeyAction(forced);
        }
        return false;
    }

    @Override public boolean performBackKeyAction() {
        return performBackKeyAction(false);
    }

    /**
     * The processing overlay is not in the dialogs list, so it does not redirect input, change the
     * wallet or take the back key.
     */
    public void showProcessing() {
        addActor(processingDialog);
    }

    public void hideProcessing() {
        processingDialog.remove();
    }

    public boolean isDisplayedAnyDialog() {
        return dialogs.size() > 0;
    }
}
