/*
 * Builds one random cloud shape as a 12 by 7 grid of cell codes, then drifts it rightward across
 * the map and wraps it back to the left with a new height and speed. The constructor lays a centre
 * row, shrinking rows above and below it, and two passes that mark cells deep inside the shape.
 * act moves the cloud and runs a rough visibility test against the hero, and draw skips the cloud
 * when that test failed.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;

public class Cloud extends Body {

    /**
     * Speed in world units per second, drawn anew at creation and at each wrap.
     */
    final float speedMin = 0.2f, speedMax = 1.2f;

    /**
     * Distance beyond the map edges at which the cloud wraps.
     */
    float mapBorder = 5;
    int width = 12, height = 7;

    boolean visibleOnScreen = false;

    TextureRegion[] textureRegions;

    // bottom-left actual position
    Vector2 position;

    // this contains matrix with clouds
    // 0 means no cloud
    // 1 is Texture region at position 0 - edge of the cloud
    // etc...
    int[][] clouds;

    float speed;

    public Cloud() {

        textureRegions = new TextureRegion[3];
        textureRegions[0] = Ref.mapUtils.getClouds(0);
        textureRegions[1] = Ref.mapUtils.getClouds(1);
        textureRegions[2] = Ref.mapUtils.getClouds(2);

        clouds = new int[height][width];
        // The centre row spans 6 to 12 cells on grid row 2 to 6, and its shift keeps it inside the
        // grid: for length 8 the shift is 0 to 4.
        int firstLineLength = MathUtils.random(width / 2, width);
        int firstLinePos = MathUtils.random(2, height - 1);
        int firstLineShift = MathUtils.random(width - firstLineLength);

        // init
        for (int line = 0; line < clouds.length; line++) {
            for (int column = 0; column < clouds[line].length; column++) {
                clouds[line][column] = 0;
            }
        }

        // set the center line
        for (int i = 0; i < firstLineLength; i++) {
            clouds[firstLinePos][firstLineShift + i] = 1;
        }

        // set lines above and below middle line - with some randomness
        int from = firstLineShift;
        int to = firstLineShift + firstLineLength;
        // Rows above shrink by 0 to 2 cells per side per row, rows below by 0 to 3. from only
        // grows and to only shrinks inside the centre row's span, so every column stays in the
        // grid, and a row whose bounds cross stays empty.
        for (int line = firstLinePos - 1; line >= 0; line--) {
            from += MathUtils.random(2);
            to -= MathUtils.random(2);
            for (int column = from; column < to; column++) {
                clouds[line][column] = 1;
            }
        }

        from = firstLineShift;
        to = firstLineShift + firstLineLength;
        for (int line = firstLinePos + 1; line < height; line++) {
            from += MathUtils.random(3);
            to -= MathUtils.random(3);
            for (int column = from; column < to; column++) {
                clouds[line][column] = 1;
            }
        }

        // bit softer

        for (int line = 1; line < height - 1; line++) {
            for (int column = 1; column < width - 1; column++) {
                boolean up = (clouds[line - 1][column] >= 1);
                boolean down = (clouds[line + 1][column] >= 1);
                boolean left = (clouds[line][column - 1] >= 1);
                boolean right = (clouds[line][column + 1] >= 1);
                if (up && down && left && right) {
                    clouds[line][column] = 2;
                }
            }
        }

        for (int line = 1; line < height - 1; line++) {
            for (int column = 1; column < width - 1; column++) {
                boolean up = (clouds[line - 1][column] >= 2);
                boolean down = (clouds[line + 1][column] >= 2);
                boolean left = (clouds[line][column - 1] >= 2);
                boolean right = (clouds[line][column + 1] >= 2);
                if (up && down && left && right) {
                    clouds[line][column] = 3;
                }
            }
        }


        // choosing random position for virgin start
        position = new Vector2(MathUtils.random(Vars.tiledMapWidth - width), MathUtils.random(Vars.tiledMapHeight - height));
        speed = MathUtils.random(speedMin, speedMax);


    }

    @Override
    public void act(float delta) {
        // move cloud to the right
        position.add(speed * delta, 0);

        // reached the right border of the clouds?
        if (position.x > Vars.tiledMapWidth + mapBorder) {
            // set to the left side
            position.x = -width - mapBorder;

            // choose random position again
            position.y = MathUtils.random(Vars.tiledMapHeight - height);
            // speed too
            speed = MathUtils.random(speedMin, speedMax);
        }


        // is cloud inside the screen?
        // hardcoded, rough calculation
        visibleOnScreen = true;
        // Visible while the hero is within 20 × zoom units horizontally and 13 × zoom units
        // vertically of the cloud; at zoom 1 and x = 30, hero x must be between 10 and 62.
        if (Ref.hero.position.x > position.x + width + 20 * Session.zoom || Ref.hero.position.x < position.x - 20 * Session.zoom) {
            visibleOnScreen = false;
        } else if (Ref.hero.position.y > position.y + height + 13 * Session.zoom || Ref.hero.position.y < position.y - 13 * Session.zoom) {
            visibleOnScreen = false;
        }
    }

    @Override
    public void draw(Batch batch) {

        if (!visibleOnScreen) return;

        // matrix position 0,0 is left-top, position 1,1 is right-bottom
        // determine texture region according index
        for (int line = 0; line < height; line++) {
            for (int column = 0; column < width; column++) {
                if (clouds[line][column] != 0) {
                    // Row 0 is drawn highest, at position.y + 7, and row 6 at position.y + 1;
                    // cells are placed one unit apart and sized at 0.02 units per texture pixel.
                    batch.draw(textureRegions[clouds[line][column] - 1],
                            column + position.x,
                            position.y + height - line,
                            textureRegions[clouds[line][column] - 1].getRegionWidth() * 0.02f,
                            textureRegions[clouds[line][column] - 1].getRegionHeight() * 0.02f
                    );
                }
            }
        }

    }


}
