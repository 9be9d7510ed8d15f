/*
 * Root libGDX game. create loads saved storage and registers itself, an asset manager and a
 * PurchaseHelper in Ref. It builds the home, game and loading-game screens once and reuses them
 * for every switch. It then runs the optional start-up checks and opens a LoadingScreen. Storage
 * is saved on pause and reloaded on resume, so progress survives the app going to the background.
 * dispose releases the screens, the assets and any purchase manager.
 */
package sk.garnorio.games.mazer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.purchases.PurchaseHelper;
import sk.garnorio.games.mazer.screens.GameScreen;
import sk.garnorio.games.mazer.screens.HomeScreen;
import sk.garnorio.games.mazer.screens.LoadingGameScreen;
import sk.garnorio.games.mazer.screens.LoadingScreen;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

public class MazerGame extends Game {

    public AssetManager assetManager;
    private HomeScreen homeScreen;
    public GameScreen gameScreen;
    private LoadingGameScreen loadingGameScreen;

    public boolean gameInitialised = false;

    @Override
    public void create () {
        gameInitialised = false;
        Storage.load();
        Ref.game = this;
        assetManager = new AssetManager();
        Ref.assetManager = assetManager;
        Ref.purchaseHelper = new PurchaseHelper();
        homeScreen = new HomeScreen();
        gameScreen = new GameScreen();
        loadingGameScreen = new LoadingGameScreen();
        new StartTest().test();
        // Delivers the Android back key to the game instead of letting it close the activity.
        Gdx.input.setCatchBackKey(true);
        setScreen(new LoadingScreen());
    }


    @Override
    public void dispose () {
        super.dispose();
        // super.dispose only hides the current screen, so it is disposed here; this covers the
        // LoadingScreen, which no field holds.
        if (screen != null) screen.dispose();
        assetManager.dispose();
        homeScreen.dispose();
        gameScreen.dispose();
        loadingGameScreen.dispose();
        // The purchase manager is null if initPurchaseManager never ran, so it is checked before
        // being disposed.
        if (Ref.purchaseManager != null){
            Ref.purchaseManager.dispose();
            Ref.purchaseManager = null;
        }
        Ref.purchaseHelper = null;
    }

    @Override
    public void resume() {
        Storage.load();
        super.resume();
    }

    @Override
    public void pause() {
        Storage.save();
        super.pause();
    }



    /**
     * Closes any open dialogs first so none stay on top of the levels list; the game screen is
     * unloaded after the switch.
     */
    public void goBackFromGameToLevels(){
        Ref.dialogsStage.closeAllDialogs();
        showHomeScreen(HomeStagesEnum.LEVELS);
        gameScreen.unload();
    }

    public void showHomeScreen(HomeStagesEnum stage){
        setScreen(homeScreen);
        homeScreen.setStage(stage, true);
    }

    public HomeScreen getHomeScreen(){
        return homeScreen;
    }

    public void showGame(){
        setScreen(gameScreen);
    }

    public void restartLevel(){
        Ref.dialogsStage.closeAllDialogs();
        showGame();
    }

    public void nextLevel() {
        Ref.dialogsStage.closeAllDialogs();
        // Increments and then clamps the level, so it never passes MAX_LEVELS: at level 30, 31 is
        // clamped back to 30 and the last level loads again.
        Session.selectedLevel++;
        if (Session.selectedLevel > Vars.MAX_LEVELS) Session.selectedLevel = Vars.MAX_LEVELS;
        showLoadingGame();
    }

    public void showLoadingGame() {
        setScreen(loadingGameScreen);
    }

    public void addOneZoom(){
        // A zoom is added only on the last unlocked level and only below ZOOM_MAX_COUNT; at 3
        // zooms nothing happens, with no toast and no sound.
        if (Session.isLastUnlockedLevel() && Session.zoomCount < Vars.ZOOM_MAX_COUNT) {
            Session.zoomCount++;
            Ref.toastUtils.showAddZoom(1);
            SoundPlayer.playZoomFound();
        }
    }
}
