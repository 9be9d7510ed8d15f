/*
 * Builds the 800×480 dialog asking whether to buy a hero: a title, a particle effect and a large
 * framed hero image both centred at (centerx, 265), and the buy button at y 60. The effect, the
 * hero image and the dialog itself are handed to the button, which animates them and later locks
 * and closes the dialog.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.actors.HeroBigWithFrame;
import sk.garnorio.games.mazer.actors.ParticleEffectActor;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.stages.heroes.HeroesWarehousePanel;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.TexUtils;

public class BuyHeroDialog extends AbstractDialog {
    public BuyHeroDialog(int heroID, HeroesWarehousePanel heroesWarehousePanel) {
        init(800, 480);
        BitmapTextActor title = new BitmapTextActor(AssetHome.fnt_exo_30, Message.DO_YOU_WANT_TO_BUY_THIS_HERO);
        title.setPosition(width / 2, height - 38);
        title.setHorizontalAlign(Align.center);
        addActor(title);
        // Added before the hero image, so it is drawn beneath it.
        ParticleEffectActor effect = new ParticleEffectActor("takeHero.p", TexUtils.homeTextureAtlas);
        effect.setPosition(centerx, 265);
        addActor(effect);
        HeroBigWithFrame heroBig = new HeroBigWithFrame(centerx, 265, heroID);
        // A centre origin makes the button's scale-up grow the image around its middle.
        heroBig.setOrigin(Align.center);
        addActor(heroBig);
        addActor(new ButtonBuyHeroAndMoveToGarage(centerx, 60, heroID, heroesWarehousePanel, effect, heroBig, this));
        // The close button shown here is hidden again by the buy button once a purchase starts.
        showCloseButton();
    }
}
