/*
 * A 200-unit tile in the bottom row, at y = 150 and right of centre by a third of WORLD_CENTER.x,
 * mirroring ButtonLang on the left. A touch-up opens a new RateDialog on the shared dialogs stage.
 * Unlike ButtonLang, it keeps the listener's default touch-up sound because it does not override
 * isPlayTouchUpSound.
 */
package sk.garnorio.games.mazer.stages.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.dialogs.RateDialog;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ButtonRateStar extends Group {

    final float SIZE = 200;

    Image bg;
    Image icon;
    BitmapTextActor text;

    public ButtonRateStar() {
        setSize(SIZE, SIZE);
        setPosition(Vars.WORLD_CENTER.x + Vars.WORLD_CENTER.x / 3, 150, Align.center);

        bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setPosition(0, 0);
        bg.setSize(SIZE, SIZE);

        icon = ImageUtils.get(RegionHome.ICON_STAR);
        icon.setOrigin(Align.center);
        // The icon sits 20 units above the tile's middle and the label 25 below, the same layout
        // as the other bottom-row tiles.
        icon.setPosition(100, 120, Align.center);
        addActor(icon);

        text = new BitmapTextActor(AssetHome.fnt_exo_18, Message.RATE);
        text.setPosition(100, 75, Align.center);
        addActor(text);

        setTouchable(Touchable.enabled);
        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        return new TouchUpListener(SIZE, SIZE) {
            @Override
            public void touchUpAction() {
                // Each touch builds a new RateDialog instance before it is shown.
                Ref.dialogsStage.showDialog(new RateDialog());
            }
        };
    }


}
