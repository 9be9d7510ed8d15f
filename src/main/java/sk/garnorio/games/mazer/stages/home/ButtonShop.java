/*
 * A 200-unit tile left of centre by half of WORLD_CENTER.x and 30 above the world centre,
 * mirroring ButtonHero on the right. A touch-up opens a new ShopDialog on the shared dialogs
 * stage, and the listener's touch-up sound is suppressed.
 */
package sk.garnorio.games.mazer.stages.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.dialogs.ShopDialog;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ButtonShop extends Group {

    final float SIZE = 200;

    Image bg;
    Image icon;
    BitmapTextActor text;

    public ButtonShop() {
        setSize(SIZE, SIZE);
        setPosition(Vars.WORLD_CENTER.x - Vars.WORLD_CENTER.x / 2, Vars.WORLD_CENTER.y + 30, Align.center);

        bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setPosition(0, 0);
        bg.setSize(SIZE, SIZE);

        icon = ImageUtils.get(RegionHome.ICON_SHOP);
        icon.setOrigin(Align.center);
        // The icon centre is 20 units above the tile's middle, with the label at y = 70, matching
        // ButtonHero's layout.
        icon.setPosition(100, 120, Align.center);
        addActor(icon);

        text = new BitmapTextActor(AssetHome.fnt_exo_30, Message.SHOP);
        text.setPosition(100, 70, Align.center);
        addActor(text);

        setTouchable(Touchable.enabled);
        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        return new TouchUpListener(SIZE, SIZE) {
            @Override
            public void touchUpAction() {
                // Each tap builds a new ShopDialog, so the shop view starts fresh every time it
                // opens.
                Ref.dialogsStage.showDialog(new ShopDialog());
            }

            // Returning false turns off the listener's default click sound for this tile.
            @Override
            public boolean isPlayTouchUpSound() {
                return false;
            }
        };
    }


}
