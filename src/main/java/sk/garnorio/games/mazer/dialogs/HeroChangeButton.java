/*
 * heroId is refreshed from Storage in act every frame, so a touch always acts on the current
 * neighbour after the selection has changed. With no neighbour (null), a touch does nothing and no
 * touch-up sound is played.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;

import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

/**
 * Touch area that selects the previous or next hero in the garage.
 */
public class HeroChangeButton extends Group {

	Integer heroId = null;

	boolean prev;

	public HeroChangeButton(float x, float y, int align, boolean prev) {
		super();

		// 160 wide, wider than the 117-wide HeroChangeBg image, giving a larger touch area.
		setSize(160, 226);
		setPosition(x, y, align);

		this.prev = prev;

		heroId = Storage.getPrevNextHeroGarage(prev);

		addListener(new TouchUpListener(getWidth(), getHeight()) {

			@Override
			public void touchUpAction() {
				if (heroId != null) {
					// Selecting a hero changes what getPrevNextHeroGarage returns, and
					// HeroChangeBg and this button pick that up on their next act.
					Storage.setSelectedHeroIndex(heroId);
					SoundPlayer.playHeroSelect();
				}
			}

			@Override
			public boolean isPlayTouchUpSound() {
				return heroId != null;
			}

			@Override
			public boolean enableFastClicking() {
				return true;
			}
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		heroId = Storage.getPrevNextHeroGarage(prev);
	}
}
