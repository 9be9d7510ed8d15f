/*
 * Runs one maze level. show() takes the already loaded map from the asset manager, builds the
 * bodies and shares them through Ref, then pauses the session behind a tutorial or hero upgrade
 * dialog; startGame() later announces how many keys to find. Each frame, render() feeds the frame
 * time to an automatic optimisation counter, caps the delta, then calls update() and draw() and
 * records how long each took. The current optimisation level decides which tile layer sets draw()
 * renders. The camera eases toward the hero and is clamped to the map edges.
 */
package sk.garnorio.games.mazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.bodies.ArrowToDoor;
import sk.garnorio.games.mazer.bodies.ArrowToKey;
import sk.garnorio.games.mazer.bodies.Body;
import sk.garnorio.games.mazer.bodies.Clouds;
import sk.garnorio.games.mazer.bodies.Crumbs;
import sk.garnorio.games.mazer.bodies.FinishDoor;
import sk.garnorio.games.mazer.bodies.Hero;
import sk.garnorio.games.mazer.bodies.HeroBackground;
import sk.garnorio.games.mazer.bodies.Keys;
import sk.garnorio.games.mazer.bodies.MagnifierList;
import sk.garnorio.games.mazer.bodies.Path;
import sk.garnorio.games.mazer.data.Optimisation;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.UpgradeHeroDialog;
import sk.garnorio.games.mazer.effects.GameEffects;
import sk.garnorio.games.mazer.enums.AssetGame;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.hud.GameHUD;
import sk.garnorio.games.mazer.renderer.GameTiledMapRenderer;
import sk.garnorio.games.mazer.sounds.MusicPlayer;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.utils.AssetUtils;
import sk.garnorio.games.mazer.utils.MapUtils;
import sk.garnorio.games.mazer.utils.Performance;

public class GameScreen implements Screen
{
	private ExtendViewport viewport;
	private ExtendViewport viewportHUD;

	private TiledMap map;
	private GameTiledMapRenderer mapRenderer;
	private Batch batch;
	private OrthographicCamera camera;
	/**
	 * Indices of map layers, passed as arrays to mapRenderer.render; the door layers are wrapped
	 * in one-element arrays below for the same call.
	 */
	private int[] backgroundOneLayer;
	private int[] decorationsLayers;
	private int[] decorationsLayersOptimised;
	private int[] wallLayers;
	private int[] wallLayersOptimised;
	private int[] wallLayersOptimisedMax;
	private int[] doorClosedLayer;
	private int[] doorOpenLayer;

	private Hero hero;
	private HeroBackground heroBackground;
	private Clouds cloud;
	private GameHUD hud;
	private List<Body> bodies;

	private static final float DISTANCE_MIN = 0.01f;
	/**
	 * Static, so the value carries over between GameScreen instances; getDistanceMax keeps it
	 * between 2 and 4.
	 */
	private static float distanceMaxVariable = 4f;
	private float distance;

	/**
	 * Reused to time both update() and draw() in render().
	 */
	long startTimeNano = 0;

	public GameScreen()
	{
		// Registers itself in Ref so other code can reach the current game screen.
		Ref.gameScreen = this;
	}

