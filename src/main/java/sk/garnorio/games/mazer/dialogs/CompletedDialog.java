/*
 * Builds the end-of-level dialog: a pulsing title, the world and level caption, an optional
 * diamond reward, quit and next-level buttons, celebration sounds and a particle effect. The
 * constructor lays out the widgets and then calls activate, which picks the reward path from
 * visibleDiamonds and Session. On the diamond path, Timer tasks show the diamond toast, may open
 * the new-hero dialog, and re-enable the buttons later. The buttons and back-key handling stay
 * disabled until that delayed task runs. draw splits the particle effect so part of it sits behind
 * the dialog and the rest in front.
 */
package sk.garnorio.games.mazer.dialogs;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static sk.garnorio.games.mazer.Vars.WORLD_CENTER;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.actors.DiamondBig;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.sounds.MusicPlayer;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.stages.pause.NextLevelButton;
import sk.garnorio.games.mazer.stages.pause.QuitButton;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.text.BitmapTextWrapper;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.NumberUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class CompletedDialog extends AbstractDialog {

	/**
	 * Created and started in activate; draw renders its emitters one by one until the whole effect
	 * reports complete.
	 */
	ParticleEffect effect;

	/**
	 * Copied from the constructor argument; activate uses it to choose between the delayed diamond
	 * reward and an immediately usable dialog.
	 */
	boolean visibleDiamonds;

	DiamondBig diamond;
	Vector2 walletPosition;
	BitmapTextActor numberText;

	QuitButton quitButton;
	NextLevelButton nextLevelButton;

	public CompletedDialog() {
		this(true);
	}

	public CompletedDialog(boolean receivedDiamonds) {
		super();
		// The extra 60 units of height (430 against 370) are only used when a diamond reward is
		// shown.
		init(700, receivedDiamonds ? 430 : 370, false);

		this.visibleDiamonds = receivedDiamonds;

		// set world and level text
		String world = Dictionary.get(Session.selectedWorld.getWorldName());
		String dif = Dictionary.get(Session.selectedWorldMode.getModeName());
		String level = NumberUtils.get2digitsNumber(Session.selectedLevel);
		setWorldAndLevelText(world, dif, level);

		// header
		BitmapTextWrapper header = new BitmapTextWrapper(AssetHome.fnt_exo_48, Message.LEVEL_COMPLETED);
		header.setPosition(width / 2, height - 100, Align.center);
		header.setOrigin(Align.center);
		addActor(header);

		// Scale jumps to 0.1, grows to 1.1 over 0.9 s, then loops forever: shrink to 1 over 1 s
		// and grow back to 1.1 over 0.5 s, a 1.5 s pulse.
		header.addAction(sequence(Actions.scaleTo(0.1f, 0.1f), //
				Actions.scaleTo(1.1f, 1.1f, 0.9f, Interpolation.circleOut),
				forever(sequence(Actions.scaleTo(1f, 1f, 1f, Interpolation.circleIn),
						Actions.scaleTo(1.1f, 1.1f, 0.5f, Interpolation.circleOut)))));

		// diamond etc.
		diamond = new DiamondBig(centerx + 34, centery + 10);
		addActor(diamond);

		walletPosition = new Vector2(getWidth() / 2, getHeight() + (Vars.WORLD_HEIGHT - getHeight()) / 2 - 30);
		walletPosition = new Vector2(getWidth() / 2 + 200, getHeight() + (Vars.WORLD_HEIGHT - getHeight()) / 2 - 30);

		numberText = new BitmapTextActor("00", AssetHome.fnt_bungee_24);
		// Right alignment at centerx - 1 makes the reward number end just left of the diamond at
		// centerx + 34, whatever its digit count.
		numberText.setHorizontalAlign(Align.right);
		numberText.setPosition(centerx - 1, centery + 20);
		addActor(numberText);

		// panel
		quitButton = new QuitButton(centerx - 180, 100);
		nextLevelButton = new NextLevelButton(centerx + 180, 100);

		addActor(quitButton);
		addActor(nextLevelButton);

		setShowWallet(receivedDiamonds);

		// Must run last, because it reads and repositions the diamond, text and buttons created
		// above.
		activate();
	}

	/**
	 * Left empty so no generic opening sound plays; activate plays the firecracker and cheering
	 * sounds instead.
	 */
	@Override
	protected void playOpenSound() {
	}

	private void activate() {
		// Buttons start enabled, which is the final state when no diamonds are shown; the diamond
		// branch disables them at once and re-enables them on a timer.
		activateButtons(true);
		if (visibleDiamonds) {
			activateButtons(false);
			diamond.setVisible(true);
			if (Session.isExtraLevel()) {
				final int diamonds = Vars.DIAMONDS_FOR_LEVEL_EXTRA;
				numberText.setText("+" + String.valueOf(diamonds));
				showChangeDiamonds(diamonds);

				// When a hero is unlocked, its dialog opens at 2 s and the buttons wake at 2.5 s,
				// after that dialog is already up; otherwise they wake at 2 s.
				boolean unlocked = Storage.unlockNewHero();
				if (unlocked) {
					Timer.schedule(new Timer.Task() {
						@Override
						public void run() {
							int heroId = Heroes.getByOrder(Storage.getUnlockedHeroOrderId()).getId();
							Ref.dialogsStage.showDialog(new NewHeroUnlockedDialog(heroId));
						}
					}, 2f);
					activateButtons(2.5f);
				} else {
					activateButtons(2f);
				}
			} else {
				final int diamonds = Vars.DIAMONDS_FOR_LEVEL;
				numberText.setText("+" + String.valueOf(diamonds));
				showChangeDiamonds(diamonds);
				activateButtons(2f);
			}
		} else {
			diamond.setVisible(false);
			numberText.setVisible(false);
		}

		// On the last level the next button is hidden and quit moves to the centre; otherwise quit
		// returns to its left slot at centerx - 180.
		if (Session.selectedLevel == Vars.MAX_LEVELS) {
			nextLevelButton.setVisible(false);
			quitButton.setPosition(centerx, 90, Align.center);

		} else {
			nextLevelButton.setVisible(true);
			quitButton.setPosition(centerx - 180, 100, Align.center);
		}

		effect = new ParticleEffect();
		effect.load(Gdx.files.internal("particles/win.p"), TexUtils.homeTextureAtlas);

		effect.setPosition(WORLD_CENTER.x, WORLD_CENTER.y);

		MusicPlayer.volumeJustPlaying(0.25f);
		SoundPlayer.playFirecrackers();
		SoundPlayer.playCheering();

		effect.start();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The background emitter is drawn before the dialog content so it stays behind it. Each
		// emitter's draw also advances it by the frame delta.
		if (!effect.isComplete()) {
			effect.findEmitter("background").draw(batch, Gdx.graphics.getDeltaTime());
		}

		super.draw(batch, parentAlpha);

		// Stars, second and first are drawn after the content, so they appear over the panel and
		// buttons.
		if (!effect.isComplete()) {
			effect.findEmitter("stars").draw(batch, Gdx.graphics.getDeltaTime());
			effect.findEmitter("second").draw(batch, Gdx.graphics.getDeltaTime());
			effect.findEmitter("first").draw(batch, Gdx.graphics.getDeltaTime());
		}
	}

	/**
	 * Re-enables the buttons and back key after the given number of seconds through a libGDX Timer
	 * task.
	 */
	private void activateButtons(float after) {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				activateButtons(true);
			}
		}, after);
	}

	/**
	 * Delays the wallet change toast by 0.5 s so it appears after the dialog has opened.
	 */
	private void showChangeDiamonds(final int diamonds) {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				Ref.toastUtils.showChangeDiamonds(diamonds, true);
			}
		}, 0.5f);
	}

	public void activateButtons(boolean active) {
		quitButton.activate(active);
		nextLevelButton.activate(active);

		// Back-key listening is toggled together with the buttons, so the back key does nothing
		// while the reward sequence runs.
		setListeningOnBackButton(active);
	}

	@Override
	public boolean backButtonKeyAction(boolean forced) {
		// A forced call leaves to the level list even while buttons are still disabled.
		if (forced || isListeningOnBackButton) {
			Ref.game.goBackFromGameToLevels();
			return true;

		} else {
			return false;
		}
	}

}
