/*
 * Shows a hero's small portrait centered on (x, y) with the hero's price printed beneath it, both
 * looked up in Heroes by id. The group keeps its default size and position, so the children carry
 * the absolute coordinates.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.TexUtils;

public class HeroAndPrice extends Group {


    public HeroAndPrice(float x, float y, int heroId) {

        Image img = new Image(TexUtils.getHeroSmall(Heroes.getById(heroId)));
        img.setPosition(x,y, Align.center);
        addActor(img);

        BitmapTextActor price = new BitmapTextActor(String.valueOf(Heroes.getById(heroId).getPrice()), AssetHome.fnt_exo_10);
        price.setHorizontalAlign(Align.center);
        // Centers the price text on the portrait, 10 units below its bottom edge.
        price.setPosition(img.getX()+img.getWidth()/2f, img.getY()-10);
        addActor(price);
    }
}
