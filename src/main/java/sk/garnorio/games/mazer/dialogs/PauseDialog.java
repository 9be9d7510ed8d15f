/*
 * Pause menu showing the world, mode and level caption, a pulsing title, and quit, restart and
 * resume buttons spaced 220 units apart at y 100. The back key does not leave the game here. It
 * clears Session.pause and closes the dialog, so it acts like resume.
 */
package sk.garnorio.games.mazer.dialogs;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.stages.pause.QuitButton;
import sk.garnorio.games.mazer.stages.pause.RestartButton;
import sk.garnorio.games.mazer.stages.pause.ResumeButton;
import sk.garnorio.games.mazer.text.BitmapTextWrapper;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.NumberUtils;

public class PauseDialog extends AbstractDialog {

	public PauseDialog() {
		super();
		init(740, 400);

		String world = Dictionary.get(Session.selectedWorld.getWorldName());
		String dif = Dictionary.get(Session.selectedWorldMode.getModeName());
		String level = NumberUtils.get2digitsNumber(Session.selectedLevel);
		setWorldAndLevelText(world, dif, level);

		// header
		BitmapTextWrapper header = new BitmapTextWrapper(AssetHome.fnt_exo_48, Message.PAUSE);
		header.setPosition(width / 2, height - 120, Align.center);
		header.setOrigin(Align.center);
		addActor(header);

		// Scale starts at 0.1 and grows to 1.2 in 0.2 s, then loops: shrink to 1 over 1 s and back
		// to 1.2 over 0.5 s.
		header.addAction(sequence(Actions.scaleTo(0.1f, 0.1f), //
				Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.circleOut),
				forever(sequence(Actions.scaleTo(1f, 1f, 1f, Interpolation.circleIn),
						Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.circleOut)))));

		// add buttons
		addActor(new QuitButton(centerx - 220, 100));
		addActor(new RestartButton(centerx, 100));
		addActor(new ResumeButton(centerx + 220, 100));
	}

	@Override
	public boolean backButtonKeyAction(boolean forced) {
		// The pause flag is cleared before closing, so the game resumes as soon as the dialog goes
		// away; returning true marks the back key as handled.
		Session.pause = false;
		close();
		return true;
	}
}
