/*
 * A stage that shows toast dialogs and short-lived indicator actors on top of the game. While at
 * least one toast is open, this stage takes over Gdx input, saving the previous input processor
 * and restoring it when the last toast closes. Toasts are kept in opening order, so closing and
 * the back key act on the newest one. Indicators are added as plain actors; only the search
 * indicator is tracked, so that a new one replaces the old one.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.actors.AddZoomIndicator;
import sk.garnorio.games.mazer.actors.ChangeDiamondsIndicator;
import sk.garnorio.games.mazer.actors.SecondsIndicator;
import sk.garnorio.games.mazer.actors.WhatToSearchIndicator;
import sk.garnorio.games.mazer.dialogs.ToastDialog;
import sk.garnorio.games.mazer.enums.Message;

public class ToastUtils extends AbstractStage {

    /**
     * Input processor that was active before the first toast opened; it is non-null exactly while
     * toasts hold input on this stage.
     */
    InputProcessor lastInputProcessor;

    /**
     * Open toasts, oldest first; the last element is the top toast that closeTopToast and the back
     * key act on.
     */
    List<ToastDialog> toasts;

    WhatToSearchIndicator whatToSearchIndicator;

    public ToastUtils(Viewport viewport) {
        super(viewport);
        toasts = new ArrayList<>();
    }

    @Override
    public void activate() {

    }

    public void showToast(Message... message) {
        showToast(new ToastDialog(message));
    }

    public void showToast(ToastDialog toast) {
        if (toast != null) {
            // skip toasts whose content is already shown
            for (ToastDialog t : toasts) if (toast.equalsContent(t)) return;
            toasts.add(toast);
            // Only the first open toast swaps input; later toasts leave the saved processor alone,
            // so restoring returns to the pre-toast processor rather than to this stage.
            if (lastInputProcessor == null) {
                lastInputProcessor = Gdx.input.getInputProcessor();
                Gdx.input.setInputProcessor(this);
            }
            addActor(toast);
        }
    }

    public void closeTopToast() {
        if (!toasts.isEmpty()) {
            ToastDialog t = toasts.get(toasts.size() - 1);
            toasts.remove(t);
            t.remove();
        }
        // Input is restored only once the list is empty; for example, with two toasts open it
        // takes two calls before the previous processor returns.
        if (toasts.isEmpty() && lastInputProcessor != null) {
            Gdx.input.setInputProcessor(lastInputProcessor);
            lastInputProcessor = null;
        }
    }

    public void closeAllToasts() {
        for (ToastDialog t : toasts) {
            t.remove();
        }
        toasts.clear();
        if (toasts.isEmpty() && lastInputProcessor != null) {
            Gdx.input.setInputProcessor(lastInputProcessor);
            lastInputProcessor = null;
        }
    }

    @Override
    public boolean performBackKeyAction() {
        // The short-circuit stops get from running on an empty list, where the result is false.
        // Otherwise the result is whatever the top toast's back action reports, and the toast is
        // not removed here.
        return !toasts.isEmpty() && toasts.get(toasts.size() - 1).backButtonKeyAction();
    }

    public void showChangeDiamonds(int amount) {
        showChangeDiamonds(amount, false);
    }

    public void showChangeDiamonds(int amount, boolean centerScreen) {
        addActor(new ChangeDiamondsIndicator(amount, centerScreen));
    }

    public void showAddZoom(int amount) {
        addActor(new AddZoomIndicator(amount));
    }

    public void showSecond(int second) {
        addActor(new SecondsIndicator(second));
    }

    public void showWhatToSearchIndicator(int keys) {
        // The previous indicator is removed first, so at most one search indicator is on the
        // stage.
        removeAllSearchIndicators();
        whatToSearchIndicator = new WhatToSearchIndicator(keys);
        addActor(whatToSearchIndicator);
    }

    public void removeAllSearchIndicators() {
        if (whatToSearchIndicator != null) {
            whatToSearchIndicator.remove();
            whatToSearchIndicator = null;
        }
    }

}