	@Override
	public void show()
	{
		// Per-level optimisation and session state are reset before any map data or bodies are
		// built.
		Optimisation.initLevel();
		Session.initGameLevel();//inicializovanie session

		SoundPlayer.initGameSounds();

		MusicPlayer.init();

		// The map must already be loaded; LoadingGameScreen queues it under the same
		// AssetUtils.getPathToMap() path.
		map = Ref.assetManager.get(AssetUtils.getPathToMap());
		Ref.mapUtils = new MapUtils(map);
		// Map size in tiles, read later by the camera clamps and by the background colour fraction
		// in draw().
		Vars.tiledMapWidth = map.getProperties().get("width", Integer.class);
		Vars.tiledMapHeight = map.getProperties().get("height", Integer.class);

		backgroundOneLayer = Ref.mapUtils.getBackgroundOneLayer();
		decorationsLayers = Ref.mapUtils.getDecorationsLayers();
		decorationsLayersOptimised = Ref.mapUtils.getDecorationsLayersOptimised();
		wallLayers = Ref.mapUtils.getWallLayers();
		wallLayersOptimised = Ref.mapUtils.getWallLayersOptimised();
		wallLayersOptimisedMax = Ref.mapUtils.getWallLayersOptimisedMax();
		doorClosedLayer = new int[1];
		doorClosedLayer[0] = Ref.mapUtils.getDoorClosedLayer();
		doorOpenLayer = new int[1];
		doorOpenLayer[0] = Ref.mapUtils.getDoorOpenLayer();
		mapRenderer = new GameTiledMapRenderer(map, Vars.UNIT_SCALE);
		viewport = new ExtendViewport(Vars.getViewportWidth(), Vars.getViewportHeight());
		camera = (OrthographicCamera) viewport.getCamera();
		Ref.gameCamera = camera;
		Ref.frustum = camera.frustum;

		batch = mapRenderer.getBatch();


		//-----------------------------------//--------------------------------------//-----------------------//
		Vector2 startPoint = Ref.mapUtils.getStart();

		Ref.finishDoor = new FinishDoor(startPoint);

		//inicializacia kolekcie kluciov
		List<Vector2> keysPos = Ref.mapUtils.getPositionsKeysCenter();
		Ref.keys = new Keys(keysPos);
		//inicializacia kolekcie lup
		List<Vector2> magPos = Ref.mapUtils.getPositionsMagnifiersCenter();
		Ref.magnifierList = new MagnifierList(magPos);

		// One ArrowToKey per key position, each given that key's index.
		List<ArrowToKey> arrows = new ArrayList<>();
		for (int i = 0; i < keysPos.size(); i++)
		{
			arrows.add(new ArrowToKey(i));
		}

		hero = new Hero(startPoint.x, startPoint.y);
		Ref.hero = hero;

		heroBackground = new HeroBackground();
		Ref.crumbs = new Crumbs();
		Ref.path = new Path();

		// add bodies to list ----------------------------------------------------------/
		bodies = new ArrayList<>();
		bodies.add(new GameEffects());
		bodies.addAll(Ref.keys.keys);
		bodies.addAll(Ref.magnifierList.magnifiers);
		bodies.add(hero);

		bodies.addAll(arrows);

		bodies.add(new ArrowToDoor());

		//dalsie vrstvy sa budu kreslit nad
		bodies.add(Ref.path);

		cloud = new Clouds();

		viewportHUD = new ExtendViewport(Vars.WORLD_WIDTH, Vars.WORLD_HEIGHT);
		hud = new GameHUD(viewportHUD);
		Ref.hud = hud;
		// The HUD takes all touch and key input during the level.
		Gdx.input.setInputProcessor(hud);

		// The camera starts on the hero, so the follow logic does not sweep across the map on the
		// first frame.
		camera.position.x = hero.getCenterX();
		camera.position.y = hero.getCenterY();

		// The level starts paused. While paused, turnOffEffects discards its frame counts, so the
		// time spent in dialogs is never counted against performance.
		Session.pause = true;

		// The first four Nature levels in normal mode open their tutorial directly; every other
		// level opens the upgrade dialog, and level 5 of that world and mode also opens tutorial 5
		// with false as its second argument.
		if (Session.selectedWorld == World.WORLD_NATURE && Session.selectedWorldMode == WorldMode.NORMAL && Session.selectedLevel <= 4)
		{
			Ref.tutorialStage.initTutorialAndShow(Session.selectedLevel, true);
		}
		else
		{
			Ref.dialogsStage.showDialog(new UpgradeHeroDialog(Storage.getSelectedHeroIndex(), true));
			if (Session.selectedWorld == World.WORLD_NATURE && Session.selectedWorldMode == WorldMode.NORMAL && Session.selectedLevel == 5)
			{
				Ref.tutorialStage.initTutorialAndShow(5, false);
			}
		}

		Session.levelStartTimeMilis = System.currentTimeMillis();
	}

	public void startGame()
	{
		// Shows a toast with the number of keys to collect and plays the level start sound.
		Ref.toastUtils.showWhatToSearchIndicator(Ref.keys.keys.size());
		SoundPlayer.playStartLevel();
	}

	@Override
	public void render(float delta)
	{
		// The delta is recorded before the zero check, so paused or zero-length frames still reach
		// Performance.
		Performance.addDelta(delta);

		turnOffEffects(delta);

		// A zero delta skips both update and draw, so nothing is redrawn on that frame.
		if (delta == 0) return; //no need for rendering

		// Caps the step at 1/55 s (about 0.018 s): after a 0.1 s hitch the bodies still advance
		// only 0.018 s.
		delta = Math.min(delta, 1 / 55f);

		startTimeNano = System.nanoTime();
		update(delta);
		Performance.addUpdate(System.nanoTime() - startTimeNano);

		startTimeNano = System.nanoTime();
		draw();
		Performance.addDraw(System.nanoTime() - startTimeNano);
	}

	private float perfDelta = 0;
	private int perfFPS = 0;

