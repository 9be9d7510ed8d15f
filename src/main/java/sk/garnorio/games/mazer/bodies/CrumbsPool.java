/*
 * Lets the pool create a fresh Crumb when none is free to reuse.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.utils.Pool;

/**
 * Pool for crumbs
 */
public class CrumbsPool extends Pool<Crumb> {

    @Override
    protected Crumb newObject() {
        return new Crumb();
    }
}
