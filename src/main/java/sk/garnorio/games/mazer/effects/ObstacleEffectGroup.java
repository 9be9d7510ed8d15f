/*
 * Creates one ObstacleEffect for each obstacle centre that Ref.mapUtils returns when this group is
 * built, then passes act and draw to each of them in array order. The positions are read only
 * here, so the set of effects stays fixed for this object's lifetime. With no obstacles the array
 * is empty and both calls do nothing.
 */
package sk.garnorio.games.mazer.effects;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.bodies.Body;

public class ObstacleEffectGroup extends Body {

    ObstacleEffect[] obstacleEffects;

    public ObstacleEffectGroup() {
        List<Vector2> obstaclesPositions = Ref.mapUtils.getPositionsObstaclesCenter();

        obstacleEffects = new ObstacleEffect[obstaclesPositions.size()];
        // Index i in the array matches index i in the position list.
        for(int i=0; i<obstacleEffects.length; i++){
            obstacleEffects[i] = new ObstacleEffect(obstaclesPositions.get(i));
        }
    }

    @Override
    public void act(float delta) {
        for(ObstacleEffect effect : obstacleEffects){
            effect.act(delta);
        }
    }

    @Override
    public void draw(Batch batch) {
        for(ObstacleEffect effect : obstacleEffects){
            effect.draw(batch);
        }
    }
}
