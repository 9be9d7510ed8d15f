/*
 * Builds a text link button sized to its label: a faint dark backdrop, white text, and a white
 * underline as wide as the text.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.TexUtils;

public class ButtonLink extends Group {

    public ButtonLink(String text) {
        Image bg = new Image(TexUtils.getTextureRegion(RegionHome.PIXEL_WHITE));
        // Fills the whole group, so it follows the size that is computed from the text below.
        bg.setFillParent(true);
        bg.setColor(Color.BLACK);
        bg.getColor().a = 0.1f;
        addActor(bg);

        BitmapTextActor linkText = new BitmapTextActor(text, AssetHome.fnt_exo_18);
        linkText.setColor(Color.WHITE);
        // Adds 40 of width and 20 of height around the measured label; for example, text measuring
        // 100x20 gives a 140x40 button.
        setSize(linkText.getWidthCalculated() + 40, linkText.getHeightCalculated() + 20);
        linkText.setPosition(getWidth() / 2, getHeight() / 2 + 8);
        addActor(linkText);

        Image line = new Image(TexUtils.getTextureRegion(RegionHome.PIXEL_WHITE));
        line.setSize(linkText.getWidthCalculated(), 3);
        line.setColor(Color.WHITE);
        line.getColor().a = 0.9f;
        // Placed relative to the text's y and height, so the line stays under the label if the
        // font's size changes.
        line.setPosition(getWidth() / 2, linkText.getY() - linkText.getHeightCalculated() + 7, Align.center);
        addActor(line);
    }
}
