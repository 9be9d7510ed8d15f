/*
 * Shows a confirmation dialog for unlocking a world in a given mode. It holds a title, a particle
 * effect, the world's card image with the world and mode names laid over it, and a close button. A
 * ButtonUnlockWorld receives the effect, the card, the label and this dialog.
 */
package sk.garnorio.games.mazer.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.actors.ParticleEffectActor;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.stages.heroes.HeroesWarehousePanel;
import sk.garnorio.games.mazer.stages.worlds.WorldModeBox;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.TexUtils;

public class UnlockWorldDialog extends AbstractDialog {
    private World world;
    private WorldMode mode;
    private HeroesWarehousePanel heroesWarehousePanel;

    public UnlockWorldDialog(World world, WorldMode mode) {
        // Called before anything is placed, since every position below is computed from the
        // inherited width, height and centerx.
        init(1000, 580);
        this.world = world;
        this.mode = mode;

        BitmapTextActor tex1 = new BitmapTextActor(AssetHome.fnt_exo_30, Message.DO_YOU_WANT_TO_UNLOCK_WORLD);
        tex1.setPosition(width / 2, height - 38);
        tex1.setHorizontalAlign(Align.center);
        addActor(tex1);

        ParticleEffectActor effect = new ParticleEffectActor("takeHero.p", TexUtils.homeTextureAtlas);
        effect.setPosition(width / 2, height - 220);
        addActor(effect);

        Image worldCardImg;
        // Only NORMAL uses the regular card set; every other mode takes the hard set, both indexed
        // by world.getIndex().
        if (mode == WorldMode.NORMAL) {
            worldCardImg = new Image(TexUtils.getTextureRegion(RegionHome.worldCards[world.getIndex()]));
        } else {
            worldCardImg = new Image(TexUtils.getTextureRegion(RegionHome.worldCardsHard[world.getIndex()]));
        }
        // With a height of 580, the title sits at 542, the effect at 360 and the card center at
        // 310.
        worldCardImg.setPosition(width / 2, height - 270, Align.center);
        worldCardImg.setOrigin(Align.center);
        addActor(worldCardImg);


        String line2 = Dictionary.get(world.getWorldName());
        line2 = line2 + "\n" + Dictionary.get(mode.getModeName());
        BitmapTextActor tex2 = new BitmapTextActor(line2, AssetHome.fnt_exo_24);
        // The card is center-aligned, so getY() + getHeight() is its top edge, and the label
        // starts 36 below that edge.
        tex2.setPosition(width / 2, worldCardImg.getY() + worldCardImg.getHeight() - 36);
        tex2.setHorizontalAlign(Align.center);
        tex2.setColor(WorldModeBox.getCardTextColor(world));
        addActor(tex2);

        addActor(new ButtonUnlockWorld(centerx, 60, world, mode, effect, worldCardImg, tex2, this));

        showCloseButton();
    }
}
