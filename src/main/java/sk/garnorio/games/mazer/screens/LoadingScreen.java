/*
 * Shows a splash screen while the shared asset manager loads the home assets, the message bundle
 * and, only when a debug test dialog class is set, the game assets, then hands off to the home
 * screen. show() sizes the world from an ExtendViewport, publishes its size into Vars, builds
 * three centred images and queues every load. render() advances loading each frame and grows the
 * circle image with progress. Once loading is done and minimumTime has passed, it initialises data
 * and helper classes, shows the home screen and disposes what it created.
 */
package sk.garnorio.games.mazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.Locale;

import sk.garnorio.games.mazer.Debug;
import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Optimisation;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetGame;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.Languages;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.TexUtils;

public class LoadingScreen extends AbstractScreen {

    private Stage stage;

    private Image imageDonut;
    private Image imageCircle;
    private Image imageGlow;

    private Texture glowTex, donutTex, sliderFrontTex;

    /**
     * Minimum seconds the screen stays up even if loading finishes sooner; render() hands off only
     * when both loading and this time are done.
     */
    private float minimumTime = 0.9f;
    /**
     * Sum of frame deltas since the screen started rendering, compared against minimumTime.
     */
    private float elapsedTime = 0f;

    public void show() {
        Viewport viewport = new ExtendViewport(Vars.MIN_WORLD_WIDTH, Vars.MIN_WORLD_HEIGHT);
        // Passing true centres the camera, so world coordinates run from 0 to the world size.
        // ExtendViewport keeps the minimum size on one axis and extends the other to match the
        // screen's aspect ratio.
        viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        Vars.WORLD_WIDTH = viewport.getWorldWidth();
        Vars.WORLD_HEIGHT = viewport.getWorldHeight();
        Vars.WORLD_CENTER = new Vector2(Vars.WORLD_WIDTH / 2f, Vars.WORLD_HEIGHT / 2f);
        // Offset of the minimum-sized area centred inside the extended world; e.g. a world 200
        // units wider than the minimum puts it at x = 100, and y = 0 if the height did not grow.
        Vars.WORLD_BOTTOM_LEFT = new Vector2((Vars.WORLD_WIDTH - Vars.MIN_WORLD_WIDTH) / 2f, (Vars.WORLD_HEIGHT - Vars.MIN_WORLD_HEIGHT) / 2f);
        fillSafeAreas();
        stage = new Stage(viewport);

        glowTex = new Texture(Gdx.files.internal("gfx/loading/loadingGlowHalf.png"));
        glowTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        imageGlow = new Image(glowTex);
        imageGlow.setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center);
        // Origin at the centre makes the scale of 2 grow the glow evenly around its centre instead
        // of from its bottom-left corner.
        imageGlow.setOrigin(Align.center);
        imageGlow.setScale(2f);
        stage.addActor(imageGlow);

        donutTex = new Texture(Gdx.files.internal("gfx/loading/loadingDonut.png"));
        donutTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        imageDonut = new Image(donutTex);
        imageDonut.setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center);
        stage.addActor(imageDonut);

        sliderFrontTex = new Texture(Gdx.files.internal("gfx/loading/loadingCircle.png"));
        sliderFrontTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        imageCircle = new Image(sliderFrontTex);
        imageCircle.setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_CENTER.y, Align.center);
        imageCircle.setOrigin(Align.center);
        // Starts invisible; render() sets its scale to the loading progress, so it grows around
        // its centre from 0 to full size.
        imageCircle.setScale(0f);
        stage.addActor(imageCircle);

        // Only queues loads; the loading itself happens piece by piece through update() in
        // render(). Entries with loader parameters use the overload that passes them.
        for (AssetHome ah : AssetHome.values()) {
            if (ah.getParams() != null) {
                Ref.assetManager.load(ah.getName(), ah.getType(), ah.getParams());
            } else {
                Ref.assetManager.load(ah.getName(), ah.getType());
            }
        }

        if (Debug.SHOW_TEST_DIALOG_CLASS != null) {
            for (AssetGame ag : AssetGame.values()) {
                if (ag.getParams() != null) {
                    Ref.assetManager.load(ag.getName(), ag.getType(), ag.getParams());
                } else {
                    Ref.assetManager.load(ag.getName(), ag.getType());
                }
            }
        }
        // The bundle locale comes from the stored language id, so messages match the saved
        // language choice.
        Locale locale = Languages.getById(Storage.getLanguageId()).getLocale();
        Ref.assetManager.load("i18n/messages", I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(locale));
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        Gdx.gl.glClearColor(1f, 1f, 1f, 1);

        elapsedTime += delta;

        // update() is the left operand, so it runs every frame even before minimumTime is reached
        // and loading keeps going during the wait. It returns true once everything queued is
        // loaded.
        if (Ref.assetManager.update() && elapsedTime >= minimumTime) {
            // Runs on the first frame where both conditions hold, when every queued asset is
            // already in the manager.
            Optimisation.initGame();
            Session.init();
            TexUtils.init();
            Dictionary.init();
            Ref.game.showHomeScreen(HomeStagesEnum.HOME);
            Ref.game.gameInitialised = true;
            Ref.purchaseHelper.initPurchaseSystem();
            // Frees only this screen's stage and textures; assets loaded through the asset manager
            // stay loaded.
            dispose();
        } else {
            // Progress is a fraction from 0 to 1; e.g. half the queue loaded gives scale 0.5,
            // half-size.
            imageCircle.setScale(Ref.assetManager.getProgress());
            stage.act();
            stage.draw();
        }
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        stage.dispose();
        glowTex.dispose();
        donutTex.dispose();
        sliderFrontTex.dispose();
    }

    /**
     * Optional hook: when Ref.fillSafeAreas is unset, this step does nothing.
     */
    private void fillSafeAreas() {
        if (Ref.fillSafeAreas != null) {
            Ref.fillSafeAreas.fill();
        }
    }
}
