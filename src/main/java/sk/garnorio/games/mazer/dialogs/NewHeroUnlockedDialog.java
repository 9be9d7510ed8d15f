/*
 * Announces a newly unlocked hero: a title, a particle effect and the framed hero, both centred at
 * (centerx, 255), and a button that takes the hero to the garage. The button gets the effect, the
 * hero actor and this dialog. After closing, it may show the rating dialog, at most once every 24
 * hours.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.HeroBigWithFrame;
import sk.garnorio.games.mazer.actors.ParticleEffectActor;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.TexUtils;

public class NewHeroUnlockedDialog extends AbstractDialog {

	public NewHeroUnlockedDialog(int heroId) {
		super();
		init(800, 460);
		
		BitmapTextActor title = new BitmapTextActor(AssetHome.fnt_exo_30, Message.NEW_HERO_UNLOCKED);
		title.setPosition(width / 2, height - 38);
		title.setHorizontalAlign(Align.center);
		addActor(title);
		
		ParticleEffectActor effect = new ParticleEffectActor("takeHero.p", TexUtils.homeTextureAtlas);
		effect.setPosition(centerx, 255);
		addActor(effect);

		HeroBigWithFrame heroBig = new HeroBigWithFrame(centerx, 255, heroId);
		heroBig.setOrigin(Align.center);
		addActor(heroBig);

		addActor(new ButtonBuyHeroAndMoveToGarage(centerx, 60, heroId, null, effect, heroBig, this));

		showCloseButton();
	}

	@Override
	protected void playOpenSound() {
		SoundPlayer.playNewHero();
	}

	@Override
	public void afterClose() {
		// 24 * 60 * 60 * 1000 = 86,400,000 ms. The rating dialog appears only if the game is not
		// rated and that much time has passed since it was last shown.
		if (!Storage.isRated() && (Storage.getRateDialogDisplayedLastTime() + 24 * 60 * 60 * 1000) < System.currentTimeMillis()) {
			// The time is saved before the dialog is shown, so the 24-hour wait starts even if the
			// player dismisses it.
			Storage.setRateDialogDisplayedLastTime(System.currentTimeMillis());
			Ref.dialogsStage.showDialog(new RateDialog());
		}
	}
}
