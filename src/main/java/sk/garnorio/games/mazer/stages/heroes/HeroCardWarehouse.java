/*
 * One slot of the shop row: a 180×230 card that shows a hero for sale in a frame chosen by price,
 * or an empty black frame. The constructor lays out a placeholder hero, and the warehouse panel
 * then calls setHero with a shop position. The card looks up the hero id in the shop list, swaps
 * the image and frame, and restarts the spin. Tapping a card that holds a hero opens the buy
 * dialog and hands it the panel.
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
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.dialogs.BuyHeroDialog;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class HeroCardWarehouse extends Group {

    public static final float WIDTH = 180;
    public static final float HEIGHT = 230;
    private int orderId;
    private HeroesWarehousePanel heroesWarehousePanel;
    private Integer heroID;
    Image frame;
    private Image hero;
    Image glow;

    public HeroCardWarehouse(int orderId, HeroesWarehousePanel heroesWarehousePanel) {
        this.orderId = orderId;
        this.heroesWarehousePanel = heroesWarehousePanel;
        // Starts on hero 1 so the frame and the hero image have a texture and size to lay out;
        // setHero replaces both.
        this.heroID = 1;
        this.setWidth(WIDTH);
        this.setHeight(HEIGHT);
        float spaceHorizontal = 196;
        this.setPosition(orderId * spaceHorizontal + (spaceHorizontal / 2), 200, Align.top);
        // Frame by price: 95 picks gold, 15 picks silver and any other price picks black; setFrame
        // repeats this rule for later heroes.
        if (Heroes.getById(heroID).getPrice() == 95) {
            frame = ImageUtils.get(RegionHome.HERO_FRAME_GOLD);
        } else if (Heroes.getById(heroID).getPrice() == 15) {
            frame = ImageUtils.get(RegionHome.HERO_FRAME_SILVER);
        } else {
            frame = ImageUtils.get(RegionHome.HERO_FRAME_BLACK);
        }
        frame.setPosition(0, HEIGHT, Align.topLeft);
        addActor(frame);
        hero = new Image(TexUtils.getHeroBig(Heroes.getById(heroID)));
        // x 90 is the card's horizontal middle (180 / 2); the hero's top sits 15 below the card's
        // top edge.
        hero.setPosition(90, 215, Align.top);
        hero.setOrigin(Align.center);
        // The glow is centered on the hero and added before it, so it draws behind the hero.
        glow = ImageUtils.get(RegionHome.HERO_BIG_BLACK_GLOW);
        glow.setPosition(hero.getX() + hero.getWidth() / 2, hero.getY() + hero.getHeight() / 2, Align.center);
        addActor(glow);
        addActor(hero);

        this.addListener(getInputListener());
    }

    private InputListener getInputListener() {
        return new TouchUpListener(WIDTH, HEIGHT) {

            @Override
            public void touchUpAction() {
                if (heroID != null) {
                    Ref.dialogsStage.showDialog(new BuyHeroDialog(heroID, heroesWarehousePanel));
                }
            }

            @Override
            public void playSoundTouchUp() {
                if (heroID == null) {
                }
            }
        };
    }

    public void setHero(int indexInShop) {
        hero.clearActions();
        hero.setRotation(0);
        // heroID is cleared first, so a position past the end of the shop list leaves the card
        // empty and makes taps do nothing.
        heroID = null;
        if (indexInShop < Storage.getHeroesShop().size()) {
            heroID = Storage.getHeroesShop().get(indexInShop);
            hero.setDrawable(new TextureRegionDrawable(TexUtils.getHeroBig(Heroes.getById(heroID))));
            hero.setVisible(true);
            glow.setVisible(true);
            setFrame(heroID);
        } else {
            glow.setVisible(false);
            hero.setVisible(false);
            // An empty slot always gets the black frame, whatever the previous hero's price was.
            frame.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.HERO_FRAME_BLACK)));
        }
        // Added even on an empty slot, where the hidden image spins unseen.
        hero.addAction(getRotation(orderId));
    }

    private void setFrame(int heroID) {
        if (Heroes.getById(heroID).getPrice() == 95) {
            frame.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.HERO_FRAME_GOLD)));
        } else if (Heroes.getById(heroID).getPrice() == 15) {
            frame.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.HERO_FRAME_SILVER)));
        } else {
            frame.setDrawable(new TextureRegionDrawable(TexUtils.getTextureRegion(RegionHome.HERO_FRAME_BLACK)));
        }
    }

    private Action getRotation(int index) {
        // Same cycle as the garage cards but starting one second later: 2 + 2 × index seconds, so
        // card 0 starts at 2 s and card 4 at 10 s.
        return Actions.sequence(Actions.delay(2 + (index * 2)), Actions.forever(Actions.sequence(
                Actions.rotateBy(-8 * 360, 5, Interpolation.pow2In),
                Actions.rotateBy(-8 * 360, 5, Interpolation.pow2Out),
                Actions.delay(0.5f),
                Actions.rotateBy(+8 * 360, 5, Interpolation.pow2In),
                Actions.rotateBy(+8 * 360, 5, Interpolation.pow2Out),
                Actions.delay(5)
        )));
    }
}
