/*
 * Pool that creates a fresh Rectangle whenever none is free to reuse.
 */
package sk.garnorio.games.mazer.utils;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

public class RectanglePool extends Pool<Rectangle> {
    @Override
    protected Rectangle newObject() {
        return new Rectangle();
    }
}
