/*
 * Sizes a group to the measured width and height of one message. The zero-sized text actor is
 * placed at the group's midpoint, so center alignment centers the text in the group.
 */
package sk.garnorio.games.mazer.text;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;

public class BitmapTextWrapper extends Group {

    public BitmapTextWrapper(AssetHome font, Message message) {

        BitmapTextActor text = new BitmapTextActor(font, message);
        text.setHorizontalAlign(Align.center);
        this.setSize(text.getWidthCalculated(), text.getHeightCalculated());
        text.setPosition(getWidth()/2, getHeight()/2, Align.center);

        addActor(text);

    }

}
