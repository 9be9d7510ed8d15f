/*
 * Plays a one-shot hit burst, tinted with the world's obstacle colours, wherever
 * Session.showOuchEffect points. act takes each request, resets the effect without undoing its
 * 0.02 scale, moves it there and clears the field so the burst fires once. Update and draw then
 * run only until the effect completes.
 */
package sk.garnorio.games.mazer.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import sk.garnorio.games.mazer.bodies.Body;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.utils.ColorPalette;
import sk.garnorio.games.mazer.utils.TexUtils;

public class OuchEffect extends Body {
    
    ParticleEffect effect = new ParticleEffect();

    public OuchEffect() {
        effect.load(Gdx.files.internal("particles/ouch.p"), TexUtils.gameTextureAtlas);
        effect.scaleEffect(0.02f);

        for(ParticleEmitter emitter : effect.getEmitters()) emitter.getTint().setColors(ColorPalette.getColors(Session.selectedWorld.getWorldColors().getObstacle()));
    }

    @Override
    public void act(float delta) {
        // A request that arrives while a burst is playing restarts it at the new spot; two bursts
        // never run at once.
        if(Session.showOuchEffect != null){
            effect.reset(false);
            effect.setPosition(Session.showOuchEffect.x, Session.showOuchEffect.y);
            Session.showOuchEffect = null;
        }
        // Once the burst completes, nothing is updated or drawn until the next request.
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
