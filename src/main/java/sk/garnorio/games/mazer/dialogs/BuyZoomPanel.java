/*
 * Lays out one zoom offer: a 300×290 group bottom-centred on the given point, with an "Nx" label
 * near the top, a row of N magnifier icons centred under it that pulse forever, and a
 * BuyZoomButton at (150, 50) carrying the zoom count and price.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class BuyZoomPanel extends Group {
    public BuyZoomPanel(float x, float y, int zoomCount, int price) {
        setSize(300, 290);
        setPosition(x, y, Align.bottom);
        BitmapTextActor text1 = new BitmapTextActor(zoomCount + "x", AssetHome.fnt_exo_48);
        text1.setPosition(getWidth() / 2, getHeight() - 3);
        text1.setHorizontalAlign(Align.center);
        addActor(text1);
        for (int i = 0; i < zoomCount; i++) {
            Image zoomIcon = ImageUtils.get(RegionGame.MAGNIFIER_1);
            // Each icon is offset from the centre by (i − (n − 1)/2) × 1.3 icon widths: with 3
            // icons of width 40 the offsets are −52, 0 and 52, giving x 98, 150 and 202; a single
            // icon sits at 150. The row sits 70 px below the label.
            zoomIcon.setPosition(getWidth() / 2 + (i - (((float) zoomCount - 1) / 2)) * zoomIcon.getWidth() * 1.3f, text1.getY() - 70, Align.center);
            // A centre origin makes the pulse grow around the middle of each icon.
            zoomIcon.setOrigin(Align.center);
            zoomIcon.setScale(1.0f);
            addActor(zoomIcon);
            // One cycle lasts 1.7 s: a 0.5 s wait, growth to 1.3 over 0.2 s, a return to 1.0 over
            // 0.5 s and another 0.5 s wait; all icons start together, so they pulse in step.
            zoomIcon.addAction(Actions.forever(
                Actions.sequence(
                    Actions.delay(0.5f),
                    Actions.scaleTo(1.3f, 1.3f, 0.2f, Interpolation.circleIn),
                    Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.circleOut),
                    Actions.delay(0.5f)
                )
            ));
        }
        addActor(new BuyZoomButton((int) (getWidth() / 2), 50, zoomCount, price));
    }
}
