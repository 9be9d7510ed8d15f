package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Every body updates itself in act(delta) and renders itself in draw(batch).
 */
public abstract class Body {
    // abstract method to act(float delta) and draw
    public abstract void act(float delta);
    public abstract void draw(Batch batch);
}
