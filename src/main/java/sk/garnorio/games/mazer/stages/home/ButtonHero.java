/*
 * A home-screen tile that shows the small portrait of the currently selected hero over a profile
 * background, with a label. Each frame, act compares the cached index with Storage and swaps the
 * drawable only when the selection has changed, so the tile follows selections made elsewhere. A
 * touch-up switches the home screen to the heroes stage.
 */
package sk.garnorio.games.mazer.stages.home;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.HomeStagesEnum;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.listeners.TouchUpListener;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.ImageUtils;
import sk.garnorio.games.mazer.utils.TexUtils;

public class ButtonHero extends Group {

    final float SIZE = 200;

    /**
     * The hero index the icon currently draws; it is seeded from storage in the constructor and
     * refreshed in act.
     */
    int displayedHeroIndex = 0;

    Image bg;
    Image heroBg;
    Image icon;
    BitmapTextActor text;

    public ButtonHero() {
        setSize(SIZE, SIZE);
        // The tile is offset right of centre by half of WORLD_CENTER.x, mirroring ButtonShop's
        // offset to the left at the same height.
        setPosition(Vars.WORLD_CENTER.x + Vars.WORLD_CENTER.x / 2, Vars.WORLD_CENTER.y + 30, Align.center);

        bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setPosition(0, 0);
        bg.setSize(SIZE, SIZE);

        heroBg = ImageUtils.get(RegionHome.ICON_PROFILE_BG);
        heroBg.setOrigin(Align.center);
        heroBg.setPosition(100, 120, Align.center);
        addActor(heroBg);

        displayedHeroIndex = Storage.getSelectedHeroIndex();
        icon = new Image(TexUtils.getHeroSmall(Heroes.getById(displayedHeroIndex)));
        icon.setOrigin(Align.center);
        // The portrait shares heroBg's centre and is added after it, so it draws on top.
        icon.setPosition(100, 120, Align.center);
        addActor(icon);

        text = new BitmapTextActor(AssetHome.fnt_exo_30, Message.HERO);
        text.setPosition(100, 70, Align.center);
        addActor(text);

        setTouchable(Touchable.enabled);
        addListener(getInputListener());
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Storage is polled every frame rather than being notified, so the portrait changes on the
        // first act after a new hero is selected; a new TextureRegionDrawable is built only on
        // that change.
        if (displayedHeroIndex != Storage.getSelectedHeroIndex()) {
            displayedHeroIndex = Storage.getSelectedHeroIndex();
            icon.setDrawable(new TextureRegionDrawable(TexUtils.getHeroSmall(Heroes.getById(displayedHeroIndex))));
        }
    }

    private InputListener getInputListener() {
        return new TouchUpListener(SIZE, SIZE) {
            @Override
            public void touchUpAction() {
                // The heroes stage is reached only through the home screen; this tile does not
                // build it itself.
                Ref.game.getHomeScreen().setStage(HomeStagesEnum.HEROES, true);
            }


        };
    }


}
