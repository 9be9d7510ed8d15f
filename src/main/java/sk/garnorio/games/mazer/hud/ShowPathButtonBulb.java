/*
 * An 80-by-80 HUD button near the top-right corner that shows a light-bulb icon. Releasing a touch
 * on it opens a ShowPathDialog on the dialogs stage, unless Session.showPath is already set.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.dialogs.ShowPathDialog;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.utils.ImageUtils;

import static sk.garnorio.games.mazer.Vars.WORLD_HEIGHT;
import static sk.garnorio.games.mazer.Vars.WORLD_WIDTH;
import static sk.garnorio.games.mazer.Vars.getIphoneXHorizontalShift;
import static sk.garnorio.games.mazer.enums.RegionGame.ICON_LIGHT_BULB;
import static sk.garnorio.games.mazer.enums.RegionGame.PIXEL_BLACK;

public class ShowPathButtonBulb extends Group {

    public final static float WIDTH = 80;
    public final static float HEIGHT = 80;

    public ShowPathButtonBulb() {
        setSize(WIDTH, HEIGHT);
        // The button is anchored by its top-right corner at the world's top edge. That corner sits
        // one and a half widths (120 units) plus the horizontal shift from Vars in from the right
        // edge, so with a shift of 0 it lands at WORLD_WIDTH - 120.
        setPosition(WORLD_WIDTH - WIDTH * 1.5f - getIphoneXHorizontalShift(), WORLD_HEIGHT, Align.topRight);

        Image bg = ImageUtils.get(PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setSize(WIDTH, HEIGHT);
        Image img = ImageUtils.get(ICON_LIGHT_BULB);
        // The icon's centre is placed at (40, 40), the middle of the group.
        img.setPosition(WIDTH / 2, HEIGHT / 2, Align.center);
        addActor(img);
        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        return new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                // While a path is already shown, a tap does nothing, so no second dialog opens.
                if (!Session.showPath) {
                    Ref.dialogsStage.showDialog(new ShowPathDialog());
                }
            }
        };
    }

}
