/*
 * Animates one twinkling background star: two overlapping star images that grow, spin and shrink
 * together, plus a dust cloud whose alpha follows the same progress value. The constructor
 * randomises position, size, spin and timing. act then drives percent from 0 up to 1, holds it
 * there for a random number of calls, and brings it back to 0. At that point it sets dead, which
 * an owning group can poll to replace the star.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class StarActor extends Group {

    public boolean dead = false;
    private boolean up = true;
    private float percent = 0f;

    float speed = 0.01f;
    float fullScaleBig = 0.8f;
    float fullScaleSmall = 0.5f;
    float fullScaleDust = 2f;
    int stayAtMaximum = 100;

    float rotateBig = 0.5f;
    float rotateSmall = 0.7f;

    private int stayMaxCounter = 0;
    private Vector2 position;


    Image starBig;
    Image starSmall;
    Image stardust;

    public StarActor(boolean alreadyAlive) {

        // This is progress per act call, not scaled by delta: at 0.003 a full rise takes about 334
        // calls, and at 0.0001 about 10000.
        speed = MathUtils.random(0.0001f, 0.003f);

        position = new Vector2();

        float x1 = Vars.WORLD_WIDTH / 2 + MathUtils.random(Vars.WORLD_WIDTH / 2 - 50);
        float x2 = Vars.WORLD_WIDTH / 2 + MathUtils.random(Vars.WORLD_WIDTH / 2 - 50);

        // Taking the larger of two uniform picks pulls stars toward the right; x lies between half
        // the width and 50 short of the full width.
        position.x = x1 > x2 ? x1 : x2;

        // These two lines reduce to x divided by the world width, so the random drop below the top
        // scales with how far right the star is: at three quarters of the width, the drop is
        // multiplied by 0.75.
        float distToBottom = Vars.WORLD_WIDTH / position.x;
        float percentDist = 100 / distToBottom;
        position.y = (Vars.WORLD_HEIGHT - 20) - (MathUtils.random(Vars.WORLD_HEIGHT / 3 * 1)) * percentDist / 100;

        fullScaleBig = MathUtils.random(0.5f, 0.9f);
        fullScaleSmall = MathUtils.random(0.3f, 0.6f);
        fullScaleDust = MathUtils.random(1.4f, 2.8f);

        stayAtMaximum = MathUtils.random(100, 500);

        rotateBig = MathUtils.random(0.05f, 0.4f);
        rotateSmall = MathUtils.random(0.1f, 0.4f);
        if(MathUtils.randomBoolean()) {
            rotateBig = -rotateBig;
            rotateSmall = -rotateSmall;
        }

        // A star that starts alive begins at full size; up stays true, so the first act clamps
        // percent at 1 and starts the hold phase.
        if (alreadyAlive)
            percent = 1f;


        starBig = ImageUtils.get(RegionHome.MENU_BG_STAR);

        starBig.setOrigin(Align.center);
        starBig.setPosition(position.x, position.y, Align.center);
        starBig.setScale(0);
        this.addActor(starBig);

        starSmall = ImageUtils.get(RegionHome.MENU_BG_STAR);
        starSmall.setOrigin(Align.center);
        starSmall.rotateBy(35);
        starSmall.setPosition(position.x, position.y, Align.center);
        starSmall.setScale(0);
        this.addActor(starSmall);

        stardust = ImageUtils.get(RegionHome.MENU_BG_STAR_CLOUD);
        stardust.setScale(fullScaleDust);
        stardust.setOrigin(Align.center);
        stardust.setPosition(position.x, position.y, Align.center);
        stardust.getColor().a = 0;
        this.addActor(stardust);

    }

    public StarActor() {
        this(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        starBig.setScale(percent * fullScaleBig);

        starBig.rotateBy(percent * rotateBig);

        starSmall.setScale(percent * fullScaleSmall);

        starSmall.rotateBy(percent * rotateSmall);

        stardust.getColor().a = percent;


        if (up) {
            percent += speed;
            if (percent >= 1) {
                percent = 1;
                up = false;
                stayMaxCounter = 0;
            }

        } else {
            stayMaxCounter++;

            // The counter keeps rising during the fall, so once the hold is over every later call
            // shrinks the star.
            if (stayMaxCounter >= stayAtMaximum) {
                percent -= speed;
                if (percent <= 0) {
                    percent = 0;
                    dead = true;
                }
            }
        }

    }
}
