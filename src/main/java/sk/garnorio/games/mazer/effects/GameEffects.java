/*
 * Groups the game's particle effects into one Body and passes each frame's act and draw calls to
 * them in list order, so later entries paint over earlier ones. When
 * Optimisation.isOptimisedLevel1 is true, nothing is created or run.
 */
package sk.garnorio.games.mazer.effects;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.bodies.Body;
import sk.garnorio.games.mazer.data.Optimisation;

public class GameEffects extends Body {

    List<Body> effects;

    public GameEffects() {
        // The list exists only when this check passes, so act and draw repeat the same check
        // before touching it.
        if(!Optimisation.isOptimisedLevel1()){
            effects = new ArrayList<>();
            effects.add(new KeyEffect());
            effects.add(new OuchEffect());
            effects.add(new HeroSmokeEffect());
            effects.add(new ObstacleEffectGroup());
            effects.add(new ZoomUpEffect());
            effects.add(new SnowEffect());
        }
    }

    @Override
    public void act(float delta) {
        if(!Optimisation.isOptimisedLevel1()){
            for(Body effect : effects){
                effect.act(delta);
            }
        }
    }

    @Override
    public void draw(Batch batch) {
        if(!Optimisation.isOptimisedLevel1()){
            for(Body effect : effects){
                effect.draw(batch);
            }
        }
    }
}
