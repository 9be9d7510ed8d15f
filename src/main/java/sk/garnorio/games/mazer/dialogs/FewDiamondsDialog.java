/*
 * Fixed 760 by 460 dialog with a close button, two message lines around an image, and a button to
 * the shop at the bottom centre. The warning sound plays as soon as the dialog is constructed.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class FewDiamondsDialog extends AbstractDialog{
    public FewDiamondsDialog() {
        super();
        init(760, 460);

        showCloseButton();

        BitmapTextActor text1 = new BitmapTextActor(AssetHome.fnt_exo_30, Message.FEW_DIAMONDS_LEFT);
        // Each text block is placed at width / 2 and centred with horizontal alignment, so it
        // stays centred whatever its length.
        text1.setPosition(width / 2, height - 38);
        text1.setHorizontalAlign(Align.center);
        addActor(text1);

        Image diamondsDream = ImageUtils.get(RegionHome.DIAMONDS_DREAM);
        diamondsDream.setPosition(width / 2, height - 180, Align.center);
        addActor(diamondsDream);

        BitmapTextActor text2 = new BitmapTextActor(AssetHome.fnt_exo_30, Message.WANT_TO_BUY_SOME);
        text2.setPosition(width / 2, height - 300);
        text2.setHorizontalAlign(Align.center);
        addActor(text2);

        SoundPlayer.playFew();

        addActor(new ButtonGoToShop(centerx, 60));
    }
}
