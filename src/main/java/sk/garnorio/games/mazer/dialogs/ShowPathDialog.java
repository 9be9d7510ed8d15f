/*
 * Asks whether to reveal the maze path and shows its price of 25 diamonds. The dialog includes a
 * pulsing dotted-path icon, a price line with a small diamond, a WalletDiamonds display, a
 * ButtonShowPath and a close button. Building the dialog sets Session.pause to true. The back-key
 * handler sets it back to false before closing.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.actors.DiamondSmall;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.stages.common.WalletDiamonds;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ShowPathDialog extends AbstractDialog {

    private static final int WIDTH = 800;
    private static final int HEIGHT = 450;

    public ShowPathDialog() {
        init(WIDTH, HEIGHT);

        BitmapTextActor question = new BitmapTextActor(AssetHome.fnt_exo_30, Message.DO_YOU_WANT_TO_SHOW_THE_PATH);
        question.setPosition(width / 2, height - 38);
        question.setHorizontalAlign(Align.center);
        addActor(question);

        Image i = ImageUtils.get(RegionHome.ICON_DOTTED_PATH);
        // The icon's top edge is placed 100 below the dialog's top, and the origin is set to its
        // centre so the pulse scales it in place.
        i.setPosition(centerx, height - 100, Align.top);
        i.setOrigin(Align.center);
        addActor(i);

        i.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.exp5),
                Actions.scaleTo(1.0f, 1.0f, 1.0f, Interpolation.exp5)
        )));

        float ybase = 126;

        DiamondSmall ds = new DiamondSmall();
        addActor(ds);

        // The amount 25 is appended as literal text after the translated PRICE word.
        String s = Dictionary.get(Message.PRICE) + " 25";

        BitmapTextActor cost = new BitmapTextActor(s, AssetHome.fnt_exo_30);
        cost.setHorizontalAlign(Align.left);
        addActor(cost);

        float wTextNumDia = cost.getWidthCalculated();
        // The text and the diamond are centred as one unit, as in ProductBox. The total width is
        // the text width, a 10 gap and the diamond width.
        float wAll = wTextNumDia + 10 + ds.getWidth();
        float yNumDia = 24;

        // The text's left-aligned anchor sits 24 above the diamond's bottom edge at 126.
        cost.setPosition(width / 2 - wAll / 2, yNumDia + ybase, Align.left);
        ds.setPosition(width / 2 + wAll / 2, ybase, Align.bottomRight);

        int xx = 400;
        // yy is HEIGHT plus half the world height left over around the dialog. For example, a
        // world height of 720 gives 450 + 135 = 585. xx is half of WIDTH.
        int yy = (int) (HEIGHT + (Vars.WORLD_HEIGHT - HEIGHT) / 2.0f);

        addActor(new WalletDiamonds(xx, yy));

        // The game is paused for as long as the dialog is open.
        Session.pause = true;

        addActor(new ButtonShowPath(centerx, 60));

        showCloseButton();
    }

    /**
     * The forced flag is not checked. The key always unpauses, closes the dialog and reports the
     * key as handled.
     */
    @Override
    public boolean backButtonKeyAction(boolean forced) {
        Session.pause = false;
        close();
        return true;
    }

}
