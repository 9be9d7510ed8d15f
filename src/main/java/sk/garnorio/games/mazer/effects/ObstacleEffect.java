/*
 * Runs one looping particle effect fixed at an obstacle's centre and tinted with the world's
 * obstacle colours. Each act stores a frustum test in visibleOnScreen, and draw reads that value.
 * An obstacle out of view is neither updated nor drawn, and it continues from where it stopped
 * once it is back in view.
 */
package sk.garnorio.games.mazer.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.bodies.Body;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.utils.ColorPalette;
import sk.garnorio.games.mazer.utils.TexUtils;

public class ObstacleEffect extends Body {

    Vector2 pos;
    /**
     * Same point with z set to 0, built once so the per-frame frustum test needs no new vector.
     */
    Vector3 vector3;
    ParticleEffect effect;

    /**
     * False until the first act, so a draw before any act shows nothing.
     */
    boolean visibleOnScreen;
    
    public ObstacleEffect(Vector2 position) {
        pos = position;
        vector3 = new Vector3(position.x, position.y, 0);

        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("particles/obstacle.p"),TexUtils.gameTextureAtlas);
        effect.scaleEffect(0.02f);
        // Set only here because the position never changes afterwards.
        effect.setPosition(pos.x, pos.y);

        for(ParticleEmitter emitter : effect.getEmitters()) emitter.getTint().setColors(ColorPalette.getColors(Session.selectedWorld.getWorldColors().getObstacle()));
        
        effect.start();
    }

    @Override
    public void act(float delta) {
        // only simulate obstacles that are inside the camera frustum
        visibleOnScreen = Ref.frustum.sphereInFrustum(vector3, 0.5f);
        if(visibleOnScreen){
            // Restarts the effect when it completes so it loops while it is visible.
            if(effect.isComplete()) effect.reset(false);
            effect.update(delta);
        }
    }

    @Override
    public void draw(Batch batch) {
        if(visibleOnScreen){
            effect.draw(batch);
        }
    }

}
