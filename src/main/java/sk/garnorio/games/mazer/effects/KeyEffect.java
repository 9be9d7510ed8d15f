/*
 * Plays a one-shot key burst wherever Session.showKeyEffect points. The effect never loops: it
 * runs once for each request and then stays idle.
 */
package sk.garnorio.games.mazer.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

import sk.garnorio.games.mazer.bodies.Body;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.utils.TexUtils;

public class KeyEffect extends Body {
    
    ParticleEffect effect = new ParticleEffect();

    public KeyEffect() {
        effect.load(Gdx.files.internal("particles/key.p"), TexUtils.gameTextureAtlas);
        effect.scaleEffect(0.02f);
    }

    @Override
    public void act(float delta) {
        // Consumes the request. The effect is reset without undoing its 0.02 scale and moved to
        // the spot, and the field is cleared so the burst starts only once. A new request during a
        // burst restarts it at the new spot.
        if(Session.showKeyEffect != null){
            effect.reset(false);
            effect.setPosition(Session.showKeyEffect.x, Session.showKeyEffect.y);
            Session.showKeyEffect = null;
        }
        if(!effect.isComplete()){
            effect.update(delta);
        }
    }

    @Override
    public void draw(Batch batch) {
        if(!effect.isComplete()){
            effect.draw(batch);
        }
    }

}
