/*
 * Loads every world's maps in every mode and level straight from their files, without opening them
 * in the game. It checks each map's key count and that Path finds a route from the start to each
 * key. It first runs StartTest's private testKeysNumber by reflection. For each map it writes the
 * selection into Session, then fills Ref with MapUtils, Keys and a Hero at the start before it
 * builds a Path.
 */
package sk.garnorio.games.mazer.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

import java.lang.reflect.Method;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.StartTest;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.bodies.Hero;
import sk.garnorio.games.mazer.bodies.Keys;
import sk.garnorio.games.mazer.bodies.Path;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.host.GameTest;
import sk.garnorio.games.mazer.utils.AssetUtils;
import sk.garnorio.games.mazer.utils.MapUtils;

public class LevelMapsTest extends GameTest {

    @Test
    public void everyMapHasItsKeysAndARouteFromTheStartToEachKey() throws Exception {
        Method testKeysNumber = StartTest.class.getDeclaredMethod("testKeysNumber");
        testKeysNumber.setAccessible(true);
        testKeysNumber.invoke(new StartTest());

        for (World world : World.values()) {
            for (WorldMode mode : WorldMode.values()) {
                for (int level = 1; level <= Vars.MAX_LEVELS; level++) {
                    Session.selectedWorld = world;
                    Session.selectedWorldMode = mode;
                    Session.selectedLevel = level;
                    String name = AssetUtils.getPathToMap();
                    TiledMap map = new TmxMapLoader().load(name);
                    Ref.mapUtils = new MapUtils(map);
                    Vector2 start = Ref.mapUtils.getStart();
                    Ref.keys = new Keys(Ref.mapUtils.getPositionsKeysCenter());
                    Ref.hero = new Hero(start.x, start.y);
                    // Hard levels are numbered on from 30, and every fifth number has two keys
                    // while all others have one: normal 10 gives 2, hard 5 is 35 and gives 2, hard
                    // 3 is 33 and gives 1.
                    int number = mode == WorldMode.HARD ? level + 30 : level;
                    assertEquals(name, number % 5 == 0 ? 2 : 1, Ref.keys.keys.size());
                    Path path = new Path();
                    for (int key = 0; key < Ref.keys.keys.size(); key++) {
                        // A result of Integer.MAX_VALUE from findFull counts as no route.
                        assertTrue(name + " key " + key, path.findFull(key) < Integer.MAX_VALUE);
                    }
                    // Each map is loaded anew, so it is disposed of before the next one.
                    map.dispose();
                }
            }
        }
    }
}
