/*
 * A 200-unit tile in the bottom row, at y = 150 and left of centre by a third of WORLD_CENTER.x,
 * mirroring ButtonRateStar on the right, with ButtonSound between them. A touch-up opens a new
 * LanguagesDialog on the shared dialogs stage. It also turns off the listener's touch-up sound.
 */
package sk.garnorio.games.mazer.stages.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.dialogs.LanguagesDialog;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ButtonLang extends Group {

    final float SIZE = 200;


    Image bg;
    Image icon;
    BitmapTextActor text;

    public ButtonLang() {
        setSize(SIZE, SIZE);
        setPosition(Vars.WORLD_CENTER.x - Vars.WORLD_CENTER.x / 3, 150, Align.center);

        bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setPosition(0, 0);
        bg.setSize(SIZE, SIZE);

        icon = ImageUtils.get(RegionHome.ICON_LANG);
        icon.setOrigin(Align.center);
        // The icon and label are positioned in tile-local coordinates: the icon centre is 20 units
        // above the middle of the 200-unit square and the label 25 below it.
        icon.setPosition(100, 120, Align.center);
        addActor(icon);

        text = new BitmapTextActor(AssetHome.fnt_exo_18, Message.LANGUAGE);
        text.setPosition(100, 75, Align.center);
        addActor(text);

        setTouchable(Touchable.enabled);
        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        return new TouchUpListener(SIZE, SIZE) {
            @Override
            public void touchUpAction() {
                // A fresh dialog is created on every touch, so no dialog state carries over
                // between openings.
                Ref.dialogsStage.showDialog(new LanguagesDialog());
            }

            // Returning false stops the listener's default click sound for this tile; ButtonShop
            // does the same, while ButtonPlay and ButtonRateStar keep it.
            @Override
            public boolean isPlayTouchUpSound() {
                return false;
            }
        };
    }


}