	/**
	 * Counts frames over each second of unpaused play. A second with fewer than 58 frames adds one
	 * to perfDownSec, and after 10 such seconds Optimisation.increase() is tried and the counter
	 * restarts. A good second takes one off, never below zero. For example, 10 slow seconds in a
	 * row at 50 fps trigger one step, while a good second between them delays it. Pausing or
	 * completing the level clears all three counters.
	 */
	private void turnOffEffects(float delta)
	{
		if (Session.pause || Session.levelCompleted)
		{
			perfDelta = 0;
			perfFPS = 0;
			Performance.perfDownSec = 0;
			return;
		}

		perfDelta += delta;
		perfFPS++;

		if (perfDelta >= 1)
		{
			if (perfFPS < 58)
			{
				Performance.perfDownSec++;
				if (Performance.perfDownSec >= 10)
				{
					boolean increased = Optimisation.increase();
					// The HUD notice appears only when increase() reports that the level actually
					// rose.
					if (increased) Ref.hud.showOptimised();
					Performance.perfDownSec = 0;
				}
			}
			else
			{
				Performance.perfDownSec = MathUtils.clamp(Performance.perfDownSec - 1, 0, Performance.perfDownSec);
			}
			perfDelta = 0;
			perfFPS = 0;
		}
	}

	private void update(float delta)
	{

		for (Body body : bodies)
		{
			body.act(delta);
		}

		Ref.crumbs.act(delta);
		heroBackground.act(delta);

		letCameraZoom(delta);
		letCameraFolowHero(delta);

		cloud.act(delta);

		hud.act();
		Ref.dialogsStage.act();
		Ref.tutorialStage.act();

		Ref.toastUtils.act();
	}

