/*
 * A 100 by 100 touch target centred on the given point, with an X image that turns a quarter turn
 * at intervals. Releasing it runs the dialog stage's back-key action, so closing by touch follows
 * the same path as the device back key, with a cancel sound.
 */
package sk.garnorio.games.mazer.dialogs;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class DialogCloseButton extends Group {

	private final static int SIZE = 100;


	public DialogCloseButton(int x, int y) {
		super();

		setSize(SIZE, SIZE);
		setPosition(x, y, Align.center);

		// image x
		Image imageX = ImageUtils.get(RegionHome.DIALOG_X);
		imageX.setPosition(SIZE / 2, SIZE / 2, Align.center);
		imageX.setOrigin(Align.center);
		addActor(imageX);

		// After a 1 s start delay, it loops: wait 2 s, then rotate -90 degrees over 2 s, giving
		// one quarter turn every 4 s.
		imageX.addAction(sequence(Actions.delay(1f),
				Actions.forever(sequence(Actions.delay(2f), Actions.rotateBy(-90, 2f, Interpolation.pow3)))));

		// listener
		addListener(getEventListener());
	}

	private EventListener getEventListener() {
		return new TouchUpListener(SIZE, SIZE) {

			@Override
			public void touchUpAction() {
				// Routed through the stage's back-key handling, so each dialog's own
				// backButtonKeyAction decides what closing means.
				Ref.dialogsStage.performBackKeyAction();
			}

			@Override
			public void playSoundTouchUp() {
				SoundPlayer.playCancel();
			}
		};
	}
}
