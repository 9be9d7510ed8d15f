/*
 * Handles a zoom-up request, which has three outcomes. While hero zoom is active it plays an error
 * sound and charges nothing. Otherwise it spends one stored zoom, or, when none are left, pauses
 * the game and shows the buy dialog.
 */
package sk.garnorio.games.mazer;

import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.dialogs.BuyZoomDialog;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

public class GameActions {

    public static void zoomUp(){
        if (Session.isZoomHero()) {
            // play error sound
            SoundPlayer.playZoomDisabled();
        } else if (Session.zoomCount > 0) {
            // zoom
            Session.zoomCount--;
            Session.setHeroZoomAndTime();
            SoundPlayer.playZoomUp();
        } else {
            // show "buy zoom" dialog
            Session.pause = true;
            Ref.dialogsStage.showDialog(new BuyZoomDialog());
        }
    }
}
