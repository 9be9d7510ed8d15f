/*
 * Raises the selected hero's zoom level for diamonds until it reaches its maximum. touchAction,
 * the touch-up sound and the per-frame act all test the same max-level and diamond conditions, so
 * the charge, the sound and the button's appearance stay consistent. Fast clicking is enabled so
 * repeated taps can buy several levels in a row.
 */
package sk.garnorio.games.mazer.dialogs;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Prices;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

public class ButtonUpgradeZoom extends AbstractButton {
    public ButtonUpgradeZoom(int x, int y) {
        super(x, y, Message.UPGRADE);
    }

    @Override
    void touchAction() {
        // Once the zoom level is at its maximum, a tap does nothing.
        if (!Storage.getSelectedHeroData().isZoomMax()) {
            if (Storage.getDiamonds() < Prices.getUpgradeZoomPrice()) {
                Ref.dialogsStage.showDialog(new FewDiamondsDialog());
            } else {
                // The price is read before incrementZoom, so both the charge and the toast use the
                // price of the level being bought.
                Storage.decrementDiamonds(Prices.getUpgradeZoomPrice());
                Ref.toastUtils.showChangeDiamonds(-Prices.getUpgradeZoomPrice());
                Storage.getSelectedHeroData().incrementZoom();
            }
        }
    }

    @Override
    protected void playButtonSoundTouchUp() {
        if (!Storage.getSelectedHeroData().isZoomMax()) {
            if (Storage.getDiamonds() < Prices.getUpgradeZoomPrice()) {
                super.playButtonSoundTouchUp();
            } else {
                SoundPlayer.playUpgradeUp(Storage.getSelectedHeroData().getZoomLevel());
            }
        }
    }

    @Override
    protected boolean enableFastClickingOnButton() {
        return true;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!Storage.getSelectedHeroData().isZoomMax()) {
            getColor().a = 1.0f;
            setActive(true);
        } else {
            getColor().a = 0.4f;
            setActive(false);
        }
    }
}
