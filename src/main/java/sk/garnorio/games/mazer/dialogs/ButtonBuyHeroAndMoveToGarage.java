/*
 * Sells one hero for diamonds and, on a successful purchase, locks its dialog, plays a short
 * reveal, then closes the dialog. The constructor reads the hero's price once and lays out a price
 * label followed by a small diamond icon; that same price is later checked and charged in
 * touchAction. A purchase charges the diamonds, moves the hero to the garage, selects it, saves,
 * and refreshes the warehouse panel if one was given. The particle effect, hero image and owning
 * dialog are passed in by the dialog that creates the button, so the animation runs on actors the
 * button does not own.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.DiamondSmall;
import sk.garnorio.games.mazer.actors.HeroBigWithFrame;
import sk.garnorio.games.mazer.actors.ParticleEffectActor;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.stages.heroes.HeroesWarehousePanel;
import sk.garnorio.games.mazer.text.BitmapTextActor;

public class ButtonBuyHeroAndMoveToGarage extends AbstractButton {
    private Integer heroID;
    private HeroesWarehousePanel heroesWarehousePanel;
    private ParticleEffectActor effect;
    private HeroBigWithFrame heroBig;
    private AbstractDialog abstractDialog;
    private int heroPrice;

    public ButtonBuyHeroAndMoveToGarage(int x, int y, Integer heroID, HeroesWarehousePanel heroesWarehousePanel, ParticleEffectActor effect, HeroBigWithFrame heroBig, AbstractDialog abstractDialog) {
        super(x, y, " ");
        this.heroID = heroID;
        this.heroesWarehousePanel = heroesWarehousePanel;
        this.effect = effect;
        this.heroBig = heroBig;
        this.abstractDialog = abstractDialog;
        // The price is captured once here, so the label and the charge in touchAction always use
        // the same number.
        heroPrice = Heroes.getById(heroID).getPrice();
        initPrice();
    }

    private void initPrice() {
        DiamondSmall diamond = new DiamondSmall();
        String priceText = String.valueOf(heroPrice);
        BitmapTextActor priceTextActor = new BitmapTextActor(priceText, AssetHome.fnt_exo_30);
        priceTextActor.setHorizontalAlign(Align.left);
        addActor(diamond);
        addActor(priceTextActor);
        float textWidth = priceTextActor.getWidthCalculated();
        // Text, a 10 px gap and the icon form one centred group: with text width 60 and icon width
        // 40, fullWidth is 110, the text starts 55 left of centre and the icon's right edge ends
        // 55 right of it.
        float fullWidth = textWidth + 10 + diamond.getWidth();
        float priceYbase = getHeight() / 2 - 15;
        priceTextActor.setPosition(getWidth() / 2 - fullWidth / 2, priceYbase + 24, Align.left);
        diamond.setPosition(getWidth() / 2 + fullWidth / 2, priceYbase, Align.bottomRight);
    }

    @Override
    void touchAction() {
        // A null hero id makes the touch do nothing.
        if (heroID != null) {
            // Equal amounts are enough: with 100 diamonds and a price of 100 the purchase goes
            // through.
            if (Storage.getDiamonds() < heroPrice) {
                Ref.dialogsStage.showDialog(new FewDiamondsDialog());
            } else {
                // Charge, move and select all happen before the single save, so the three changes
                // are written together.
                Storage.decrementDiamonds(heroPrice);
                Storage.moveHeroToGarage(heroID);
                Storage.setSelectedHeroIndex(heroID);
                Storage.save();
                SoundPlayer.playHeroBuy();
                // Close and back are turned off so the dialog cannot be dismissed mid-animation;
                // the scheduled task below closes it instead.
                abstractDialog.hideCloseButton();
                abstractDialog.setListeningOnBackButton(false);
                if (heroesWarehousePanel != null) {
                    heroesWarehousePanel.reloadShopAndGarage();
                }
                // Disabling touch stops a second tap from charging again during the 1.8 s before
                // the dialog closes.
                setTouchable(Touchable.disabled);
                getColor().a = 0.5f;
                effect.start();
                // Grows to 1.1 over 0.8 s, then to 1.3 while fading out over 0.2 s, so the hero is
                // gone at 1.0 s; scaling is about the centre origin set by the dialog.
                heroBig.addAction(Actions.sequence(
                    Actions.scaleTo(1.1f, 1.1f, 0.8f),
                    Actions.parallel(
                        Actions.scaleTo(1.3f, 1.3f, 0.2f),
                        Actions.fadeOut(0.2f))
                ));
                // Fires at 0.8 s, when the slow growth ends and the burst begins.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        SoundPlayer.playSmallFirecracker();
                    }
                }, 0.8f);
                // Runs the back-key action at 1.8 s, leaving 0.8 s after the hero has faded out.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        Ref.dialogsStage.performBackKeyAction(true);
                    }
                }, 1.8f);
            }
        }
    }
}
