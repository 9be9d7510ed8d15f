/*
 * A 360 by 62 tappable group, centred on the given point, drawn from a stretched middle slice and
 * two end caps with the RESTORE_PURCHASES label. Releasing a touch on it calls
 * Ref.purchaseHelper.restore().
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class RestoreButton extends Group {

    public RestoreButton(float x, float y) {
        setSize(360, 62);
        setPosition(x, y, Align.center);

        Image im = ImageUtils.get(RegionHome.BUTTON_RESTORE_MIDDLE);
        // The middle slice is stretched to the group's full width but keeps its own texture
        // height.
        im.setSize(getWidth(), im.getHeight());
        im.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(im);

        Image im2 = ImageUtils.get(RegionHome.BUTTON_RESTORE_LEFT);
        // The left cap's right edge meets the middle's left edge, and the right cap's left edge
        // meets its right edge. The caps therefore extend the drawing past the 360-wide group on
        // both sides.
        im2.setPosition(getWidth() / 2 - im.getWidth() / 2, getHeight() / 2, Align.right);
        addActor(im2);

        Image im3 = ImageUtils.get(RegionHome.BUTTON_RESTORE_RIGHT);
        im3.setPosition(getWidth() / 2 + im.getWidth() / 2, getHeight() / 2, Align.left);
        addActor(im3);

        BitmapTextActor text = new BitmapTextActor(AssetHome.fnt_exo_14, Message.RESTORE_PURCHASES);
        // The label is raised 5 above the vertical centre.
        text.setPosition(getWidth() / 2, getHeight() / 2 + 5);
        text.setHorizontalAlign(Align.center);
        addActor(text);

        // The touch area matches the group's 360 by 62 size, so the end caps lying outside it are
        // not part of the hit area.
        addListener(new TouchUpListener(getWidth(), getHeight()) {
            @Override
            public void touchUpAction() {
                Ref.purchaseHelper.restore();
            }
        });

    }

}