	private void draw()
	{
		// Hero height as a fraction of the map with a 5-tile margin: on a 50-tile map a hero at y
		// 25 gives (25 - 5) / 40 = 0.5, which picks the world's background colour.
		float percenty = (Ref.hero.getCenterY() - 5) / (Vars.tiledMapHeight - 10);
		Color bg = Session.selectedWorld.getWorldColors().getColor(percenty);

		Gdx.gl.glClearColor(bg.r, bg.g, bg.b, bg.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		mapRenderer.setView(camera);
		mapRenderer.beginRender();

		Ref.fpsAdvanced.resetTime();
		if (!Optimisation.isOptimisedLevel3())
		{
			// The background layer is offset by four times the camera position, with y negated,
			// before it is rendered.
			mapRenderer.getMap().getLayers().get(backgroundOneLayer[0]).setOffsetX(camera.position.x * 4);
			mapRenderer.getMap().getLayers().get(backgroundOneLayer[0]).setOffsetY(-camera.position.y * 4);
			mapRenderer.render(backgroundOneLayer);
		}
		Ref.fpsAdvanced.logEvent("bg_transparency");

		// Optimisation level 3 drops the background, clouds and decorations; level 2 keeps them
		// but uses the optimised decoration and wall sets. Walls and doors are drawn at every
		// level.
		if (!Optimisation.isOptimisedLevel3()) cloud.draw(batch);
		Ref.fpsAdvanced.logEvent("clouds");

		if (!Optimisation.isOptimisedLevel3())
		{
			if(Optimisation.isOptimisedLevel2())
			{
				mapRenderer.render(decorationsLayersOptimised);
			}
			else
			{
				mapRenderer.render(decorationsLayers);
			}
		}
		Ref.fpsAdvanced.logEvent("decorations");

		// The open door layer replaces the closed one once all keys are collected.
		mapRenderer.render(Session.collectedAllKeys ? doorOpenLayer : doorClosedLayer);
		Ref.fpsAdvanced.logEvent("doors");

		// The hero background sits above doors and decorations but below walls.
		heroBackground.draw(batch);

		Ref.fpsAdvanced.resetTime();
		if(Optimisation.isOptimisedLevel3())
		{
			mapRenderer.render(wallLayersOptimisedMax);
		}
		else if(Optimisation.isOptimisedLevel2())
		{
			mapRenderer.render(wallLayersOptimised);
		}
		else
		{
			mapRenderer.render(wallLayers);
		}
		Ref.fpsAdvanced.logEvent("walls");

		// Crumbs go above the walls and below every body in the list.
		Ref.crumbs.draw(batch);

		for (Body body : bodies)
		{
			body.draw(batch);
		}
		Ref.fpsAdvanced.logEvent("bod+cru+eff");

		// The map batch is ended before the HUD, dialog, tutorial and toast layers draw on top.
		mapRenderer.endRender();

		hud.draw();
		Ref.dialogsStage.draw();
		Ref.tutorialStage.draw();

		Ref.toastUtils.draw();
	}

	/**
	 * Eases zoom toward Session.zoom by 1/20 of the gap per frame, with the step clamped to
	 * 0.001–0.04, and snaps once the gap is under 0.001. From zoom 1 to 2 the first step is 0.04;
	 * with a gap of 0.1 the step is 0.005.
	 */
	private void letCameraZoom(float delta)
	{
		if (!MathUtils.isEqual(camera.zoom, Session.zoom))
		{
			if (Math.abs(camera.zoom - Session.zoom) < 0.001f)
			{
				camera.zoom = Session.zoom;
			}
			else
			{
				float zoomStep = MathUtils.clamp(Math.abs(camera.zoom - Session.zoom) / 20f, 0.001f, 0.04f);
				if (camera.zoom > Session.zoom)
				{
					camera.zoom -= zoomStep;
				}
				else if (camera.zoom < Session.zoom)
				{
					camera.zoom += zoomStep;
				}
			}
		}
	}

	/**
	 * Moves each axis by computeDistance of its gap to the hero, then clamps the position so that
	 * half a view (scaled by zoom) stays inside the map. The upper clamps run last, so they win
	 * when the map is smaller than the view.
	 */
	private void letCameraFolowHero(float delta)
	{
		distance = Math.abs(camera.position.x - hero.getCenterX());
		distance = computeDistance(distance);

		if (camera.position.x > hero.getCenterX())
		{
			camera.position.sub(distance, 0, 0);
		}
		else
		{
			camera.position.add(distance, 0, 0);
		}

		distance = Math.abs(camera.position.y - hero.getCenterY());
		distance = computeDistance(distance);

		if (camera.position.y > hero.getCenterY())
		{
			camera.position.sub(0, distance, 0);
		}
		else
		{
			camera.position.add(0, distance, 0);
		}


		if (camera.position.x < Vars.getViewportWidthHalf() * camera.zoom)
		{
			camera.position.x = Vars.getViewportWidthHalf() * camera.zoom;
		}
		if (camera.position.y < Vars.getViewportHeightHalf() * camera.zoom)
		{
			camera.position.y = Vars.getViewportHeightHalf() * camera.zoom;
		}

		if (camera.position.x > Vars.tiledMapWidth - Vars.getViewportWidthHalf() * camera.zoom)
		{
			camera.position.x = Vars.tiledMapWidth - Vars.getViewportWidthHalf() * camera.zoom;
		}
		if (camera.position.y > Vars.tiledMapHeight - Vars.getViewportHeightHalf() * camera.zoom)
		{
			camera.position.y = Vars.tiledMapHeight - Vars.getViewportHeightHalf() * camera.zoom;
		}

		camera.update();
	}

	/**
	 * Each call moves the limit by 1/30 toward 2 while Session.isZoomObstacle() holds, otherwise
	 * toward 4. computeDistance can call it twice per axis, so it can change by up to four steps
	 * in one frame.
	 */
	private float getDistanceMax()
	{
		if (Session.isZoomObstacle())
		{
			distanceMaxVariable = MathUtils.clamp(distanceMaxVariable - 0.033333333333f, 2f, 4f);
		}
		else
		{
			distanceMaxVariable = MathUtils.clamp(distanceMaxVariable + 0.033333333333f, 2f, 4f);
		}

		return distanceMaxVariable;
	}

	/**
	 * Beyond the limit, the camera jumps to about the limit's distance from the hero: a gap of 6
	 * with a limit of 4 moves it by 2. Within the limit it moves 1/17 of the gap, at least 0.005:
	 * a gap of 1.7 moves 0.1, and a gap of 0.01 moves 0.005.
	 */
	private float computeDistance(float distance)
	{
		if (distance > getDistanceMax())
		{
			distance = distance - getDistanceMax();
		}
		else
		{
			float divider = 17;
			distance = distance / divider;
			distance = MathUtils.clamp(distance, DISTANCE_MIN / 2, distance);
		}
		return distance;
	}

	@Override
	public void resize(int width, int height)
	{
		viewport.update(width, height);
	}

	@Override
	public void pause()
	{
		// Only a running, uncompleted level gets the pause overlay; open dialogs are closed first
		// so they do not sit over it.
		if (!Session.levelCompleted && !Session.pause)
		{
			Ref.dialogsStage.closeAllDialogs();
			Ref.hud.showPause();
		}
	}

	@Override
	public void resume()
	{
	}

	@Override
	public void hide()
	{
		MusicPlayer.stopAll();
	}

	@Override
	public void dispose()
	{
		if (map != null) map.dispose();
	}

	/**
	 * Releases every AssetGame asset, then the map and its renderer. Nulling map means a later
	 * dispose() skips it.
	 */
	public void unload()
	{
		for (AssetGame asset : AssetGame.values())
		{
			Ref.assetManager.unload(asset.getName());
		}
		if (map != null)
		{
			map.dispose();
			map = null;
		}
		if (mapRenderer != null)
		{
			mapRenderer.dispose();
			mapRenderer = null;
		}
	}
}
