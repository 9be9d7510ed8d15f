/*
 * Keeps the door's start point, sharing the caller's vector, and a 2 by 2 rectangle centred on its
 * x with its bottom at its y; act and draw do nothing.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class FinishDoor extends Body {

    // starting point position
    Vector2 startPoint;
    Rectangle shape;

    public FinishDoor(Vector2 startPoint) {
        this.startPoint = startPoint;
        shape = new Rectangle();
        shape.setSize(2f, 2f);
        shape.setPosition(startPoint.x - 1f, startPoint.y);
    }

    @Override
    public void act(float delta) {

    }

    @Override
    public void draw(Batch batch) {

    }

}
