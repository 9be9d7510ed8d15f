/*
 * Shows a hero's zoom and time skill panels on either side of a large hero image, in two variants
 * chosen by play. Without play it is 900 wide, with a close button and the open sound. With play
 * it is 1000 wide and adds hero change buttons, a play button and the wallet; after closing it
 * starts the level, or tutorial 6 for nature world normal level 5. Each frame it follows the
 * stored selected hero and its skill levels, and closing saves storage.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.HeroBig;
import sk.garnorio.games.mazer.actors.PlayUpgradeButton;
import sk.garnorio.games.mazer.actors.UpgradeSkillLevelTime;
import sk.garnorio.games.mazer.actors.UpgradeSkillLevelZoom;
import sk.garnorio.games.mazer.actors.UpgradeSkillsPanel;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class UpgradeHeroDialog extends AbstractDialog {

    private boolean play;
    private int heroID;

    float panelWidth = 340;
    HeroBig heroBig;
    UpgradeSkillsPanel upgradeSkillsPanelZoom;
    UpgradeSkillsPanel upgradeSkillsPanelTime;

    int lastZoom;
    int lastTime;


    public UpgradeHeroDialog(int heroID, boolean play) {
        // Assigned before init so the overrides in this class read the real value if they are
        // reached during init.
        this.play = play;
        int w, h;
        h = 540;
        Storage.getHeroData(heroID);
        w = 900;
        if (play) {
            w = 1000;
        }
        if (play) {
            setDisplayHeroChangeButtons(true);
        }
        init(w, h);
        this.heroID = heroID;
        if (play) {
            setY(getY() - 10);
        }

        Image middlePanelBg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        // The middle strip fills the space between the two 340-wide panels: 1000 - 680 = 320 wide
        // in play mode, and 220 otherwise.
        middlePanelBg.setSize(getWidth() - panelWidth * 2, getHeight());
        middlePanelBg.getColor().a = .05f;
        middlePanelBg.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(middlePanelBg);

        float shiftUp = 10;
        // Play mode raises the hero to leave room for the play button placed at y 105.
        if (play) {
            shiftUp = 95;
        }

        heroBig = new HeroBig(centerx, centery + shiftUp, heroID);
        addActor(heroBig);

        if (play) {
            addActor(new PlayUpgradeButton(centerx, 105));
        }

        upgradeSkillsPanelZoom = new UpgradeSkillsPanel(0, 0, panelWidth, h, Align.bottomLeft, UpgradeSkillLevelZoom.class, heroID);
        // Anchored bottom-right at the full width, so the time panel mirrors the zoom panel on the
        // right edge.
        upgradeSkillsPanelTime = new UpgradeSkillsPanel(getWidth(), 0, panelWidth, h, Align.bottomRight, UpgradeSkillLevelTime.class, heroID);

        addActor(upgradeSkillsPanelZoom);
        addActor(upgradeSkillsPanelTime);

        lastZoom = Storage.getHeroData(heroID).getZoomLevel();
        upgradeSkillsPanelZoom.setActiveLevel(lastZoom);
        lastTime = Storage.getHeroData(heroID).getTimeLevel();
        upgradeSkillsPanelTime.setActiveLevel(lastTime);

        if (play)
            addChangeHeroButtons();

        if (!play) {
            showCloseButton();
        } else {
            setShowWallet(true);
        }
    }

    @Override
    protected void playOpenSound() {
        if (!play) {
            super.playOpenSound();
        }
    }

    @Override
    public void close() {
        // Saving follows the parent close, so skill upgrades made in the dialog are persisted.
        super.close();
        Storage.save();
    }

    @Override
    public void afterClose() {
        // Only play mode continues into gameplay; a plain upgrade dialog does nothing after
        // closing.
        if (play) {
            if (Session.selectedWorld == World.WORLD_NATURE
                    && Session.selectedWorldMode == WorldMode.NORMAL
                    && Session.selectedLevel == 5
            ) {
                Ref.tutorialStage.initTutorialAndShow(6, true);
            } else {
                Session.pause = false;
                Ref.gameScreen.startGame();
            }
        }
    }

    @Override
    public void act(float delta) {
        // Compares with the stored selection every frame, so a dialog opened for another hero
        // switches to the selected one on its first act.
        if (heroID != Storage.getSelectedHeroIndex()) {
            heroID = Storage.getSelectedHeroIndex();
            heroBig.updateHero(heroID);
        }
        // Levels are re-read each frame so upgrades show in the panels at once.
        upgradeSkillsPanelZoom.setActiveLevel(Storage.getHeroData(heroID).getZoomLevel());
        upgradeSkillsPanelTime.setActiveLevel(Storage.getHeroData(heroID).getTimeLevel());

        super.act(delta);
    }
}
