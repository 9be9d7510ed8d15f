/*
 * Keeps six clouds drifting: two start just off the left edge and four at random positions. Each
 * frame, any cloud that has drifted past the right edge is replaced by a fresh one entering from
 * the left.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.scenes.scene2d.Group;

public class CloudsGroup extends Group {
    CloudActor[] clouds;

    public CloudsGroup() {
        int count = 6;
        clouds = new CloudActor[count];
        clouds[0] = new CloudActor(true);
        clouds[1] = new CloudActor(true);
        for (int i = 2; i < count; i++) {
            clouds[i] = new CloudActor();
        }

        for (CloudActor c : clouds) {
            addActor(c);
        }
    }

    @Override
    public void act(float delta) {
        // Children move first, so a cloud flagged out this frame is replaced in the same frame.
        super.act(delta);
        for (int i = 0; i < clouds.length; i++) {
            if (clouds[i].isOut) {
                removeActor(clouds[i]);
                clouds[i] = new CloudActor(true);
                addActor(clouds[i]);
            }
        }
    }
}
