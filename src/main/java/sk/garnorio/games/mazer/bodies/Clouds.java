/*
 * Creates one Cloud per 100 map tiles, rounded down (a 50 by 40 map gets 20), and passes act and
 * draw to each in order; a map under 100 tiles gets no clouds.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.g2d.Batch;

import sk.garnorio.games.mazer.Vars;

/**
 * Clouds for the level
 */
public class Clouds extends Body {

    Cloud[] clouds;

    public Clouds() {
        int count = Vars.tiledMapHeight * Vars.tiledMapWidth / 100;
        clouds = new Cloud[count];
        for (int i = 0; i < count; i++) {
            clouds[i] = new Cloud();
        }
    }

    @Override
    public void act(float delta) {
        for (Cloud cloud : clouds) {
            cloud.act(delta);
        }
    }

    @Override
    public void draw(Batch batch) {
        for (Cloud cloud : clouds) {
            cloud.draw(batch);
        }
    }

}
