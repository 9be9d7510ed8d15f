/*
 * A 100x100 button in the top-right corner showing the diamond count from Storage next to a
 * diamond icon. Touching it opens a shop dialog on the dialogs stage. The count is polled on every
 * frame in act, and the text is rewritten only when the stored value differs from the cached one.
 */
package sk.garnorio.games.mazer.stages.common;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.actors.DiamondBig;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.ShopDialog;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;

public class ButtonTopRightDiamonds extends Group {

    private static final float HEIGHT = 100;
    private static final float WIDTH = 100;

    /**
     * The count last written into the text. Starting at 0 means the first act call updates the
     * text if storage holds anything else.
     */
    int diamonds;
    BitmapTextActor text;

    public ButtonTopRightDiamonds() {
        setSize(WIDTH, HEIGHT);
        setPosition(Vars.WORLD_WIDTH - WIDTH, Vars.WORLD_HEIGHT - HEIGHT);
        // icon
        DiamondBig icon = new DiamondBig(getWidth() / 2, getHeight() / 2);
        addActor(icon);
        // text
        diamonds = 0;
        text = new BitmapTextActor(String.valueOf(diamonds), AssetHome.fnt_bungee_24);
        // The text is anchored 10 units left of the icon's x and 10 above the vertical middle.
        text.setPosition(icon.getX() - 10, getHeight() / 2 + 10);
        text.setHorizontalAlign(Align.right);
        addActor(text);
        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        return new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                Ref.dialogsStage.showDialog(new ShopDialog());
            }
        };
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Comparing against the cache avoids rebuilding the text string on every frame.
        if (diamonds != Storage.getDiamonds()) {
            diamonds = Storage.getDiamonds();
            text.setText(String.valueOf(diamonds));
        }
    }

}
