/*
 * Text-only debug overlay at (10, 20) in a small, left-aligned, faded-white font. setText replaces
 * the whole text on each call, and the group has no update logic of its own.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ColorPalette;

public class HudDebug extends Group {

    BitmapTextActor bitmapTextActor;

    public HudDebug() {
        setPosition(10, 20);

        bitmapTextActor = new BitmapTextActor("", AssetHome.fnt_exo_14);
        bitmapTextActor.setHorizontalAlign(Align.left);
        bitmapTextActor.setColor(ColorPalette.WHITE_25);
        addActor(bitmapTextActor);
    }

    public void setText(String text) {
        bitmapTextActor.setText(text);
    }
}
