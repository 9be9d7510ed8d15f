/*
 * Side-by-side pair of world panels that the worlds screen pages through one world at a time.
 * leftWorld is the only paging state, and each setWorlds call gives the right panel the world
 * after it.
 */
package sk.garnorio.games.mazer.stages.worlds;

import com.badlogic.gdx.scenes.scene2d.Group;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.World;

public class WorldsPanels extends Group {
    public static final float WIDTH = 980f;
    public static final float HEIGHT = 480f;
    OneWorldPanel panel1;
    OneWorldPanel panel2;

    private World leftWorld;

    public WorldsPanels() {
        super();
        setSize(WIDTH, HEIGHT);
        setPosition(
                Vars.WORLD_CENTER.x - (WIDTH / 2),
                Vars.WORLD_CENTER.y - (HEIGHT / 2) - 10
        );

        panel1 = new OneWorldPanel(0, 0);
        addActor(panel1);

        // The 470-wide first panel plus a 40 gap puts the second at x 510, and 510 + 470 = 980
        // fills WIDTH exactly.
        panel2 = new OneWorldPanel(470 + 40, 0);
        addActor(panel2);

        setWorlds(World.WORLD_NATURE);
    }

    public void setWorlds(World world1) {
        this.leftWorld = world1;
        panel1.setWorld(world1);
        World world2 = World.getNext(world1);
        panel2.setWorld(world2);
    }

    public void showNextWorlds() {
        World next1 = World.getNext(leftWorld);
        // Advances only if a world exists after the new left one, so the right panel is not handed
        // a null world. Paging back needs only a previous world.
        if (next1 != null && World.getNext(next1) != null) {
            setWorlds(next1);
        }
    }

    public void showPrevWorlds() {
        World prev1 = World.getPrev(leftWorld);
        if (prev1 != null) {
            setWorlds(prev1);
        }
    }

    public World getLeftWorld() {
        return leftWorld;
    }

    public void activate() {
        panel1.activate();
        panel2.activate();
    }
}
