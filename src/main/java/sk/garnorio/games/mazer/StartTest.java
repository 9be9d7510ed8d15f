/*
 * Start-up consistency checks run from MazerGame.create after storage has loaded. They do nothing
 * unless Debug.RUN_RELEASE_TEST is true. When it is true, the first problem found throws a
 * RuntimeException, which stops start-up. The checks verify the key count in each level map and
 * that the stored unlocked hero index is within range.
 */
package sk.garnorio.games.mazer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;

import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.utils.Log;
import sk.garnorio.games.mazer.utils.NumberUtils;

public class StartTest {


    public void test() {
        if (Debug.RUN_RELEASE_TEST) {
            testKeysNumber();
            testUnlockedHeroId();
        }
    }

    // checks that every level map file has the expected number of keys
    private void testKeysNumber() {
        // For every World it scans maps/<world folder> for files level_NN.tmx, with i running from
        // 1 to MAX_LEVELS * 2, which is 60 files per world. A missing folder or file throws.
        FileHandle mapsDir = Gdx.files.internal("maps");
        for (World world : World.values()) {
            Log.info("testing directory for world " + world.getFolder());
            FileHandle worldDir = mapsDir.child(world.getFolder());
            if (!worldDir.exists()) throw new RuntimeException("World dir " + world.getFolder() + " do not exist!");
            for (int i = 1; i <= Vars.MAX_LEVELS * 2; i++) {
                String num = NumberUtils.get2digitsNumber(i);
                String fileName = "level_" + num + ".tmx";
                FileHandle levelFile = worldDir.child(fileName);
                if (!levelFile.exists()) throw new RuntimeException("Level file " + levelFile + " do not exist!");
                XmlReader xml = new XmlReader();
                // Takes the first objectgroup element of the map and treats each of its child
                // elements as one key.
                XmlReader.Element keys = xml.parse(levelFile).getChildByName("objectgroup");
                // Every fifth level (5, 10, …, 60) must have exactly 2 keys and every other level
                // exactly 1: level 15 needs 2 and level 14 needs 1.
                if (i % 5 == 0 && keys.getChildCount() != 2) {
                    throw new RuntimeException("Wrong number of keys in the " + world + " " + fileName + "; Should be 2 but is " + keys.getChildCount());
                }
                if (i % 5 != 0 && keys.getChildCount() != 1) {
                    throw new RuntimeException("Wrong number of keys in the " + world + " " + fileName + "; Should be 1 but is " + keys.getChildCount());
                }
            }
        }
    }

    private void testNumberOfHeroes() {
    }


    // check that unlocked hero hero id is not bigger then number of heroes
    private void testUnlockedHeroId() {
        // Valid ids run from 0 to length - 1, so an id equal to the number of heroes already
        // fails.
        if (Storage.getUnlockedHeroOrderId() >= Heroes.values().length){
            throw new RuntimeException("unlockedHeroId too big: " + Storage.getUnlockedHeroOrderId());
        }
    }

}
