/*
 * Generates a random blocky cloud on a 9x5 grid of 50 px tiles and drifts it right across the
 * world. The constructor first lays one solid row, then adds rows above and below that shrink at
 * random. Two further passes raise interior tiles to denser values, and each filled tile becomes a
 * white square whose alpha grows with its value. act moves the cloud until it passes the right
 * edge; it is then flagged out, stops drawing, and waits for its owner to replace it.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.RegionHome;
import sk.garnorio.games.mazer.utils.ImageUtils;

public class CloudActor extends Group {

    private static final float SIZE = 50;
    final float speedMin = 15;
    final float speedMax = 25;

    int widthTiles = 9;
    int heightTiles = 5;
    /**
     * Cloud size in world units: 9*50 by 5*50, which is 450x250.
     */
    float width = widthTiles * SIZE;
    float height = heightTiles * SIZE;

    /**
     * Set once and never cleared; CloudsGroup reads it to know when to swap in a new cloud.
     */
    boolean isOut = false;
    Image image = ImageUtils.get(RegionHome.PIXEL_WHITE);

    /**
     * Tile values: 0 is empty, 1 is filled, 2 has four filled neighbours, and 3 has four
     * neighbours at 2 or more.
     */
    int[][] clouds = new int[heightTiles][widthTiles];
    Vector2 position;
    float speed;


    public CloudActor(boolean generateOnTheLeftSide) {

        // Length is 4 to 9 (9/2 is 4) and the row is 2 to 4. The shift is chosen so that shift
        // plus length never passes column 9.
        int firstLineLength = MathUtils.random(widthTiles / 2, widthTiles);
        int firstLinePos = MathUtils.random(2, heightTiles - 1);
        int firstLineShift = MathUtils.random(widthTiles - firstLineLength);

        for (int line = 0; line < clouds.length; line++) {
            for (int column = 0; column < clouds[line].length; column++) {
                clouds[line][column] = 0;
            }
        }

        for (int i = 0; i < firstLineLength; i++) {
            clouds[firstLinePos][firstLineShift + i] = 1;
        }


        int from = firstLineShift;
        int to = firstLineShift + firstLineLength;
        // Each row upward narrows by 0 to 2 tiles on each side; once from reaches to, the row
        // stays empty. The bounds never leave the first row's span, so indices stay inside the
        // grid.
        for (int line = firstLinePos - 1; line >= 0; line--) {
            from += MathUtils.random(2);
            to -= MathUtils.random(2);
            for (int column = from; column < to; column++) {
                clouds[line][column] = 1;
            }
        }

        from = firstLineShift;
        to = firstLineShift + firstLineLength;
        // Rows below the first row shrink faster, by 0 to 3 tiles per side.
        for (int line = firstLinePos + 1; line < heightTiles; line++) {
            from += MathUtils.random(3);
            to -= MathUtils.random(3);
            for (int column = from; column < to; column++) {
                clouds[line][column] = 1;
            }
        }

        // Updating in place works because a cell raised to 2 still counts as filled for its
        // neighbours. Tiles on the grid border are never raised.
        for (int line = 1; line < heightTiles - 1; line++) {
            for (int column = 1; column < widthTiles - 1; column++) {
                boolean up = clouds[line - 1][column] >= 1;
                boolean down = clouds[line + 1][column] >= 1;
                boolean left = clouds[line][column - 1] >= 1;
                boolean right = clouds[line][column + 1] >= 1;

                if (up && down && left && right) {
                    clouds[line][column] = 2;
                }
            }
        }

        // A cell becomes 3 only if all four of its neighbours reached 2 or more.
        for (int line = 1; line < heightTiles - 1; line++) {
            for (int column = 1; column < widthTiles - 1; column++) {
                boolean up = clouds[line - 1][column] >= 2;
                boolean down = clouds[line + 1][column] >= 2;
                boolean left = clouds[line][column - 1] >= 2;
                boolean right = clouds[line][column + 1] >= 2;

                if (up && down && left && right) {
                    clouds[line][column] = 3;
                }
            }
        }


        speed = MathUtils.random(speedMin, speedMax);
        position = new Vector2();
        // y falls in the upper half, from WORLD_HEIGHT/2 up to WORLD_HEIGHT - height/3.
        position.y = Vars.WORLD_HEIGHT / 2 + MathUtils.random(Vars.WORLD_HEIGHT / 2 - height / 3);
        position.x = MathUtils.random(Vars.WORLD_WIDTH - width);
        // Left-side clouds start fully off screen, one cloud width left of x 0.
        if (generateOnTheLeftSide) {
            position.x = -width;
        }

        for (int line = 0; line < heightTiles; line++) {
            for (int column = 0; column < widthTiles; column++) {
                if (clouds[line][column] != 0) {
                    Image im = ImageUtils.get(RegionHome.PIXEL_WHITE);
                    im.setSize(SIZE, SIZE);
                    // Values 1, 2 and 3 give alpha 0.17, 0.34 and 0.51.
                    im.getColor().a = clouds[line][column] * 0.17f;
                    // Row 0 is the top and lands at y 250, while row 4 lands at y 50, so the strip
                    // from y 0 to 50 stays empty.
                    im.setPosition(column * SIZE, (heightTiles - line) * SIZE);
                    addActor(im);
                }
            }
        }

        setPosition(position.x, position.y);

    }

    public CloudActor() {
        this(false);
    }

    @Override
    public void act(float delta) {
        // super.act is not called, so child actions do not advance. Movement is applied directly
        // at speed pixels per second.
        if (!isOut) {
            position.add(speed * delta, 0);
            setPosition(position.x, position.y);
            if (position.x > Vars.WORLD_WIDTH) {
                isOut = true;
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!isOut) {
            super.draw(batch, parentAlpha);
        }
    }
}
