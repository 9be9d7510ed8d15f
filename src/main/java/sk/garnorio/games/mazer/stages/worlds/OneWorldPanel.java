/*
 * One world's column in the world picker: a titled 470 x 570 group holding two mode boxes, normal
 * stacked above hard. setWorld swaps the title and passes the world down to both boxes. activate
 * has the boxes re-read their saved state, so setWorld must run first.
 */
package sk.garnorio.games.mazer.stages.worlds;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class OneWorldPanel extends Group {
    World world;
    BitmapTextActor title;
    WorldModeBox quest;
    WorldModeBox hard;

    public OneWorldPanel(float x, float y) {
        super();
        setSize(470, 570);
        setPosition(x, y);

        Image bg = ImageUtils.get(RegionHome.PIXEL_BLACK);
        bg.getColor().a = 0.1f;
        bg.setSize(getWidth(), getHeight());
        bg.setPosition(0, 0);

        // The placeholder text stays until setWorld replaces it with the dictionary name of the
        // world.
        title = new BitmapTextActor("fix", AssetHome.fnt_exo_36);
        title.setHorizontalAlign(Align.left);
        title.setPosition(25, getHeight() - 20);
        addActor(title);

        // The box is built while world is still null, so it ignores taps until setWorld hands it a
        // world. Placing it at y 250 stacks it on top of the 250-high hard box.
        quest = new WorldModeBox(world, WorldMode.NORMAL, 0, 250);
        addActor(quest);

        hard = new WorldModeBox(world, WorldMode.HARD, 0, 0);
        addActor(hard);
    }

    public void setWorld(World world) {
        this.world = world;
        title.setText(Dictionary.get(world.getWorldName()));

        quest.setWorld(world);
        hard.setWorld(world);
    }

    public void activate() {
        quest.activate();
        hard.activate();
    }
}
