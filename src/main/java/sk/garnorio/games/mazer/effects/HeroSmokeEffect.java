/*
 * Trails smoke from the hero's centre using two copies of one particle file at different scales,
 * tinted with the selected world's smoke colours. Session.isZoomObstacle picks which copy is
 * active each frame. Only that copy is looped, moved and updated in act, and only that copy is
 * drawn, so the idle copy stays frozen until it is chosen again.
 */
package sk.garnorio.games.mazer.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.bodies.Body;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.utils.ColorPalette;
import sk.garnorio.games.mazer.utils.TexUtils;

public class HeroSmokeEffect extends Body {

    ParticleEffect smoke = new ParticleEffect();
    ParticleEffect smokeSmall;

    public HeroSmokeEffect() {
        smoke.load(Gdx.files.internal("particles/smoke.p"), TexUtils.gameTextureAtlas);
        // The full-size copy is used in normal view.
        smoke.scaleEffect(0.02f);

        smokeSmall = new ParticleEffect();
        smokeSmall.load(Gdx.files.internal("particles/smoke.p"), TexUtils.gameTextureAtlas);
        // Half the normal scale, used while Session.isZoomObstacle is true.
        smokeSmall.scaleEffect(0.01f);

        for(ParticleEmitter emitter : smoke.getEmitters()) emitter.getTint().setColors(ColorPalette.getColors(Session.selectedWorld.getWorldColors().getSmoke()));
        for(ParticleEmitter emitter : smokeSmall.getEmitters()) emitter.getTint().setColors(ColorPalette.getColors(Session.selectedWorld.getWorldColors().getSmoke()));

        // In the darkness world, the "up" emitter's opacity rises from 0 to 0.15 at 3% of each
        // particle's life and falls back to 0 at its end, which keeps the smoke faint.
        if(Session.selectedWorld == World.WORLD_DARKNESS){
            smoke.findEmitter("up").getTransparency().setTimeline(new float[]{0f,0.03f,1f});
            smoke.findEmitter("up").getTransparency().setScaling(new float[]{0,0.15f,0f});

            smokeSmall.findEmitter("up").getTransparency().setTimeline(new float[]{0f,0.03f,1f});
            smokeSmall.findEmitter("up").getTransparency().setScaling(new float[]{0,0.15f,0f});
        }

        smoke.start();
        smokeSmall.start();

    }

    @Override
    public void act(float delta) {
        if(Session.isZoomObstacle()){
            // Restarts the effect whenever it finishes, so the trail never stops. reset(false)
            // keeps the 0.02 or 0.01 scale.
            if(smokeSmall.isComplete()){
                smokeSmall.reset(false);
                smokeSmall.start();
            }
            // Moved before update so that new particles spawn at the hero's current position, not
            // the previous frame's.
            smokeSmall.setPosition(Ref.hero.getCenterX(), Ref.hero.getCenterY());
            smokeSmall.update(delta);
        }else{
            if(smoke.isComplete()){
                smoke.reset(false);
                smoke.start();
            }
            smoke.setPosition(Ref.hero.getCenterX(), Ref.hero.getCenterY());
            smoke.update(delta);
        }
    }

    @Override
    public void draw(Batch batch) {
        if(Session.isZoomObstacle()){
            smokeSmall.draw(batch);
        }else{
            smoke.draw(batch);
        }
    }

}
