package sk.garnorio.games.mazer.renderer;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;

/**
 * Draws the map in several passes inside one batch: the caller calls beginRender, then
 * render(layers) as often as it needs (with its own sprites in between), then endRender.
 */
public class GameTiledMapRenderer extends OrthogonalTiledMapRenderer {

    public GameTiledMapRenderer(TiledMap map, float unitScale) {
        super(map, unitScale);
    }

    @Override
    public void beginRender() {
        super.beginRender();
    }

    @Override
    public void endRender() {
        super.endRender();
    }

    /**
     * Draws only the given layers; the batch is begun and ended by the caller.
     */
    @Override
    public void render(int[] layers) {
        for (int layerIdx : layers) {
            renderMapLayer(map.getLayers().get(layerIdx));
        }
    }
}
