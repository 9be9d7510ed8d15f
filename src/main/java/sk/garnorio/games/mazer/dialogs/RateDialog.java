/*
 * Shows a rating prompt with a close button, a title and a ButtonGoToProductPage. Five stars are
 * laid out in an arch, largest in the middle. Each star starts a looping pulse animation after a
 * delay that grows by 0.2 seconds per star, so the pulses ripple from left to right.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class RateDialog extends AbstractDialog {

    public RateDialog() {
        init(740, 360);

        showCloseButton();

        BitmapTextActor text = new BitmapTextActor(AssetHome.fnt_exo_30, Message.DO_YOU_ENJOY_THE_GAME);
        text.setPosition(width / 2, height - 38);
        text.setHorizontalAlign(Align.center);
        addActor(text);

        float sep = 110;
        // Four gaps of 110 give a span of 440 between the outer star centres, and that span is
        // centred on the dialog.
        float wid = sep * 4;

        final float[] scalesNormal = new float[5];
        final float[] scalesUp = new float[5];

        for (int i = 0; i < 5; i++) {
            // The scale shrinks by 0.15 per step away from the middle star: 0.7, 0.85, 1.0, 0.85,
            // 0.7. The pulse targets are 1.2 times those values, from 0.84 to 1.2.
            scalesNormal[i] = 1.0f - Math.abs((i - 2) * 0.15f);
            scalesUp[i] = scalesNormal[i] * 1.2f;

            final Image star = ImageUtils.get(RegionHome.RATE_STAR);
            // Stars drop 7 per step away from the middle, so the outer stars sit 14 lower and form
            // an arch.
            star.setPosition(width / 2 - wid / 2 + sep * i, height / 2 + 25 - Math.abs((i - 2) * 7), Align.center);
            // The origin is at the bottom, so scaling makes each star grow upward from its base.
            star.setOrigin(Align.bottom);
            star.setScale(scalesNormal[i]);
            addActor(star);

            final int finalI = i;

            // Start delays are 0, 0.2, 0.4, 0.6 and 0.8 seconds. Each loop lasts 2.7 seconds (1 +
            // 0.2 + 0.5 + 1), so the stagger between stars is kept on every cycle.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    star.addAction(
                            Actions.forever(Actions.sequence(
                                    Actions.delay(1.0f),
                                    Actions.scaleTo(scalesUp[finalI], scalesUp[finalI], 0.2f, Interpolation.circleIn),
                                    Actions.scaleTo(scalesNormal[finalI], scalesNormal[finalI], 0.5f, Interpolation.circleOut),
                                    Actions.delay(1.0f)
                            ))
                    );
                }
            }, 0.2f * (i));
        }

        addActor(new ButtonGoToProductPage(centerx, 60));

    }

}
