/*
 * Builds one Magnifier per position, in order, and reports counts: size() counts all,
 * sizeOfVisible() only those whose visible flag is set.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class MagnifierList {

    public List<Magnifier> magnifiers;

    public MagnifierList(List<Vector2> positions) {
        magnifiers = new ArrayList<Magnifier>(positions.size());
        for (Vector2 pos: positions) {
            Magnifier mag = new Magnifier(pos);
            magnifiers.add(mag);
        }

    }

    public int size() {
        return magnifiers.size();
    }

    /**
     * E.g. three magnifiers with one hidden give 2; an empty list gives 0.
     */
    public int sizeOfVisible() {
        int size = 0;
        for (Magnifier m : magnifiers) {
            if(m.visible) size++;
        }
        return size;
    }
}
