/*
 * Builds one Key per given position, in list order, so an index here is the index Path uses to
 * target that key.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Keys {

    public List<Key> keys;

    public Keys(List<Vector2> positions) {
        keys = new ArrayList<Key>(positions.size());
        for (Vector2 pos: positions) {
            Key key = new Key(pos);
            keys.add(key);
        }

    }

    public int size() {
        return keys.size();
    }
}
