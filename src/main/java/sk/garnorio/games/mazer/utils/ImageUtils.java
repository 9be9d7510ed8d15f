/*
 * Wraps atlas regions looked up through TexUtils in new scene2d Image actors, one per call.
 * TexUtils.init must have run first.
 */
package sk.garnorio.games.mazer.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.enums.RegionHome;

public class ImageUtils {
	
    public static Image get(RegionHome regionHome){
        return new Image(TexUtils.getTextureRegion(regionHome));
    }
    public static Image get(RegionGame regionGame){
        return new Image(TexUtils.getTextureRegion(regionGame));
    }
}
