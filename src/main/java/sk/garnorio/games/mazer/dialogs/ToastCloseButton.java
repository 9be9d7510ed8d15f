/*
 * A 100-unit square close button for toasts, centered on the given point with the toast X image in
 * its middle; on touch-up it plays the cancel sound and calls the shared toast utilities' back-key
 * action, so a tap acts like pressing back.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ToastCloseButton extends Group {
    private static final int SIZE = 100;

    public ToastCloseButton(float x, float y) {
        setSize(SIZE, SIZE);
        setPosition(x, y, Align.center);

        Image imageX = ImageUtils.get(RegionHome.TOAST_X);
        // Positions are relative to this group, so SIZE / 2f centers the X inside the button
        // wherever the button itself sits.
        imageX.setPosition(SIZE / 2f, SIZE / 2f, Align.center);
        addActor(imageX);
        addListener(getEventListener());
    }

    private EventListener getEventListener() {
        return new TouchUpListener(SIZE, SIZE) {
            @Override
            public void touchUpAction() {
                Ref.toastUtils.performBackKeyAction();
            }

            @Override
            public void playSoundTouchUp() {
                SoundPlayer.playCancel();
            }
        };
    }
}
