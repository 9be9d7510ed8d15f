/*
 * Keeps seven background stars running. The first three (7 / 2 in integer division) start at full
 * size and the rest grow from zero. Each act swaps any star flagged dead for a fresh, growing one
 * in the same slot.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.scenes.scene2d.Group;

public class StarsGroup extends Group {

    int size = 7;

    StarActor[] stars;

    public StarsGroup() {

        int half = size / 2;

        stars = new StarActor[size];
        for (int i = 0; i < size; i++) {
            stars[i] = new StarActor(i < half);
        }

        for (int i = 0; i < size; i++) {
            this.addActor(stars[i]);
        }
    }


    @Override
    public void act(float delta) {
        super.act(delta);

        for (int i = 0; i < size; i++) {

            if (stars[i].dead) {
                this.removeActor(stars[i]);
                stars[i] = new StarActor();
                this.addActor(stars[i]);
            }

        }

    }
}
