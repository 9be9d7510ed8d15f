package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.sounds.SoundPlayer;

/**
 * Crumb is dropped by hero to mark the path
 */
public class Crumb extends Body {

    /**
     * Lifespan in seconds for each crumb kind. Kind 3 lasts 10^6 s, which means it practically
     * never expires.
     */
    final static float[] MAX_LIFESPAN = new float[]{10, 60, 240, 1000 * 1000};
    /**
     * Indexed by breadcrumbIndex like the other tables, so the index must be 0 to 3.
     */
    static float[] fallingVelocities = new float[]{-1.0f, -1.5f, -2f, -2.5f};
    static float maxFallDistance = 5f;
    // for visual appearence
    static float[] shapeRadius2 = new float[]{0.42f, 0.39999998f, 0.38f, 0.35999998f};

    int breadcrumbIndex;

    // actual position, when drops on the end of the dropping
    Vector2 positionBottomLeftOriginDrop;
    // actual position
    Vector2 positionBottomLeftActual;
    // simple collision area
    Rectangle shape;
    // actual shift for bottom-left corner of rectangle collision shape
    float shapePositionShift;
    // visible on screen?
    public boolean visibleOnScreen = false;
    // position center of the sphere with center actual position
    Vector3 positionCenterActual;

    float RADIUS_2 = 1f;

    // cache
    private Array<Rectangle> closeRectanglesY = new Array<>();
    private Array<Rectangle> closeRectanglesYObstacles = new Array<>();


    boolean isDead;
    boolean isDeadOnObstacle;
    boolean isStill;
    float lifespan;
    float scale = 0;
    Vector2 velocity;

    TextureRegion textureRegion;

    @Override
    public void act(float delta) {

        if (!isDead && !isStill) {

            if (!Session.pause) {
                // move

                velocity.scl(delta);

                shape.setPosition(positionBottomLeftActual.x + shapePositionShift, positionBottomLeftActual.y + shapePositionShift);

                int startX = (int) (positionBottomLeftActual.x);
                int endX = (int) (positionBottomLeftActual.x + RADIUS_2);

                // The rows checked reach from the current top plus this frame's move down to the
                // bottom plus the move.
                int startY = (int) (positionBottomLeftActual.y + RADIUS_2 + velocity.y);
                int endY = (int) (positionBottomLeftActual.y + velocity.y);

                Ref.mapUtils.fillWallsRect(startX, startY, endX, endY, closeRectanglesY);

                for (Rectangle tile : closeRectanglesY) {
                    if (tile.overlaps(shape)) {
                        // found collision, stop moving
                        velocity.y = 0;
                        // Snaps the crumb onto the tile top. isStill stops all further falling,
                        // and the loop still checks the remaining tiles.
                        positionBottomLeftActual.y = tile.y + tile.height - shapePositionShift;
                        // escape now
                        isStill = true;
                        // it may be dead especially
                        if (computeColisionsObstacles(delta)) {
                            isDead = true;
                            isDeadOnObstacle = true;
                        }
                    }
                }

                positionBottomLeftActual.add(velocity);
                velocity.scl(1 / delta);

                // check, if breadcrumb falled too far, then is dead
                Vector2 dist = new Vector2(positionBottomLeftOriginDrop.x - positionBottomLeftActual.x, positionBottomLeftOriginDrop.y - positionBottomLeftActual.y);
                // A crumb that falls more than 5 units from its drop point dies.
                if (dist.len() > maxFallDistance) {
                    isDead = true;
                }

            }
        }

        if (!Session.pause) {
            // drawing scale - breadcrumb grows up after drop on the ground
            scale += MathUtils.clamp(delta * 2, 0, 1);

        }
        scale = MathUtils.clamp(scale, 0, 1);


        if (!Session.pause) {
            // lifespan - breadcrumb will die sometime
            lifespan += delta;
        }

        // Expiry is checked even while paused. Expired crumbs skip the visibility update.
        if (lifespan > MAX_LIFESPAN[breadcrumbIndex]) {
            // time has expired, breadcrumb is now dead
            isDead = true;
        } else {
            // breadcrumb is not dead and will occur on the screen
            // determine, if crumb is on the visible screen, take 0.25 as radius of the sphere - enough for displaying image
            visibleOnScreen = Ref.frustum.sphereInFrustum(getPositionCenter(), 0.25f);

            // it is dead cause there is obstacle, play sound now
            if (isDeadOnObstacle && visibleOnScreen) {
                SoundPlayer.playBlop();
            }
        }

    }

    @Override
    public void draw(Batch batch) {

        if (!visibleOnScreen) return;


        // Tints with the world's crumb colour, then resets to white so later draws are not tinted.
        batch.setColor(Session.selectedWorld.getWorldColors().getCrumb());
        // The origin is the centre, so the grow-in scale expands from the middle.
        batch.draw(textureRegion,
                positionBottomLeftActual.x,
                positionBottomLeftActual.y,
                textureRegion.getRegionWidth() * 0.02f / 2f,
                textureRegion.getRegionHeight() * 0.02f / 2f,
                textureRegion.getRegionWidth() * 0.02f,
                textureRegion.getRegionHeight() * 0.02f,
                scale, scale, 0);
        batch.setColor(Color.WHITE);

    }

    /**
     *
     * @param delta delta time
     * @return true, if there is a collision with obstacle in level
     */
    private boolean computeColisionsObstacles(float delta) {

        // Once the level is completed, crumbs no longer die on obstacles.
        if (Session.levelCompleted) return false;


        int startY = (int) (shape.getY() + RADIUS_2 + velocity.y);
        int endY = (int) (shape.getY() + velocity.y);
        int startX = (int) (shape.getX());
        int endX = (int) (shape.getX() + RADIUS_2);

        Ref.mapUtils.fillWallsObstaclesRect(startX, startY, endX, endY, closeRectanglesYObstacles);

        for (Rectangle tile : closeRectanglesYObstacles) {
            if (Intersector.overlaps(shape, tile)) {
                return true;
            }

        }

        return false;
    }


    /**
     * Resets every field because instances come back from the pool. x and y are the centre, so the
     * bottom-left corner is 0.5 lower on each axis.
     */
    public void init(float x, float y, int index) {
        this.breadcrumbIndex = index;
        positionBottomLeftActual = new Vector2(x - 0.5f, y - 0.5f);
        positionCenterActual = new Vector3();
        positionBottomLeftOriginDrop = new Vector2(positionBottomLeftActual);

        textureRegion = Ref.mapUtils.getBreadcrumbs(breadcrumbIndex);
        velocity = new Vector2(0, fallingVelocities[breadcrumbIndex]);
        float texWidth = shapeRadius2[breadcrumbIndex];
        shape = new Rectangle(0, 0, texWidth, texWidth);
        shapePositionShift = (1 - texWidth) / 2f;
        lifespan = 0;
        isDead = false;
        isDeadOnObstacle = false;
        isStill = false;
        scale = 0;
    }


    // actual position
    private Vector3 getPositionCenter() {
        // Reuses one vector. The centre is the bottom-left corner plus 0.5.
        return positionCenterActual.set(positionBottomLeftActual.x, positionBottomLeftActual.y, 0).add(0.5f, 0.5f, 0);
    }
}
