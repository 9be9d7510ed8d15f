/*
 * Shows snow only in the frozen world. In every other world, effect stays null and visible stays
 * false, and both act and draw check visible first. In the frozen world the emitters follow the
 * camera centre each frame and restart when they complete, so snow falls all the time.
 */
package sk.garnorio.games.mazer.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.bodies.Body;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.utils.TexUtils;

public class SnowEffect extends Body {

    boolean visible = false;

    ParticleEffect effect;

    public SnowEffect() {
        if(Session.selectedWorld == World.WORLD_FROZEN){
            visible = true;
            effect = new ParticleEffect();
            effect.load(Gdx.files.internal("particles/snow.p"), TexUtils.gameTextureAtlas);
            // Scaling comes before the spawn sizes are set, because scaleEffect also shrinks spawn
            // width and height, which would otherwise cut the enlarged area to 0.02 of its size.
            effect.scaleEffect(0.02f);

            // spawn area covers twice the viewport around the camera
            float multi = 2f;
            for(ParticleEmitter emitter : effect.getEmitters()){
                // Only the upper bound of each range changes. For example, a viewport 16 wide and
                // 9 high gives spawn sizes of up to 32 by 18.
                emitter.getSpawnWidth().setHigh(Vars.getViewportWidth() * multi);
                emitter.getSpawnHeight().setHigh(Vars.getViewportHeight() * multi);
            }

            effect.start();
        }
    }

    @Override
    public void act(float delta) {
        if(visible){
            if(effect.isComplete()){
                effect.reset(false);
                effect.start();
            }
            // Following the camera keeps the spawn area around the view as the camera moves.
            effect.setPosition(Ref.gameCamera.position.x, Ref.gameCamera.position.y);
            effect.update(delta);
        }
    }

    @Override
    public void draw(Batch batch) {
        if(visible) effect.draw(batch);
    }

}
