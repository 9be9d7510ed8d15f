/*
 * Unlocks one world mode for diamonds with a short reveal, then closes its dialog. A touch only
 * acts when both world and mode are set and that pair is still locked; too few diamonds open the
 * too-few-diamonds dialog. A purchase first locks the dialog and the button, then charges, unlocks
 * and saves at once, while the visible feedback is staged: the effect and image animation start
 * immediately, a firecracker sound plays at 0.8 s, and at 1.8 s the top stage is refreshed, the
 * dialog closed and the diamond change shown.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.ParticleEffectActor;
import sk.garnorio.games.mazer.data.Prices;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

/**
 * Unlocks a world mode for Prices.WORLD_PRICE (300) diamonds. The price display and the checks
 * below both use that constant.
 */
public class ButtonUnlockWorld extends AbstractButtonWithDiamondPrice {
    private World world;
    private WorldMode mode;
    private ParticleEffectActor effect;
    private Image image;
    /**
     * Actor hidden the moment the purchase starts, while the image animates.
     */
    private Actor actorHide;
    private AbstractDialog abstractDialog;

    public ButtonUnlockWorld(int x, int y, World world, WorldMode mode, ParticleEffectActor effect, Image image, Actor actorHide, AbstractDialog abstractDialog) {
        super(x, y, Message.UNLOCK_IMMEDIATELY, Prices.WORLD_PRICE);
        this.world = world;
        this.mode = mode;
        this.effect = effect;
        this.image = image;
        this.actorHide = actorHide;
        this.abstractDialog = abstractDialog;
    }

    @Override
    void touchAction() {
        // A missing world or mode, or a pair that is already unlocked, makes the touch do nothing.
        if (world != null && mode != null) {
            if (!Storage.isWorldUnlocked(world, mode)) {
                if (Storage.getDiamonds() < Prices.WORLD_PRICE) {
                    Ref.dialogsStage.showDialog(new FewDiamondsDialog());
                } else {
                    // The dialog and button are locked before any diamonds move, so repeated taps
                    // during the animation cannot charge twice.
                    abstractDialog.hideCloseButton();
                    abstractDialog.setListeningOnBackButton(false);
                    setTouchable(Touchable.disabled);
                    getColor().a = 0.5f;
                    Storage.decrementDiamonds(Prices.WORLD_PRICE);
                    Storage.unlockWorld(world, mode);
                    Storage.save();
                    SoundPlayer.playHeroBuy();
                    effect.start();
                    actorHide.setVisible(false);
                    // Scales to 1.2 over 0.8 s, then to 1.5 while fading out over 0.2 s, so the
                    // image is gone at 1.0 s.
                    image.addAction(Actions.sequence(
                        Actions.scaleTo(1.2f, 1.2f, 0.8f),
                        Actions.parallel(
                            Actions.scaleTo(1.5f, 1.5f, 0.2f),
                            Actions.fadeOut(0.2f))
                    ));
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            SoundPlayer.playSmallFirecracker();
                        }
                    }, 0.8f);
                    // The diamond toast and sound wait for this task, so the player sees the loss
                    // only when the dialog closes.
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            // The stage underneath is refreshed before the dialog goes away, so it
                            // already shows the world as unlocked once it is visible again.
                            Ref.stagesManager.refreshTopStage();
                            Ref.dialogsStage.performBackKeyAction(true);
                            Ref.toastUtils.showChangeDiamonds(-Prices.WORLD_PRICE);
                            SoundPlayer.playChangeDiamonds(false);
                        }
                    }, 1.8f);
                }
            }
        }
    }
}
