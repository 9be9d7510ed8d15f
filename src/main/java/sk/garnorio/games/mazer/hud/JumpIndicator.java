/*
 * Row of small squares, one for each jump in Vars.JUMP_COUNT_MAX, centred near the bottom over a
 * faint dark backing. It lights one square for each jump the hero has left and turns them red when
 * three or fewer remain.
 */
package sk.garnorio.games.mazer.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionGame;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class JumpIndicator extends Group {

    final float SIZE = 10;
    final float GAP = 2;
    Image[] jumps;

    public JumpIndicator() {
        Image bg = ImageUtils.get(RegionGame.PIXEL_BLACK);
        bg.setFillParent(true);
        bg.getColor().a = 0.2f;
        addActor(bg);

        jumps = new Image[Vars.JUMP_COUNT_MAX];
        for (int i = 0; i < jumps.length; i++) {
            jumps[i] = ImageUtils.get(RegionGame.PIXEL_WHITE);
            jumps[i].setSize(SIZE, SIZE);
            // Square i starts at GAP + i × (GAP + SIZE), so squares sit at x = 2, 14, 26 and so
            // on, 2 units apart.
            jumps[i].setPosition(GAP + i * (GAP + SIZE), GAP);
            addActor(jumps[i]);
        }

        // The width adds one trailing GAP: for 10 jumps that gives 2 + 10 × 12 = 122 wide and 14
        // high.
        setSize(GAP + jumps.length * (GAP + SIZE), GAP + SIZE + GAP);
        setPosition(Vars.WORLD_CENTER.x, 20 + Vars.getIphoneXVerticalShift(), Align.center);
    }

    @Override
    public void act(float delta) {
        // With a maximum of 10 and 8 jumps used, 2 remain, so squares 0 and 1 show red and the
        // rest are dimmed. If the used count ever exceeds the maximum, every square is dimmed.
        int unUsedJumps = Vars.JUMP_COUNT_MAX - Ref.hero.getJumpCount();
        boolean lastFew = unUsedJumps <= 3;

        for (int i = 0; i < jumps.length; i++) {
            if (i < Vars.JUMP_COUNT_MAX - Ref.hero.getJumpCount()) {
                if (lastFew) {
                    jumps[i].setColor(Color.RED);
                    jumps[i].getColor().a = 0.99f;
                } else {
                    jumps[i].setColor(Color.WHITE);
                    jumps[i].getColor().a = 0.95f;
                }
            } else {
                jumps[i].setColor(Color.BLACK);
                jumps[i].getColor().a = 0.2f;
            }
        }
        super.act(delta);
    }
}
