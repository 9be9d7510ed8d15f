/*
 * Wraps a libGDX ParticleEffect loaded from the internal "particles/" folder so it can live on a
 * scene2d stage: act moves the effect to the actor's position and advances it, and draw renders
 * it. The stop flag freezes both updating and drawing. start clears the flag and resets the effect
 * only if it had already finished.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParticleEffectActor extends Actor {

    boolean stop = false;

    ParticleEffect effect = new ParticleEffect();

    public ParticleEffectActor(String fileName, TextureAtlas atlas) {
        effect.load(Gdx.files.internal("particles/"+fileName), atlas);
    }

    @Override
    public void act(float delta) {
        if(!stop) {
            effect.setPosition(getX(), getY());
            effect.update(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The effect is hidden entirely once parentAlpha drops below 0.5, instead of fading, since
        // effect.draw takes no alpha.
        if(!stop && !(parentAlpha < 0.5f)) {
            effect.draw(batch);
        }
    }


    public void start() {
        stop = false;
        if(effect.isComplete()) {
            effect.reset(false);
        }
    }

    public void stop() {
        stop = true;
    }

    public ParticleEffect getEffect() {
        return effect;
    }
}
