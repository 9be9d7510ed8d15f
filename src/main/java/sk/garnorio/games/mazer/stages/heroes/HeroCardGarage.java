/*
 * One slot of the five-card garage row: a 180×250 card that shows whichever owned hero the panel
 * assigns to it, or an empty frame. The panel calls setHero with a list position, and the card
 * resolves that position to a hero id through Storage. It then swaps the big hero image and the
 * skill row and restarts a staggered spin animation. Each frame, act compares that id with the
 * stored selection and switches between the selected look, the plain owned look and the empty
 * look. Tapping selects the hero, or, if it is already selected, opens the upgrade dialog.
 */
package sk.garnorio.games.mazer.stages.heroes;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.actors.Skills;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.UpgradeHeroDialog;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.text.BitmapTextGroup;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class HeroCardGarage extends Group {

    /**
     * Null means the slot is empty because it lies past the end of the owned list; act and the
     * touch handler both rely on that.
     */
    private Integer heroID;
    private int cardPositionIndex;
    private int heroIndexInList;
    private Image frame;
    private Image frameSelected;
    private Image blackGlow;
    private Image hero;
    private Skills skills;
    private Image tick;
    private BitmapTextGroup bitmapTextGroup;

    public HeroCardGarage(int cardPositionIndex) {
        this.cardPositionIndex = cardPositionIndex;
        this.heroIndexInList = cardPositionIndex;
        this.setWidth(180);
        this.setHeight(250);
        float spaceHorizontal = 196;
        // Cards are 196 apart and the panel is 5 × 196 = 980 wide; card 2 gets x = 2 × 196 + 98 =
        // 490, with its top edge at y 190.
        this.setPosition(cardPositionIndex * spaceHorizontal + (spaceHorizontal / 2), 190, Align.top);
        frame = ImageUtils.get(RegionHome.HERO_FRAME_WHITE);
        frame.setPosition(0, this.getHeight(), Align.topLeft);
        addActor(frame);
        frameSelected = ImageUtils.get(RegionHome.HERO_FRAME_WHITE_SELECTED);
        frameSelected.setPosition(0, this.getHeight(), Align.topLeft);
        addActor(frameSelected);
        blackGlow = ImageUtils.get(RegionHome.HERO_BIG_BLACK_GLOW);
        blackGlow.setPosition(this.getWidth() / 2, this.getHeight() - this.getWidth() / 2, Align.center);
        addActor(blackGlow);
        // Hero 1 only gives the image a texture and size so its position and the skill row below
        // it can be laid out; setHero replaces it.
        hero = new Image(TexUtils.getHeroBig(Heroes.getById(1)));
        hero.setPosition(this.getWidth() / 2, this.getHeight() - this.getWidth() / 2, Align.center);
        hero.setOrigin(Align.center);
        addActor(hero);
        skills = new Skills(hero.getX() + hero.getWidth() / 2, hero.getY() - 35, null);
        addActor(skills);
        tick = ImageUtils.get(RegionHome.TICK50);
        tick.setPosition(this.getWidth() + 9, this.getHeight() + 9, Align.topRight);
        addActor(tick);
        bitmapTextGroup = new BitmapTextGroup(Dictionary.get(Message.TAP_TO_UPGRADE), AssetHome.fnt_exo_14, Align.center);
        bitmapTextGroup.setPosition(this.getWidth() / 2, skills.getY() - 12);
        // The hint pulses between 90% and full scale forever, one second each way, but stays
        // hidden until act marks this card selected.
        bitmapTextGroup.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 1f, Interpolation.circleOut),
                Actions.scaleTo(1f, 1f, 1f, Interpolation.circleIn)
        )));
        bitmapTextGroup.setVisible(false);
        addActor(bitmapTextGroup);
        this.addListener(getInputListener());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Selected card: highlighted frame, tick and upgrade hint shown, glow hidden.
        if (heroID != null && heroID == Storage.getSelectedHeroIndex()) {
            frame.setVisible(false);
            frameSelected.setVisible(true);
            tick.setVisible(true);
            bitmapTextGroup.setVisible(true);
            blackGlow.setVisible(false);
            skills.setVisible(true);
        } else if (heroID != null && heroID != Storage.getSelectedHeroIndex()) {
            // Owned but not selected: plain frame, glow and skills shown, no tick or hint.
            frame.setVisible(true);
            frameSelected.setVisible(false);
            tick.setVisible(false);
            bitmapTextGroup.setVisible(false);
            blackGlow.setVisible(true);
            skills.setVisible(true);
        } else {
            // Empty slot: plain frame only, with no glow or skills to show.
            frame.setVisible(true);
            frameSelected.setVisible(false);
            tick.setVisible(false);
            bitmapTextGroup.setVisible(false);
            blackGlow.setVisible(false);
            skills.setVisible(false);
        }
    }

    private InputListener getInputListener() {
        return new TouchUpListener(this.getWidth(), this.getHeight()) {

            @Override
            public void touchUpAction() {
                if (heroID != null) {
                    // The first tap on a card selects its hero; a tap on the card that is already
                    // selected opens the upgrade dialog instead.
                    if (Storage.getSelectedHeroIndex() != heroID) {
                        Storage.setSelectedHeroIndex(heroID);
                        SoundPlayer.playHeroSelect();
                    } else {
                        Ref.dialogsStage.showDialog(new UpgradeHeroDialog(heroID, false));
                    }
                }
            }

            @Override
            public boolean enableFastClicking() {
                return true;
            }

            @Override
            public void playSoundTouchUp() {
                // selection plays its own sound in touchUpAction
            }
        };
    }

    public void setHero(int indexInList) {
        // Clearing actions and rotation first keeps repeated page changes from stacking spins or
        // leaving the hero tilted.
        hero.clearActions();
        hero.setRotation(0);
        heroID = null;
        this.heroIndexInList = indexInList;
        // Positions at or beyond the garage size leave heroID null; with 7 owned heroes, page 1
        // card 2 gets position 7 and shows empty.
        if (indexInList < Storage.getHeroesGarage().size()) {
            heroID = Storage.getHeroIdByPosition(indexInList);
            hero.setDrawable(new TextureRegionDrawable(TexUtils.getHeroBig(Heroes.getById(heroID))));
            hero.setVisible(true);
            blackGlow.setVisible(true);
        } else {
            hero.setVisible(false);
            blackGlow.setVisible(false);
        }
        // Runs for empty slots too, so the skill row then receives a null id.
        skills.setHeroId(heroID);
        hero.addAction(getRotation(cardPositionIndex));
    }

    private Action getRotation(int index) {
        // The start delay is 1 + 2 × index seconds (card 0 after 1 s, card 4 after 9 s), so the
        // cards spin one after another; each 25.5 s cycle turns 16 times one way, pauses 0.5 s,
        // turns 16 times back and rests 5 s, ending upright.
        return Actions.sequence(Actions.delay(1 + (index * 2)), Actions.forever(Actions.sequence(
                Actions.rotateBy(-8 * 360, 5, Interpolation.pow2In),
                Actions.rotateBy(-8 * 360, 5, Interpolation.pow2Out),
                Actions.delay(0.5f),
                Actions.rotateBy(+8 * 360, 5, Interpolation.pow2In),
                Actions.rotateBy(+8 * 360, 5, Interpolation.pow2Out),
                Actions.delay(5)
        )));
    }
}
