/*
 * Raises the selected hero's time level for diamonds until it reaches its maximum. touchAction,
 * the touch-up sound and the per-frame act all test the same max-level and diamond conditions, so
 * the charge, the sound and the button's look agree on each tap. Fast clicking is enabled so
 * several levels can be bought in quick taps.
 */
package sk.garnorio.games.mazer.dialogs;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Prices;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

public class ButtonUpgradeTime extends AbstractButton {
    public ButtonUpgradeTime(int x, int y) {
        super(x, y, Message.UPGRADE);
    }

    @Override
    void touchAction() {
        // At the maximum level a tap does nothing.
        if (!Storage.getSelectedHeroData().isTimeMax()) {
            if (Storage.getDiamonds() < Prices.getUpgradeTimePrice()) {
                Ref.dialogsStage.showDialog(new FewDiamondsDialog());
            } else {
                // The price is read before incrementTime, so the charge and the toast both use the
                // pre-upgrade price.
                Storage.decrementDiamonds(Prices.getUpgradeTimePrice());
                Ref.toastUtils.showChangeDiamonds(-Prices.getUpgradeTimePrice());
                Storage.getSelectedHeroData().incrementTime();
            }
        }
    }

    @Override
    protected void playButtonSoundTouchUp() {
        if (!Storage.getSelectedHeroData().isTimeMax()) {
            if (Storage.getDiamonds() < Prices.getUpgradeTimePrice()) {
                super.playButtonSoundTouchUp();
            } else {
                SoundPlayer.playUpgradeUp(Storage.getSelectedHeroData().getTimeLevel());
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
        if (!Storage.getSelectedHeroData().isTimeMax()) {
            getColor().a = 1.0f;
            setActive(true);
        } else {
            getColor().a = 0.4f;
            setActive(false);
        }
    }
}
