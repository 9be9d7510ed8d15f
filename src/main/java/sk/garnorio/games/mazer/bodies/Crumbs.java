/*
 * Drops crumbs along the hero's path, taking them from a pool. Each frame it updates every crumb,
 * returns dead ones to the pool and draws the rest in drop order. drop adds a crumb only once the
 * hero is at least 1.2 units from the previous drop.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.data.Session;

/**
 * Crumbs marks the path
 */
public class Crumbs extends Body {

    /**
     * Crumb types cycle 0,1,0,2,0,1,0,3,3; the counter is static, so the cycle carries across
     * Crumbs instances.
     */
    static int[] indexes = new int[]{0, 1, 0, 2, 0, 1, 0, 3, 3};
    static int nextIndex = -1;
    static int maxIndex = indexes.length - 1;

    // actual crumbs
    List<Crumb> list = new ArrayList<>();
    List<Crumb> listToRemove = new ArrayList<>();
    Vector2 lastDrop = new Vector2(0, 0);

    // pool
    CrumbsPool pool = new CrumbsPool();

    @Override
    public void act(float delta) {
        int visible = 0;
        for (Crumb b : list) {
            b.act(delta);
            if (b.isDead) {
                listToRemove.add(b);
                pool.free(b);
            }

            if (!b.isDead && b.visibleOnScreen) {
                visible++;
            }
        }
        // Removal waits until after the loop, since removing from list while iterating over it
        // would throw ConcurrentModificationException.
        list.removeAll(listToRemove);
        listToRemove.clear();
    }

    @Override
    public void draw(Batch batch) {
        for (Crumb b : list) {
            b.draw(batch);
        }

    }

    /**
     * drops breadcrumb on the ground and check, if it is on the distance from last drop
     *
     * @param x x
     * @param y y
     */
    public void drop(float x, float y) {

        // No new crumbs after all keys are collected or while the path is shown.
        if (Session.collectedAllKeys || Session.showPath) {
            return;
        }

        // check distance
        Vector2 drop = new Vector2(x - lastDrop.x, y - lastDrop.y);
        if (drop.len() >= 1.2f) {
            lastDrop.set(x, y);
            Crumb crumb = pool.obtain();
            crumb.init(x, y, getNextIndex());
            list.add(crumb);
        }


    }

    private static int getNextIndex() {
        nextIndex++;
        if (nextIndex > maxIndex) {
            nextIndex = 0;
        }
        return indexes[nextIndex];
    }

}
