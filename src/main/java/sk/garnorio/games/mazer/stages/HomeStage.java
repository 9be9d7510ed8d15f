/*
 * Main menu stage. It shows the game logo, which slowly pulses in scale, the shop, play and hero
 * buttons, and language, sound, rating and legal buttons; debug settings can add a test dialog and
 * a toast. Activation puts the privacy dialog on the shared dialogs stage for as long as Storage
 * has not recorded acceptance, and the back key exits the app.
 */
package sk.garnorio.games.mazer.stages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.Viewport;

import sk.garnorio.games.mazer.Debug;
import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.AbstractDialog;
import sk.garnorio.games.mazer.dialogs.PrivacyDialog;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.stages.home.ButtonHero;
import sk.garnorio.games.mazer.stages.home.ButtonLang;
import sk.garnorio.games.mazer.stages.home.ButtonLegal;
import sk.garnorio.games.mazer.stages.home.ButtonPlay;
import sk.garnorio.games.mazer.stages.home.ButtonRateStar;
import sk.garnorio.games.mazer.stages.home.ButtonShop;
import sk.garnorio.games.mazer.stages.home.ButtonSound;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class HomeStage extends AbstractStage {

    /**
     * The logo scale moves between iconScaleMin and iconScaleMax; iconScaleUp picks the current
     * direction.
     */
    float iconScale;
    float iconScaleMax;
    float iconScaleMin;
    boolean iconScaleUp;

    Image logo;

    public HomeStage(Viewport viewport) {
        super(viewport);

        iconScale = 1.00f;
        iconScaleMax = 1.05f;
        iconScaleMin = 1.00f;
        iconScaleUp = true;

        logo = ImageUtils.get(RegionHome.GAME_LOGO_NAME);
        logo.setOrigin(Align.center);
        logo.setPosition(Vars.WORLD_CENTER.x, Vars.WORLD_HEIGHT - 75, Align.center);
        addActor(logo);

        addActor(new ButtonShop());
        addActor(new ButtonPlay());
        addActor(new ButtonHero());

        addActor(new ButtonLang());
        addActor(new ButtonSound());
        addActor(new ButtonRateStar());
        addActor(new ButtonLegal());

        // The configured debug dialog is created by reflection and added straight to this stage,
        // so the dialogs stage does not track it or redirect input for it. If creation fails, the
        // stack trace is printed and the stage is built without it.
        if (Debug.SHOW_TEST_DIALOG_CLASS != null) {
            try {
                addActor((AbstractDialog) Debug.SHOW_TEST_DIALOG_CLASS.newInstance());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if (Debug.SHOW_TEST_TOAST != null) {
            addActor(Debug.SHOW_TEST_TOAST);
        }
    }

    @Override
    public void activate() {
        if (!Storage.privacyPolicyOK) {
            // StagesManager makes this stage the input processor before calling activate. After
            // closeAllDialogs hands input back, showDialog therefore saves this stage and returns
            // input here once the privacy dialog closes.
            Ref.dialogsStage.closeAllDialogs();
            Ref.dialogsStage.showDialog(new PrivacyDialog());
        }
    }

    @Override
    public boolean performBackKeyAction() {
        Gdx.app.exit();
        return true;
    }

    @Override
    public void act(float delta) {

        if (iconScaleUp) {
            // The scale grows by 0.01 per second and shrinks by 0.005, so going from 1.00 to 1.05
            // takes about 5 s and coming back takes about 10 s. The last step can slightly
            // overshoot a bound before the direction flips.
            iconScale += (0.01f * delta);
            if (iconScale >= iconScaleMax) {
                iconScaleUp = false;
            }
        } else {
            iconScale -= (0.005f * delta);
            if (iconScale <= iconScaleMin) {
                iconScaleUp = true;
            }
        }
        logo.setScale(iconScale);

        super.act(delta);
    }

}
