/*
 * Full-world overlay shown while work is in progress. A black layer at 33% opacity dims everything
 * under it. A 260 by 50 black strip at 50% opacity near the top carries the centred PROCESSING
 * message.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class ProcessingDialog extends Group {

    public ProcessingDialog() {
        setSize(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
        setPosition(0, 0);

        Image back = ImageUtils.get(RegionHome.PIXEL_BLACK);
        back.setSize(getWidth(), getHeight());
        // Only the alpha of the image's own color is lowered, so the black pixel region is drawn
        // translucent.
        back.getColor().a = 0.33f;
        addActor(back);

        Image blacky = ImageUtils.get(RegionHome.PIXEL_BLACK);
        blacky.setSize(260, 50);
        // The strip is centred 94 below the top and the text 90 below it, which sets the text 4
        // units above the strip's centre line.
        blacky.setPosition(getWidth() / 2, getHeight() - 94, Align.center);
        blacky.getColor().a = 0.5f;
        addActor(blacky);

        BitmapTextActor text = new BitmapTextActor(AssetHome.fnt_exo_14, Message.PROCESSING);
        text.setPosition(getWidth() / 2, getHeight() - 90, Align.center);
        text.setHorizontalAlign(Align.center);
        addActor(text);
    }

}
