/*
 * A 200x70 wallet panel, placed at the top centre of the world by default, showing the stored
 * diamond count beside a diamond icon. The count is polled in act; on a change, the text is
 * updated and the text and icon are re-centred as a pair, because the text's width depends on the
 * number of digits.
 */
package sk.garnorio.games.mazer.stages.common;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.actors.DiamondBig;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class WalletDiamonds extends Group {

    private static final float HEIGHT = 70;
    private static final float WIDTH = 200;

    DiamondBig icon;

    int diamonds;
    BitmapTextActor text;

    public WalletDiamonds() {
        this(Vars.WORLD_CENTER.x, Vars.WORLD_HEIGHT);
    }

    public WalletDiamonds(float x, float y) {
        setSize(WIDTH, HEIGHT);
        // Align.top makes the given point the top-centre of the group, so the default constructor
        // sits flush with the top edge at the world's horizontal centre.
        setPosition(x, y, Align.top);
        // background
        Image bg = ImageUtils.get(RegionHome.WALLET_BG);
        // The background is centred horizontally, 10 units below the group's top.
        bg.setPosition(WIDTH / 2, HEIGHT - 10, Align.center);
        addActor(bg);
        // icon
        icon = new DiamondBig(0, 0);
        addActor(icon);
        // text
        diamonds = Storage.getDiamonds();
        text = new BitmapTextActor(String.valueOf(diamonds), AssetHome.fnt_bungee_24);
        text.setHorizontalAlign(Align.center);
        addActor(text);
        recalculatePositions();
    }

    // centers text and icon together, text on the left
    private void recalculatePositions() {
        float wtext = text.getWidthCalculated();
        float wgap = 10;
        float wimg = icon.getWidth();
        // For example, text width 40 and icon width 60 give half = (40 + 10 + 60) / 2 = 55. The
        // text centre is 100 - 55 + 20 = 65 and the icon centre is 100 + 55 - 30 = 125, so
        // together they span 45 to 155 around the middle at 100.
        float half = (wtext + wgap + wimg) / 2;
        // text
        text.setPosition(WIDTH / 2 - half + (wtext / 2), getHeight() / 2 + 10);
        // icon
        icon.setPosition(WIDTH / 2 + half - (wimg / 2), getHeight() / 2 - 0, Align.center);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (diamonds != Storage.getDiamonds()) {
            diamonds = Storage.getDiamonds();
            text.setText(String.valueOf(diamonds));
            // The layout is recomputed after the text changes, because a different digit count
            // changes the text width.
            recalculatePositions();
        }
    }

}
