/*
 * Builds a fixed-height button whose width fits its label, as a scene2d Group layered from back to
 * front: a pulsing white shade, a stretched centre texture with left and right end caps, a
 * particle effect spread across the width, and an optional bitmap label on top. Touches go through
 * a TouchUpListener sized to the button, which forwards to overridable hooks for the action, the
 * sound and fast clicking. Subclasses supply touchAction, and setActive turns the particles and
 * the shade on or off together.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.actors.ParticleEffectActor;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public abstract class AbstractButton extends Group {

	protected static final int HEIGHT = 100;

	/**
	 * Starts false, so the setActive(true) call at the end of the constructor gets past the change
	 * check and makes the shade visible.
	 */
	protected boolean active;

	private BitmapTextActor buttonText;

	protected int width, centerx, centery;

	private Image shade;

	private ParticleEffectActor effect;

	public AbstractButton(int x, int y, Message message) {
		this(x, y, Dictionary.get(message));
	}
	
	public AbstractButton(int x, int y, String message) {
		
		if(message != null){
			setText(message);
		}

		// Label width plus 40, clamped to 240..600. For example, 300 gives 340, 100 gives 240 and
		// 700 gives 600. Without a label the button is 240 wide.
		width = (int) MathUtils.clamp((buttonText != null ? buttonText.getWidthCalculated() : 0) + 40, 240, 600);
		// These are set after setText has built the label but before addTextAsActor, which uses
		// them to centre it.
		centerx = width / 2;
		centery = HEIGHT / 2;

		setSize(width, HEIGHT);
		setPosition(x, y, Align.center);
		setOrigin(Align.center);

		shade = ImageUtils.get(RegionHome.PIXEL_WHITE);
		// The shade is 20 shorter than the button and centred, leaving a 10-unit margin above and
		// below before it starts growing.
		shade.setSize(getWidth(), getHeight() - 20);
		shade.setOrigin(Align.center);
		shade.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		addActor(shade);

		TextureRegion texCenter = TexUtils.getTextureRegion(RegionHome.DIALOG_BUTTON_LIGHT);
		TextureRegion texLeft = TexUtils.getTextureRegion(RegionHome.DIALOG_BUTTON_LIGHT_LEFT);
		TextureRegion texRight = TexUtils.getTextureRegion(RegionHome.DIALOG_BUTTON_LIGHT_RIGHT);

		Image imageCenter = new Image(texCenter);
		imageCenter.setSize(getWidth(), getHeight());
		imageCenter.setPosition(0, 0);
		addActor(imageCenter);

		Image imageLeft = new Image(texLeft);
		// The end caps are aligned so they sit just outside the body: the left one ends at x 0 and
		// the right one starts at width.
		imageLeft.setPosition(0, 0, Align.bottomRight);
		addActor(imageLeft);

		Image imageRight = new Image(texRight);
		imageRight.setPosition(width, 0, Align.bottomLeft);
		addActor(imageRight);

		// addParticles
		effect = new ParticleEffectActor("button.p", TexUtils.homeTextureAtlas);
		for (ParticleEmitter emitter : effect.getEffect().getEmitters()) {
			// Keeps the particle spawn band 20 narrower than the button, so a 340-wide button
			// spawns across 320.
			emitter.getSpawnWidth().setHigh(width - 20);
		}
		effect.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		effect.start();

		addActor(effect);

		addTextAsActor();
		addListener(getEventListener());

		float speedOut = 1f;
		float startAlpha = 0.9f;

		shade.getColor().a = startAlpha;
		// Each one-second cycle grows the shade to 1.2 times its width and 1.6 times its height
		// while it fades from 0.9 to 0, then snaps back instantly to scale 1 and alpha 0.9,
		// repeating forever.
		shade.addAction(Actions.forever(
				Actions.sequence(Actions.parallel(Actions.scaleTo(1.2f, 1.6f, speedOut, Interpolation.circleOut), Actions.fadeOut(speedOut, Interpolation.circleOut)),
						Actions.scaleTo(1, 1, 0), Actions.alpha(startAlpha, 0))));

		setActive(true);
		setTouchable(Touchable.enabled);
	}

	private EventListener getEventListener() {
		// Called after width is set, so the listener gets the final button size.
		return new TouchUpListener(width, HEIGHT) {

			@Override
			public void touchUpAction() {
				AbstractButton.this.touchAction();
			}
			
			@Override
			public void playSoundTouchUp() {
				AbstractButton.this.playButtonSoundTouchUp();
			}
			
			@Override
			public boolean enableFastClicking() {
				return AbstractButton.this.enableFastClickingOnButton();
			}
		};
	}

	protected void playButtonSoundTouchUp() {
		SoundPlayer.playClick();
	}

	protected boolean enableFastClickingOnButton() {
		return false;
	}

	/**
	 * Package-private, so only subclasses in this package can implement it; it runs on touch-up
	 * through the listener.
	 */
	abstract void touchAction();
	
	public void setText(Message message) {
		setText(Dictionary.get(message));
	}
	
	/**
	 * Replaces the label. While the constructor runs, the group is still empty and the constructor
	 * adds the text through addTextAsActor; later the old label is swapped for the new one here.
	 */
	public void setText(String message) {
		if (buttonText != null) buttonText.remove();
		buttonText = new BitmapTextActor(message, AssetHome.fnt_exo_30);
		buttonText.setHorizontalAlign(Align.center);
		if (hasChildren()) addTextAsActor();
	}

	private void addTextAsActor() {
		if (buttonText != null) {
			// Centres the label on the button and raises it 7 units.
			buttonText.setPosition(centerx, centery + 7);
			addActor(buttonText);
		}
	}

	public void setActive(boolean active) {
		// Does nothing when the state is unchanged.
		if (this.active != active) {
			this.active = active;

			if (active) {
				effect.start();
				shade.setVisible(true);
			} else {
				effect.stop();
				shade.setVisible(false);
			}
		}
	}
}
