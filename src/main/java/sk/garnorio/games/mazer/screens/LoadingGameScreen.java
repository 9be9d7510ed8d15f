/*
 * Shown between the menu and a level. show() lays out the world and mode name, the level number, a
 * LoadingMap preview and its size, then queues every non-map AssetGame asset plus the level's TMX
 * map. Each render() advances loading, and the game opens only once loading is done and at least
 * minimumTime + minimumTimePlus (2.5 s) have passed. Until then, the preview reveal follows
 * whichever is lower, load progress or elapsed time, while the loading music fades in and then
 * out.
 */
package sk.garnorio.games.mazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.actors.LoadingMap;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.AssetGame;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.sounds.MusicPlayer;
import sk.garnorio.games.mazer.stages.EmptyInputProcessor;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.AssetUtils;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.NumberUtils;

public class LoadingGameScreen extends AbstractScreen
{

	private Stage stage;
	private LoadingMap map;

	/**
	 * minimumTime sets the reveal pace; minimumTimePlus is the fade-out tail after it.
	 */
	private float minimumTime = 2f;
	private float minimumTimePlus = 0.5f;
	private float elapsedTime = 0f;

	@Override
	public void show()
	{
		// Input is swallowed while loading.
		Gdx.input.setInputProcessor(new EmptyInputProcessor());

		Viewport viewport = new ExtendViewport(Vars.MIN_WORLD_WIDTH, Vars.MIN_WORLD_HEIGHT);
		// The true argument centres the camera on the new viewport.
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		stage = new Stage(viewport);

		MusicPlayer.play(AssetHome.aud_loading_level, 0f);

		String worldAndMode = Dictionary.get(Session.selectedWorld.getWorldName());
		worldAndMode = worldAndMode + " - " + Dictionary.get(Session.selectedWorldMode.getModeName());
		BitmapTextActor world = new BitmapTextActor(worldAndMode, AssetHome.fnt_exo_14);
		world.setHorizontalAlign(Align.center);
		world.setPosition(stage.getWidth() / 2, stage.getHeight() / 2 + 130, Align.center);
		world.setColor(Color.BLACK);
		// Alpha is set after setColor, which overwrites the whole colour.
		world.getColor().a = 0.35f;
		stage.addActor(world);


		BitmapTextActor level = new BitmapTextActor(AssetHome.fnt_exo_48, Message.LOADING_LEVEL, NumberUtils.get2digitsNumber(Session.selectedLevel));
		level.setHorizontalAlign(Align.center);
		level.setPosition(stage.getWidth() / 2, stage.getHeight() / 2 + 200, Align.center);
		level.setColor(Color.BLACK);
		level.getColor().a = 0.6f;
		stage.addActor(level);

		//------------------------------------------------------------------------------------------------
		map = new LoadingMap(AssetUtils.getPathLoadingWalls());

		// The preview is centred horizontally and placed 171 units below the vertical centre.
		float baseX = stage.getWidth() / 2 - map.getWidth() / 2;
		float baseY = stage.getHeight() / 2 - 171;

		map.setPosition(baseX, baseY);
		stage.addActor(map);

		BitmapTextActor levelSizeText = new BitmapTextActor(map.getNumberOfXX() + "x" + map.getNumberOfYY(), AssetHome.fnt_exo_24);
		levelSizeText.setHorizontalAlign(Align.center);
		levelSizeText.setPosition(stage.getWidth() / 2, stage.getHeight() / 2 - 195, Align.center);
		levelSizeText.setColor(Color.BLACK);
		levelSizeText.getColor().a = 0.5f;
		stage.addActor(levelSizeText);
		//--------------------------------------------------------------------------------------------------

		for (AssetGame asset : AssetGame.values())
		{
			// Tiled maps are skipped here because the level map is queued below with its own
			// loader and filter parameters.
			if (!asset.getType().equals(TiledMap.class))
			{
				if (asset.getParams() != null)
				{
					Ref.assetManager.load(asset.getName(), asset.getType(), asset.getParams());
				}
				else
				{
					Ref.assetManager.load(asset.getName(), asset.getType());
				}
			}
		}

		TmxMapLoader.Parameters params = new TmxMapLoader.Parameters();
		// Nearest filtering for the map's textures, in both directions.
		params.textureMagFilter = Texture.TextureFilter.Nearest;
		params.textureMinFilter = Texture.TextureFilter.Nearest;
		Ref.assetManager.setLoader(TiledMap.class, new TmxMapLoader());
		Ref.assetManager.load(AssetUtils.getPathToMap(), TiledMap.class, params);

		// Resets the timer so that a reused instance starts from zero.
		elapsedTime = 0f;
	}

	@Override
	public void render(float delta)
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(1, 1, 1, 1);

		elapsedTime += delta;

		// update() is the left operand, so loading advances on every frame even before the time
		// minimum is reached.
		if (Ref.assetManager.update() && elapsedTime >= minimumTime + minimumTimePlus)
		{
			MusicPlayer.stopAll();
			Ref.game.showGame();
			// The stage is released right after the switch to the game.
			dispose();
		}
		else
		{
			float percent;
			float elapsedTimePercent = elapsedTime / minimumTime;
			// Takes the lower of load progress and elapsed time: at 1 s with progress 0.8, the
			// time fraction is 0.5, so the reveal shows 0.5.
			if (Ref.assetManager.getProgress() < elapsedTimePercent)
			{
				percent = Ref.assetManager.getProgress();
			}
			else
			{
				percent = elapsedTimePercent;
			}

			// After 2 s the time fraction exceeds 1, hence the clamp.
			percent = MathUtils.clamp(percent, 0, 1);
			map.setVisiblePercentil(percent);

			if (elapsedTime >= minimumTime)
			{
				// Over the final 0.5 s the volume drops from 0.3 to 0: at 2.25 s it is 0.15.
				// Before that it rises as 0.2 × percent.
				MusicPlayer.volumeJustPlaying((1 - (elapsedTime - minimumTime) / minimumTimePlus) * 0.3f);
			}
			else
			{
				MusicPlayer.volumeJustPlaying(0.2f * percent);
			}

			stage.act();
			stage.draw();
		}
	}

	@Override
	public void dispose()
	{
		// show() builds a new stage for every level, so each one is released once it is done.
		if (stage != null) stage.dispose();
		stage = null;
	}

}
