/*
 * Builds a centred modal panel as a scene2d Group. init lays down, in drawing order, an optional
 * dim backdrop, optional hero-change side panels, a textured body with faint diagonal stripes and
 * random squares, light shading, the border pieces, and a particle effect, then plays a drop-in
 * animation and the open sound. Subclasses call init first and add their content afterwards,
 * because showCloseButton, the headers and addChangeHeroButtons read the width, height and hero
 * panels set there. close fades the dialog, then passes it to Ref.dialogsStage and calls the
 * afterClose hook.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.actors.ParticleEffectActor;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public abstract class AbstractDialog extends Group {

	protected static final int MAX_WIDTH = 1080;
	protected static final int MAX_HEIGHT = 580;

	protected int centerx, centery;

	protected int width, height;

	protected HeroChangeBg heroPrev, heroNext;

	private boolean showWallet;

	/**
	 * Read only inside init, so this flag and displayHeroChangeButtons must be set before init
	 * runs.
	 */
	private boolean turnOffShowAnimation = false;
	protected boolean isListeningOnBackButton = true;

	private DialogCloseButton dialogCloseButton;

	private boolean displayHeroChangeButtons = false;

	private ParticleEffectActor effect;

	public void init(int width, int height) {
		init(width, height, true);
	}

	public void init(int width, int height, boolean displayBg) {

		// The height limit comes from Vars.WORLD_HEIGHT minus 40, not from MAX_HEIGHT.
		if (width > MAX_WIDTH || height > Vars.WORLD_HEIGHT - 40) {
			throw new RuntimeException("AbstractDialog out of max bounds");
		}

		this.width = width;
		this.height = height;

		centerx = width / 2;
		centery = height / 2;

		setWidth(width);
		setHeight(height);
		setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center);

		if (displayBg) {
			Image bg = new Image(TexUtils.getTextureRegion(RegionHome.PIXEL_BLACK));
			// The backdrop is 300 larger than the world each way and centred on the dialog, so it
			// covers the screen. Being a child of the dialog, it fades in and out with it.
			bg.setSize(Vars.WORLD_WIDTH + 300, Vars.WORLD_HEIGHT + 300);
			bg.setPosition(width / 2, height / 2, Align.center);
			bg.getColor().a = 0.2f;

			addActor(bg);
		}

		if (displayHeroChangeButtons) {
			// The side panels sit 5 units outside the left and right edges, at half height.
			heroPrev = new HeroChangeBg(-5,  getHeight() / 2f, Align.right, true);
			heroNext = new HeroChangeBg(getWidth()+5, getHeight() / 2f, Align.left, false);
			addActor(heroPrev);
			addActor(heroNext);
		}

		// CENTER
		TextureRegion texCenter = TexUtils.getTextureRegion(RegionHome.DIALOG_CENTER);

		Image imageCenter = new Image(texCenter);
		imageCenter.setSize(getWidth(), getHeight());
		imageCenter.setPosition(0, 0);
		addActor(imageCenter);
		int distance = 60;

		// STRIPES
		int stripCount = (int) (getWidth() / distance) - 5;
		if (stripCount % 2 == 0) {
			stripCount++;
		}
		for (int i = 0; i < stripCount; i++) {
			Image stripe = ImageUtils.get(RegionHome.PIXEL_BLACK);
			stripe.setSize(20, getHeight() * 1.12f);
			stripe.setOrigin(Align.center);
			stripe.rotateBy(-25);
			stripe.getColor().a = 0.03f;
			// Stripe i sits at the centre minus (stripCount / 2) * 60 plus i * 60, so 13 stripes
			// span the centre plus or minus 360.
			stripe.setPosition(getWidth() / 2 - ((stripCount / 2) * distance) + (i * distance), getHeight() / 2, Align.center);
			addActor(stripe);
		}
		int square = 50;

		// SQUARES
		int cols = (int) getWidth() / square;
		int rows = (int) getHeight() / square;

		float borderLeft = (getWidth() - (cols * square)) / 2;
		float borderBottom = (getHeight() - (rows * square)) / 2;

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {

				// A cell is skipped only when both coin flips are true, so about three cells in
				// four are drawn, half of them dark at alpha 0.01 to 0.04 and half light at 0.05
				// to 0.11.
				if (!MathUtils.randomBoolean() || !MathUtils.randomBoolean()) {
					boolean dark = MathUtils.randomBoolean();

					Image sq = ImageUtils.get(dark ? RegionHome.PIXEL_BLACK : RegionHome.PIXEL_WHITE);
					sq.setSize(square, square);
					if (dark) {
						sq.getColor().a = MathUtils.random(0.01f, .04f);
					} else {
						sq.getColor().a = MathUtils.random(0.05f, .11f);
					}

					sq.setPosition(j * square + borderLeft, i * square + borderBottom);
					addActor(sq);
				}
			}
		}

		// Shading of the right half and the bottom third
		Image rightHalfShade = ImageUtils.get(RegionHome.PIXEL_BLACK);
		rightHalfShade.setSize(getWidth() / 2f, getHeight());
		rightHalfShade.setPosition((getWidth() / 2f), 0);
		rightHalfShade.getColor().a = 0.04f;
		addActor(rightHalfShade);
		Image bottomShade = ImageUtils.get(RegionHome.PIXEL_BLACK);
		bottomShade.setSize(getWidth(), getHeight() / 3f);
		bottomShade.setPosition(0, 0);
		bottomShade.getColor().a = 0.03f;
		addActor(bottomShade);

		// TOP
		Image imageTopLeft = new Image(TexUtils.getTextureRegion(RegionHome.DIALOG_TOP_LEFT));
		// The alignments place every edge and corner piece outside the body rectangle: the top row
		// above height, the sides beyond 0 and width, and the bottom row below 0.
		imageTopLeft.setPosition(0, height, Align.bottomRight);
		addActor(imageTopLeft);

		TextureRegion texTop = TexUtils.getTextureRegion(RegionHome.DIALOG_TOP);
		Image imageTop = new Image(texTop);
		imageTop.setWidth(width);
		imageTop.setPosition(0, height, Align.bottomLeft);
		addActor(imageTop);

		Image imageTopRight = new Image(TexUtils.getTextureRegion(RegionHome.DIALOG_TOP_RIGHT));
		imageTopRight.setPosition(width, height, Align.bottomLeft);
		addActor(imageTopRight);

		// RIGHT
		TextureRegion texRight = TexUtils.getTextureRegion(RegionHome.DIALOG_RIGHT);
		Image imageRight = new Image(texRight);
		imageRight.setHeight(height);
		imageRight.setPosition(width, 0, Align.bottomLeft);
		addActor(imageRight);

		Image imageBottomRight = new Image(TexUtils.getTextureRegion(RegionHome.DIALOG_BOTTOM_RIGHT));
		imageBottomRight.setPosition(width, 0, Align.topLeft);
		addActor(imageBottomRight);

		// BOTTOM
		TextureRegion texBottom = TexUtils.getTextureRegion(RegionHome.DIALOG_BOTTOM);
		Image imageBottom = new Image(texBottom);
		imageBottom.setWidth(width);
		imageBottom.setPosition(0, 0, Align.topLeft);
		addActor(imageBottom);

		Image imageBottomLeft = new Image(TexUtils.getTextureRegion(RegionHome.DIALOG_BOTTOM_LEFT));
		imageBottomLeft.setPosition(0, 0, Align.topRight);
		addActor(imageBottomLeft);

		// LEFT
		TextureRegion texLeft = TexUtils.getTextureRegion(RegionHome.DIALOG_LEFT);
		Image imageLeft = new Image(texLeft);
		imageLeft.setHeight(height);
		imageLeft.setPosition(0, 0, Align.bottomRight);
		addActor(imageLeft);

		// addParticles
		effect = new ParticleEffectActor("dialog.p", TexUtils.homeTextureAtlas);
		for (ParticleEmitter emitter : effect.getEffect().getEmitters()) {
			// The spawn area is inset 100 each way from the dialog size.
			emitter.getSpawnWidth().setHigh(width - 100);
			emitter.getSpawnHeight().setHigh(height - 100);
		}
		effect.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		effect.start();

		// Start animation
		if (!turnOffShowAnimation) {
			setOrigin(Align.center);
			getColor().a = 0.0f;
			// Alpha is zeroed first. The dialog then jumps 200 up instantly and, over 0.2 seconds,
			// fades in while sliding back to its place.
			addAction(Actions.sequence(Actions.moveBy(0, 200), Actions.parallel(Actions.fadeIn(0.2f, Interpolation.fade), Actions.moveBy(0, -200, 0.2f, Interpolation.exp10Out))));

			playOpenSound();
		}

		// Added last, so the particles draw above everything init creates.
		addActor(effect);
		
		
	}

	protected void addChangeHeroButtons() {
		if (displayHeroChangeButtons) {
			// Reads the hero panels' positions, so it must follow an init that ran with the flag
			// on.
			addActor(new HeroChangeButton(heroPrev.getX(), heroPrev.getY(), Align.bottomLeft, true));
			addActor(new HeroChangeButton(heroNext.getX() + heroNext.getWidth(), heroPrev.getY(), Align.bottomRight, false));
		}
	}

	public void showCloseButton() {
		// Placed 11 units beyond the top-right corner.
		dialogCloseButton = new DialogCloseButton(width + 11, height + 11);
		addActor(dialogCloseButton);
	}

	public void hideCloseButton() {
		if (dialogCloseButton != null) {
			dialogCloseButton.remove();
			dialogCloseButton = null;
		}
	}

	public boolean isShowWallet() {
		return showWallet;
	}

	public void setShowWallet(boolean showWallet) {
		this.showWallet = showWallet;
	}

	public void close() {
		// Particles stop at once. After a 0.1-second fade and a further 0.1-second delay, the
		// stage removes the dialog and afterClose runs.
		effect.stop();
		final AbstractDialog dialog = this;
		addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.delay(0.1f), Actions.run(new Runnable() {
			@Override
			public void run() {
				Ref.dialogsStage.closeTopDialog(dialog);
				afterClose();
			}
		})));
	}

	public void afterClose() {

	}

	public void setListeningOnBackButton(boolean isListeningOnBackButton) {
		this.isListeningOnBackButton = isListeningOnBackButton;
	}

	/**
	 * Returns true when the dialog closed; forced closes it even when back-button listening is
	 * off.
	 */
	public boolean backButtonKeyAction(boolean forced) {
		if (forced || isListeningOnBackButton) {
			close();
			return true;
		}
		return false;
	}

	public void setWorldAndLevelText(String world, String dif, String level) {
		BitmapTextActor levelText = new BitmapTextActor(AssetHome.fnt_exo_18, Message.WORLD_MODE_LEVEL, world, dif, level);
		// The level line sits 20 below the top edge, and the big header in setBigHeader sits 100
		// below it.
		levelText.setPosition(width / 2, height - 20);
		levelText.setHorizontalAlign(Align.center);
		addActor(levelText);
	}

	public void setBigHeader(Message message) {
		BitmapTextActor header = new BitmapTextActor(AssetHome.fnt_exo_48, message);
		header.setPosition(width / 2, height - 100);
		header.setHorizontalAlign(Align.center);
		addActor(header);
	}

	protected void playOpenSound() {
		SoundPlayer.playDialogOpen();
	}

	public void setDisplayHeroChangeButtons(boolean displayHeroChangeButtons) {
		this.displayHeroChangeButtons = displayHeroChangeButtons;
	}

	public void setTurnOffShowAnimation(boolean turnOffShowAnimation) {
		this.turnOffShowAnimation = turnOffShowAnimation;
	}

}
