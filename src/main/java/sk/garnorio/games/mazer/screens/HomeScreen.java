/*
 * Runs the home menu. The first show() builds one shared viewport and the background, dialog,
 * tutorial, toast and menu stages, and shares them through Ref so GameScreen can use the dialog,
 * tutorial and toast layers. render() clears to white, then draws the background, then either the
 * debug test stage or the menu stages, then dialogs and toasts on top. resize() also copies the
 * viewport's world size into Vars, which GameScreen reads for its HUD viewport.
 */
package sk.garnorio.games.mazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.Debug;
import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.sounds.MusicPlayer;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.stages.AbstractStage;
import sk.garnorio.games.mazer.stages.DialogsStage;
import sk.garnorio.games.mazer.stages.HomeBGStage;
import sk.garnorio.games.mazer.stages.StagesManager;
import sk.garnorio.games.mazer.stages.ToastUtils;
import sk.garnorio.games.mazer.tutorial.TutorialStage;

public class HomeScreen extends AbstractScreen
{
	HomeBGStage bgStage;
	DialogsStage dialogsStage;
	StagesManager stagesManager;

	Viewport viewport;

	private boolean created = false;

	/**
	 * The flag stops a repeated show() from rebuilding the stages or replacing the Ref entries.
	 */
	private void createOnce()
	{
		if (!created)
		{
			viewport = new ExtendViewport(Vars.MIN_WORLD_WIDTH, Vars.MIN_WORLD_HEIGHT);
			// The viewport is sized to the window before the stages are built on it.
			viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

			bgStage = new HomeBGStage(viewport);
			dialogsStage = new DialogsStage(viewport);
			Ref.dialogsStage = dialogsStage;
			Ref.tutorialStage = new TutorialStage(viewport);

			Ref.toastUtils = new ToastUtils(viewport);
			stagesManager = new StagesManager(viewport);
			Ref.stagesManager = stagesManager;

			created = true;
		}
	}

	@Override
	public void show()
	{
		SoundPlayer.initHomeSounds();

		// Game sounds are loaded as well when a debug test dialog class is set.
		if (Debug.SHOW_TEST_DIALOG_CLASS != null)
		{
			SoundPlayer.initGameSounds();
		}

		MusicPlayer.init();

		createOnce();
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		bgStage.act();
		bgStage.draw();

		// A debug test stage, when set, takes the place of the menu stages.
		if (Debug.testStage != null)
		{
			Debug.testStage.activate();
			Debug.testStage.act();
			Debug.testStage.draw();
		}
		else
		{
			stagesManager.act();
			stagesManager.draw();
		}

		dialogsStage.act();
		dialogsStage.draw();

		Ref.toastUtils.act();
		Ref.toastUtils.draw();
	}

	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
		viewport.update(width, height);

		// Publishes the extended world size for screens built later.
		Vars.WORLD_WIDTH = viewport.getWorldWidth();
		Vars.WORLD_HEIGHT = viewport.getWorldHeight();
	}

	@Override
	public void dispose()
	{
		stagesManager.dispose();
	}

	/**
	 * Shows the given menu stage; the flag is passed through to StagesManager.setVisible.
	 */
	public void setStage(HomeStagesEnum stage, boolean exclusively)
	{
		stagesManager.setVisible(stage, exclusively);
	}

	public AbstractStage getStage(HomeStagesEnum stage)
	{
		return stagesManager.getStage(stage);
	}

}
