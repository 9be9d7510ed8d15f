package sk.garnorio.games.mazer.text;

import com.badlogic.gdx.scenes.scene2d.Group;

import sk.garnorio.games.mazer.enums.AssetHome;

/**
 * Holds one text actor. The group has no size, so the text is aligned by align on the group's
 * origin.
 */
public class BitmapTextGroup extends Group {

    BitmapTextActor bitmapTextActor;

    public BitmapTextGroup(String text, AssetHome font, int align) {

        bitmapTextActor = new BitmapTextActor(text, font);
        bitmapTextActor.setHorizontalAlign(align);
        addActor(bitmapTextActor);
    }

}
