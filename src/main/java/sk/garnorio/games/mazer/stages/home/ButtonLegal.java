/*
 * A wide, low strip centred at the bottom of the world, 10 units above the edge. It shows a
 * half-transparent caption with an underline, and a touch-up opens a PrivacyDialog on the shared
 * dialogs stage.
 */
package sk.garnorio.games.mazer.stages.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.dialogs.PrivacyDialog;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ButtonLegal extends Group {

    final float WIDTH = 250;
    final float HEIGHT = 50;

    Image bg;
    BitmapTextActor text;

    public ButtonLegal() {
        setSize(WIDTH, HEIGHT);
        // Align.bottom anchors the strip's bottom-centre point, so x is the world centre and the
        // strip grows upward from y = 10.
        setPosition(Vars.WORLD_CENTER.x, 10, Align.bottom);

        bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.2f;
        bg.setPosition(0, 0);
        bg.setSize(WIDTH, HEIGHT);

		// The caption is a literal string rather than a Message constant like the other home tiles
		// use.
		text = new BitmapTextActor("LEGAL AGREEMENTS", AssetHome.fnt_exo_14);
        text.setPosition(WIDTH / 2, HEIGHT - 20, Align.center);
		text.getColor().a = 0.5f;
		addActor(text);

		Image line = ImageUtils.get(RegionHome.PIXEL_WHITE);
		line.getColor().a = 0.5f;
		// The underline is as wide as the measured caption, so the text must be built before the
		// line is sized.
		line.setSize(text.getWidthCalculated(), 2);
		// The line is centred at y = 13 and the caption at y = 30, which leaves the underline 17
		// units under the text centre.
		line.setPosition(WIDTH / 2, HEIGHT - 37, Align.center);
		addActor(line);

        setTouchable(Touchable.enabled);
        addListener(getInputListener());
    }

    private InputListener getInputListener() {
        // The strip's own width and height go to the listener, like the square tiles pass SIZE
        // twice.
        return new TouchUpListener(WIDTH, HEIGHT) {
            @Override
            public void touchUpAction() {
                Ref.dialogsStage.showDialog(new PrivacyDialog());
            }
        };
    }


}
