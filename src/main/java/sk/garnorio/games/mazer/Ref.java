/*
 * Global static registry that lets game parts reach each other without passing references. It
 * holds the game, the asset manager, the camera, the stages, the level bodies, the purchase
 * objects and the platform helpers. Nothing is initialised here, so every field is null until some
 * code assigns it, and readers must run after the writer. AndroidLauncher.onCreate sets the
 * platform helpers, and MazerGame.create sets game, assetManager and purchaseHelper.
 * MazerGame.dispose nulls purchaseManager and purchaseHelper again.
 */
package sk.garnorio.games.mazer;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.pay.PurchaseManager;

import sk.garnorio.games.mazer.bodies.Crumbs;
import sk.garnorio.games.mazer.bodies.FinishDoor;
import sk.garnorio.games.mazer.bodies.Hero;
import sk.garnorio.games.mazer.bodies.Keys;
import sk.garnorio.games.mazer.bodies.MagnifierList;
import sk.garnorio.games.mazer.bodies.Path;
import sk.garnorio.games.mazer.dialogs.ShopDialog;
import sk.garnorio.games.mazer.hud.FpsIndicatorAdvanced;
import sk.garnorio.games.mazer.hud.GameHUD;
import sk.garnorio.games.mazer.hud.HudDebug;
import sk.garnorio.games.mazer.purchases.PurchaseHelper;
import sk.garnorio.games.mazer.purchases.PurchaseManagerInitialiser;
import sk.garnorio.games.mazer.screens.GameScreen;
import sk.garnorio.games.mazer.stages.DialogsStage;
import sk.garnorio.games.mazer.stages.StagesManager;
import sk.garnorio.games.mazer.stages.ToastUtils;
import sk.garnorio.games.mazer.tutorial.TutorialStage;
import sk.garnorio.games.mazer.utils.AbstractRateGameUtils;
import sk.garnorio.games.mazer.utils.FillSafeAreas;
import sk.garnorio.games.mazer.utils.MapUtils;
import sk.garnorio.games.mazer.utils.NetworkUtils;
import sk.garnorio.games.mazer.utils.WebLinksUtils;

public class Ref {

    /**
     * Set in MazerGame.create and used to switch screens.
     */
    public static MazerGame game;

    public static AssetManager assetManager;

    public static OrthographicCamera gameCamera;
    public static FillSafeAreas fillSafeAreas;

    public static GameHUD hud;
    public static DialogsStage dialogsStage;
    public static StagesManager stagesManager;
    public static TutorialStage tutorialStage;

    public static GameScreen gameScreen;

    public static Hero hero;
    public static MagnifierList magnifierList;
    public static FinishDoor finishDoor;
    public static Crumbs crumbs;
    public static Keys keys;
    public static Path path;

    public static MapUtils mapUtils;
    public static Frustum frustum;

    public static HudDebug debug;
    public static FpsIndicatorAdvanced fpsAdvanced;

    public static PurchaseHelper purchaseHelper;
    /**
     * Replaced on each initPurchaseManager call and set to null when the game is disposed.
     */
    public static PurchaseManager purchaseManager;
    /**
     * Set to the launcher activity, so shared code can call initPurchaseManager through the
     * interface without using Android billing classes.
     */
    public static PurchaseManagerInitialiser purchaseManagerInitialiser;
    public static ShopDialog shopDialog;

    /**
     * Holds the launcher's connectivity check, which reads the Android ConnectivityManager each
     * time it is called.
     */
    public static NetworkUtils networkUtils;
    public static WebLinksUtils webLinksUtils;
    public static ToastUtils toastUtils;

    public static AbstractRateGameUtils rateGameUtils;
}
