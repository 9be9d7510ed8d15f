/*
 * Simulates and draws the player's ball in a tile maze, once per frame in act. Gravity and input
 * build a velocity, which is scaled to a per-frame step, tested against obstacle cells and then
 * wall cells, added to the position and scaled back to units per second. Wall contacts snap the
 * position to the tile edge and then bounce or stop, with rounded handling on corner wall
 * subtypes. After moving, the hero picks up keys and magnifiers, leaves crumbs, and completes the
 * level at the finish door once all keys are held. Game state lives in Session and Storage, and
 * shared world objects are reached through Ref.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.data.Storage;
import sk.garnorio.games.mazer.enums.HeroState;
import sk.garnorio.games.mazer.enums.Heroes;
import sk.garnorio.games.mazer.enums.SubType;
import sk.garnorio.games.mazer.enums.World;
import sk.garnorio.games.mazer.enums.WorldMode;
import sk.garnorio.games.mazer.sounds.SoundPlayer;
import sk.garnorio.games.mazer.utils.TexUtils;

/**
 * Collision uses a fixed unit-diameter box whose bottom-left corner is position; only the drawn
 * size shrinks with the zoom multiplier.
 */
public class Hero extends Body {

    /**
     * Divides speed on each bounce, so a wall hit at 0.14 per frame comes back at -0.04.
     */
    private static final float BOUNC_DIVISOR = 3.5f;
    /**
     * Batch tint saved before a blinking draw so red, green and blue can be put back afterwards.
     */
    private float batchColorB;
    private float batchColorG;
    private float batchColorR;

    /**
     * Bottom-left corner of the collision box, not its center; getCenterX and getCenterY add the
     * radius.
     */
    public Vector2 position = new Vector2(0, 0);
    private float rotation = 0f;
    private float rotationSecond = 0f;
    private float rotationImmortalCircle = 0f;
    /**
     * Units per second, except between computeVelocity and applyVelocity in act, where it holds
     * this frame's displacement.
     */
    public Vector2 velocity = new Vector2(0, 0);
    private boolean movingLeft = false;
    private boolean movingRight = false;
    /**
     * Jumps used recently; jump refuses at Vars.JUMP_COUNT_MAX and recomputeJumps drains it over
     * time.
     */
    private int jumpCount = 0;
    private long jumpTime = 0;
    /**
     * Counts jumps since the last floor contact and picks the jump sound; applyBounceFloor resets
     * it.
     */
    private int jumpCountSoundId = 0;
    public int lifes = 0;
    /**
     * Reused buffers that mapUtils fills with nearby tile rectangles for each axis test, so no new
     * arrays are made every frame.
     */
    private Array<Rectangle> closeRectanglesX = new Array<Rectangle>();
    private Array<Rectangle> closeRectanglesY = new Array<Rectangle>();
    private boolean heroBlinking;
    /**
     * Time in ms when blinking began; zero means not blinking.
     */
    private long heroBlinkingStartTime = 0;
    /**
     * Milliseconds after the last jump before jumpCount starts to drain.
     */
    private long jumpTimeDelay = 1000;
    /**
     * Time of the last handled obstacle hit, limiting hits to one per second.
     */
    long timeLasOach = 0;
    /**
     * Reused vector that Session.showOuchEffect ends up pointing to, so each later hit overwrites
     * the shown effect position.
     */
    private Vector2 obstacleColidedPosition = new Vector2();
    /**
     * Fractional part of the circle center within its cell, set during the Y wall pass.
     */
    float nextVectorX = 0f;
    float nextVectorY = 0f;
    /**
     * When false, wall and floor contacts zero the velocity instead of bouncing.
     */
    private boolean BOUNCE_ON = true;

    private Color blinkColor = Color.WHITE;


    /**
     * GROUNDING while resting; JUMPING after a jump or a fast fall, which is the state that lets
     * floor contacts bounce.
     */
    private HeroState heroState = HeroState.GROUNDING;
    /**
     * Reused collision circle; several steps rebuild it at the hero center and then shift it by
     * the frame step.
     */
    private Circle heroCircle;
    /**
     * Hero index the current texture was loaded for; act compares it with Storage to notice a
     * change.
     */
    private int selectedHero;
    private TextureRegion textureRegion;

    /**
     * Places the box centered horizontally on x with its bottom at y, starting with five lives and
     * the stored hero's texture.
     */
    public Hero(float x, float y) {
        jumpCount = 0;
        jumpCountSoundId = 0;
        jumpTime = 0;
        lifes = 5;


        heroCircle = new Circle();
        position.set(x - getRadius(), y);

        selectedHero = Storage.getSelectedHeroIndex();
        textureRegion = TexUtils.getHeroSmall(Heroes.getById(selectedHero));
    }

    /**
     * Returns 0.5 while the obstacle zoom is active, halving speeds, gravity, jump, drawn size and
     * minimum bounce speed; the collision radius is not scaled.
     */
    public static float getMultiplier() {
        return Session.isZoomObstacle() ? 0.5f : 1f;
    }

    /**
     * Returns 42 * delta, the per-frame increase of horizontal speed; at 60 fps that is 0.7
     * units/s per frame, reaching the 10 units/s cap in about 15 frames.
     */
    private float getAccelearation(float delta) {
        float fps = 1f / delta;
        return 42 / fps;
    }

    /**
     * Per-frame factor for horizontal speed when no direction is held, rising with frame rate: 60
     * fps gives 0.9000, 30 fps about 0.8755, and the clamp keeps it within 0.80 to 0.95.
     */
    private float getDeceleration(float delta) {
        float fps = 1f / delta;
        float plus = 0.000818333f * fps;
        return MathUtils.clamp(0.8509f + plus, 0.80f, 0.95f);

    }

    private float getVelocityMax() {
        return 10.0f * getMultiplier();
    }

    private float getVelocityMaxJump() {
        return 15.0f * getMultiplier();
    }

    /**
     * Collision radius, fixed at half a unit so the collision box is one unit wide.
     */
    private float getRadius() {
        return 0.5f;
    }

    private float getRadiusDouble() {
        return getRadius() * 2f;
    }
    /**
     * Drawn radius; shrinks to 0.25 in obstacle zoom while the collision radius stays 0.5.
     */
    private float getRadiusDraw() {
        return 0.5f * getMultiplier();
    }

    private float getRadiusDoubleDraw() {
        return getRadiusDraw() * 2f;
    }

    /**
     * Returns -24 * delta scaled by the multiplier, e.g. -0.4 units/s added per frame at 60 fps.
     */
    private float getGravity(float delta) {
        float fps = 1f / delta;
        float gravity = 24f / fps;
        return (-gravity) * getMultiplier();
    }

    /**
     * Terminal falling speed in units per second, applied before conversion to a per-frame step.
     */
    private float getFallingMax() {
        return -30f * getMultiplier();
    }


    public float getRotationForOuterCircle() {
        return rotation;
    }

    public float getRotationImmortalCircle() {
        return rotationImmortalCircle;
    }

    /**
     * The new index is stored in Storage; act later sees it differ from selectedHero and syncs
     * that field.
     */
    public void setNextHeroImage() {
        if (Storage.getSelectedHeroIndex() < Heroes.values().length - 1) {
            Storage.setSelectedHeroIndex(Storage.getSelectedHeroIndex()+1);
            textureRegion = TexUtils.getHeroSmall(Heroes.getById(Storage.getSelectedHeroIndex()));
        }
    }
    /**
     * Stops at index 0; the new index persists through Storage.
     */
    public void setPrevHeroImage() {
        if (Storage.getSelectedHeroIndex() > 0) {
            Storage.setSelectedHeroIndex(Storage.getSelectedHeroIndex()-1);
            textureRegion = TexUtils.getHeroSmall(Heroes.getById(Storage.getSelectedHeroIndex()));
        }
    }

    @Override
    public void act(float delta) {
        // Reloads the texture whenever the stored hero index differs from the one last loaded.
        if (selectedHero != Storage.getSelectedHeroIndex()) {
            selectedHero = Storage.getSelectedHeroIndex();
            textureRegion = TexUtils.getHeroSmall(Heroes.getById(selectedHero));
        }

        // Clearing the move flags on pause means movement does not continue afterwards until
        // moveLeftStart or moveRightStart is called again; physics is skipped while paused.
        if (Session.pause) {
            movingLeft = false;
            movingRight = false;
        }
        else {
            // Order matters: computeVelocity turns velocity into this frame's step, rotate and
            // both collision passes read and adjust that step, and applyVelocity moves by it and
            // turns it back into units per second. With no lives left, nothing updates.
            if (lifes > 0) {
                computeVelocity(delta);
                rotate(delta);
                computeColisionsObstacles(delta);
                computeColisions(delta);
                applyVelocity(delta);
                heroBlinking();
                collectKeys();
                collectMagnifiers();
                dropCrumb();
                checkFinish();
                recomputeJumps();
            }
        }
    }

    /**
     * Once more than jumpTimeDelay has passed since jumpTime, jumpCount drops by one and jumpTime
     * becomes now - 950, so the next drop comes about 50 ms later; with jumpCount 3, drops happen
     * at about 1000, 1050 and 1100 ms after the last jump.
     */
    private void recomputeJumps() {

        if (System.currentTimeMillis() > jumpTime + jumpTimeDelay) {
            jumpCount = MathUtils.clamp(jumpCount-1, 0, Vars.JUMP_COUNT_MAX);
            jumpTime = System.currentTimeMillis() - jumpTimeDelay + 50;
        }

    }

    /**
     * Passes the hero center to Ref.crumbs on each active frame.
     */
    private void dropCrumb() {
        Ref.crumbs.drop(position.x + getRadius(), position.y + getRadius());
    }

    /**
     * Toggles every 250 ms from heroBlinkingStartTime: periods 0, 2 and 4 draw translucent, and
     * once six periods (1.5 s) have passed the blink ends and the start time is cleared.
     */
    private void heroBlinking() {
        if (heroBlinkingStartTime > 0) {
            long time = (System.currentTimeMillis() - heroBlinkingStartTime) / 250;
            heroBlinking = time % 2 == 0;
            if (time > 5) {
                heroBlinkingStartTime = 0;
                heroBlinking = false;
            }
        }

    }

    /**
     * Runs only until every key is held; the circle is rebuilt here because the collision passes
     * leave it shifted.
     */
    private void collectKeys() {
        if (!Session.collectedAllKeys) {
            heroCircle.set(position.x + getRadius(), position.y + getRadius(), getRadius());
            // Each overlapped visible key is hidden and counted once, since hidden keys are
            // skipped later; the path is recalculated and the toast shows how many remain, e.g. 4
            // keys with 3 collected shows 1.
            for (Key key : Ref.keys.keys) {
                if (key.visible) {
                    if (Intersector.overlaps(heroCircle, key.shape)) {
                        Session.collectedKeys++;
                        key.visible = false;
                        Ref.path.recalculate();
                        SoundPlayer.playKey();

                        // Copies the key center so the effect position does not share the key's
                        // vector.
                        Session.showKeyEffect = new Vector2(key.positionCenter);

                        Ref.toastUtils.showWhatToSearchIndicator(Ref.keys.keys.size() - Session.collectedKeys);
                    }
                }
            }

            // Checked after the loop so the zoom change fires once, on the frame the last key is
            // taken.
            if (!Session.collectedAllKeys && Ref.keys.size() == Session.collectedKeys) {
                Session.collectedAllKeys = true;
                boolean zoomUp = true;
                // In the nature world in normal mode, levels numbered below 3 skip the zoom-up.
                if (Session.selectedWorld == World.WORLD_NATURE &&
                        Session.selectedWorldMode == WorldMode.NORMAL &&
                        Session.selectedLevel < 3) zoomUp = false;

                if (zoomUp) {
                    // Zoom before and after are compared so the sound plays only when
                    // setHeroZoomAndTime raised the zoom.
                    float zoomBefore = Session.zoom;

                    Session.setHeroZoomAndTime();


                    Session.zoomToastShowForced = true;

                    if (zoomBefore < Session.zoom) {
                        SoundPlayer.playZoomUp();
                    }
                }
            }
        }
    }

    /**
     * Skipped when no magnifier is visible or zoomCount already equals Vars.ZOOM_MAX_COUNT; each
     * overlapped magnifier is hidden and adds one zoom with a sound and a toast.
     */
    private void collectMagnifiers() {
        if (Ref.magnifierList.sizeOfVisible() != 0 && Session.zoomCount != Vars.ZOOM_MAX_COUNT) {
            heroCircle.set(position.x + getRadius(), position.y + getRadius(), getRadius());
            for (Magnifier mag : Ref.magnifierList.magnifiers) {
                if (mag.visible) {
                    if (Intersector.overlaps(heroCircle, mag.shape)) {
                        mag.visible = false;
                        Session.zoomCount++;
                        SoundPlayer.playZoomFound();
                        Ref.toastUtils.showAddZoom(1);
                    }
                }
            }

            if (!Session.collectedAllKeys && Ref.keys.size() == Session.collectedKeys) {
                Session.collectedAllKeys = true;
            }
        }
    }

    /**
     * Uses heroCircle as last set earlier in the frame rather than rebuilding it, and needs all
     * keys. Setting levelCompleted first keeps this from running again and also stops the obstacle
     * checks.
     */
    private void checkFinish() {

        if (!Session.levelCompleted) {
            if (Session.collectedAllKeys) {
                if (Intersector.overlaps(heroCircle, Ref.finishDoor.shape)) {
                    Session.levelCompleted = true;
                    // Both move flags are cleared so the hero coasts to a stop under deceleration.
                    moveRightStop();
                    moveLeftStop();

                    boolean receivedDiamonds = false;
                    // Unlocks the next level and grants diamonds only when finishing the furthest
                    // unlocked level; replays only save.
                    if (Session.isLastUnlockedLevel()) {
                        Storage.incrementUnlockedLevel(Session.selectedWorld,Session.selectedWorldMode);
                        Storage.incrementDiamondsByLevel(Session.selectedLevel);
                        receivedDiamonds = true;
                    }

                    Storage.save();
                    Ref.hud.showLevelCompleted(receivedDiamonds);
                }
            }
        }
    }

    /**
     * Gravity is added each frame and falling is capped at getFallingMax; horizontal speed is
     * clamped to plus or minus getVelocityMax. Falling faster than 8 units/s while GROUNDING, as
     * when rolling off a ledge, switches to JUMPING so the landing can bounce.
     */
    private void computeVelocity(float delta) {
        velocity.add(0, getGravity(delta));
        if (velocity.y < getFallingMax()) {
            velocity.y = getFallingMax();
        }

        if (movingLeft) {
            velocity.add(-getAccelearation(delta), 0);
            velocity.x = MathUtils.clamp(velocity.x, -getVelocityMax(), getVelocityMax());
        }
        else if (movingRight) {
            velocity.add(getAccelearation(delta), 0);
            velocity.x = MathUtils.clamp(velocity.x, -getVelocityMax(), getVelocityMax());
        }

        if (velocity.y < -8.0f && heroState == HeroState.GROUNDING) {
            heroState = HeroState.JUMPING;
        }

        // to next checking
        velocity.scl(delta);

        // The value is now a per-frame step; capping the downward step at 0.49 keeps it below the
        // 0.5 radius, e.g. -30 units/s at 60 fps is -0.5 and becomes -0.49.
        if (velocity.y < -0.49) {
            velocity.y = -0.49f;
        }

    }

    /**
     * Moves by the per-frame step, then divides by delta to restore units per second. Deceleration
     * applies only while no direction is held.
     */
    private void applyVelocity(float delta) {
        position.add(velocity);
        velocity.scl(1 / delta);
        if (!movingLeft && !movingRight) {
            velocity.x *= getDeceleration(delta);
        }
    }

    /**
     * Runs on the per-frame step, so 115 degrees per unit moved approximates rolling on a circle
     * of radius 0.5, whose circumference is about 3.14 (360 / 3.14 ≈ 115); moving right turns
     * clockwise. The second angle spins three times faster unless the base or hero zoom is active,
     * where it follows the main angle.
     */
    private void rotate(float delta) {
        rotation = (rotation - velocity.x * 115f) % 360;
        rotationSecond = (rotationSecond - velocity.x* 115f*3f) % 360;
        rotationImmortalCircle = (rotationImmortalCircle - velocity.x*33f) % 360;

        if (Session.isZoomBase() || Session.isZoomHero()) {
            rotationSecond = rotation;
        }
    }

    /**
     * Carries the second angle over into the main rotation.
     */
    public void setBigRotationAsSmall() {
        rotation = rotationSecond;
    }

    /**
     * Detection only: it reports touched obstacle cells without changing position or velocity, and
     * is skipped once the level is complete. The X test probes the column at the leading edge
     * after this frame's step (position.x 3.4 with step 0.2 to the right gives (int)(3.4 + 1 +
     * 0.2) = 4) across the rows the box covers; the Y test does the same for rows, with the circle
     * still shifted by the X step.
     */
    private void computeColisionsObstacles(float delta) {

        if (!Session.levelCompleted) {
            heroCircle.set(position.x + getRadius(), position.y + getRadius(), getRadius());
            int startX, startY, endX, endY;

            // check collision on X axis
            if (velocity.x > 0) {
                startX = endX = (int) (position.x + getRadiusDouble() + velocity.x);
            } else {
                startX = endX = (int) (position.x + velocity.x);
            }
            startY = (int) (position.y);
            endY = (int) (position.y + getRadiusDouble());
            Ref.mapUtils.fillWallsObstaclesRect(startX, startY, endX, endY, closeRectanglesX);
            // simulate X collision
            heroCircle.x += velocity.x;
            // Only the first overlapping tile per axis is reported.
            for (Rectangle tile : closeRectanglesX) {
                if (Intersector.overlaps(heroCircle, tile)) {
                    obstacleCollisionDetected(tile);
                    break;
                }
            }

            // check collision on Y axis
            if (velocity.y > 0) {
                startY = endY = (int) (position.y + getRadiusDouble() + velocity.y);
            } else {
                startY = (int) (position.y + getRadiusDouble() + velocity.y);
                endY = (int) (position.y + velocity.y);
            }
            startX = (int) (position.x);
            endX = (int) (position.x + getRadiusDouble());
            Ref.mapUtils.fillWallsObstaclesRect(startX, startY, endX, endY, closeRectanglesY);
            // simulate Y collision
            heroCircle.y += velocity.y;
            for (Rectangle tile : closeRectanglesY) {
                if (Intersector.overlaps(heroCircle, tile)) {
                    obstacleCollisionDetected(tile);
                    break;
                }
            }
        }
    }

    /**
     * Handled at most once per 1000 ms, measured by timeLasOach. At base zoom a hit plays a sound
     * and starts blinking; at base or obstacle zoom the effect is placed at the tile position plus
     * 0.5 on each axis. Session.setZoomObstacle runs on every handled hit, and the zoom-down sound
     * plays only if it changed the zoom.
     */
    private void obstacleCollisionDetected(Rectangle obstacleTile) {
        if (System.currentTimeMillis() > timeLasOach + 1000) {
            float zoomBefore = Session.zoom;
            timeLasOach = System.currentTimeMillis();
            if (Session.isZoomBase()) {
                SoundPlayer.playOuch(1f);
                heroBlinkingStartTime = System.currentTimeMillis();
            }

            if (Session.isZoomBase() || Session.isZoomObstacle()) {
                // getPosition writes into obstacleColidedPosition and returns it, so the effect
                // shares that vector.
                Session.showOuchEffect = obstacleTile.getPosition(obstacleColidedPosition);
                Session.showOuchEffect.add(0.5f, 0.5f);
            }

            Session.setZoomObstacle();
            if (!MathUtils.isEqual(zoomBefore, Session.zoom)) {
                SoundPlayer.playZoomDown();
            }
        }
    }


    /**
     * Resolves wall contacts on the per-frame step, X first, then Y with the circle restored to
     * the corrected X position. Each pass snaps position to the edge of the first overlapping tile
     * and hands the step to a bounce method, which may reverse or zero it before applyVelocity
     * adds it.
     */
    private void computeColisions(float delta) {
        heroCircle.set(position.x + getRadius(), position.y + getRadius(), getRadius());

        int startX, startY, endX, endY;


        // check collision on X axis
        if (velocity.x > 0) {
            startX = endX = (int) (position.x + getRadiusDouble() + velocity.x);
        } else {
            startX = endX = (int) (position.x + velocity.x);
        }
        startY = (int) (position.y);
        endY = (int) (position.y + getRadiusDouble());
        Ref.mapUtils.fillWallsRect(startX, startY, endX, endY, closeRectanglesX);
        // simulate X collision
        heroCircle.x += velocity.x;
        for (Rectangle tile : closeRectanglesX) {
            if (Intersector.overlaps(heroCircle, tile)) {
                SubType subType = Ref.mapUtils.getWallSubType((int)tile.x, (int) tile.y);
                // Default snaps: moving left, the box's left edge goes to the tile's right edge;
                // moving right, its left edge goes one diameter left of the tile so its right edge
                // touches it.
                float edgeXleft = tile.x + tile.width;
                float edgeXright = tile.x - getRadiusDouble();

                // On corner subtypes, when the center is beyond the tile's side and above its top
                // after the vertical step, X is not pushed back and the Y pass handles the
                // contact.
                if (subType == SubType.PRIMARY_TOP_RIGHT) {
                    if (heroCircle.x > tile.x + tile.width &&
                            heroCircle.y + velocity.y > tile.y + tile.height) {
                        edgeXleft = position.x;
                    }
                }
                if (subType == SubType.PRIMARY_TOP_LEFT) {
                    if (heroCircle.x < tile.x &&
                            heroCircle.y + velocity.y > tile.y + tile.height) {
                        edgeXright = position.x;
                    }

                }

                if (velocity.x > 0) {
                    position.x = edgeXright;
                    applyBounceX();
                } else {
                    position.x = edgeXleft;
                    applyBounceX();
                }

                break;
            }
        }
        // Removes the X shift so the Y test uses the corrected X position.
        heroCircle.x = position.x + getRadius();

        // check collision on Y axis
        if (velocity.y > 0) {
            startY = endY = (int) (position.y + getRadiusDouble() + velocity.y);
        } else {
            startY = (int) (position.y + getRadiusDouble() + velocity.y);
            endY = (int) (position.y + velocity.y);
        }
        startX = (int) (position.x);
        endX = (int) (position.x + getRadiusDouble());
        Ref.mapUtils.fillWallsRect(startX, startY, endX, endY, closeRectanglesY);
        // simulate Y collision
        heroCircle.y += velocity.y;
        for (Rectangle tile : closeRectanglesY) {
            if (Intersector.overlaps(heroCircle, tile)) {
                SubType subType = Ref.mapUtils.getWallSubType((int)tile.x, (int) tile.y);
                // Default landing height: box bottom on the tile's top.
                float edgeYdown = tile.y + tile.height;

                // subtype conrners // position adjust
                float bounceToXPercentil = 0;
                // When falling past a corner tile, bounceToXPercentil measures how far the center
                // lies beyond the middle of its cell toward the open side, doubled and clamped to
                // 0..1: center x 5.8 on a top-right tile gives (0.8 - 0.5) * 2 = 0.6; on a
                // top-left tile, center x 5.1 gives (0.5 - 0.1) * 2 = 0.8.
                if (subType == SubType.PRIMARY_TOP_RIGHT) {
                    if (heroCircle.x > tile.x + tile.height && velocity.y <= 0) {

                        bounceToXPercentil = MathUtils.clamp((heroCircle.x - (int)heroCircle.x - getRadius()) * 2, 0f, 1f);
                    }
                }
                else if (subType == SubType.PRIMARY_TOP_LEFT) {
                    if (heroCircle.x < tile.x && velocity.y <= 0) {
                        bounceToXPercentil = MathUtils.clamp((getRadius() - (heroCircle.x - (int)heroCircle.x)) * 2, 0f, 1f);
                    }
                }

                // Fractional position of the center inside its own cell.
                nextVectorX = heroCircle.x - (int)heroCircle.x;
                nextVectorY = heroCircle.y - (int)heroCircle.y;

                // adjust collision
                if (subType == SubType.PRIMARY_TOP_RIGHT) {
                    // With the center diagonally above and beyond the corner, it is moved onto a
                    // circle of radius 0.5 around the middle of its cell, in the direction it
                    // already lies. Fraction (0.8, 0.6) is offset (0.3, 0.1), scaled to about
                    // (0.474, 0.158), giving new fraction (0.974, 0.658); the step is nudged right
                    // and down by 0.474 * delta, and bounceToXPercentil becomes about 0.95.
                    if (heroCircle.x > tile.x + tile.width &&
                            heroCircle.y > tile.y + tile.height) {
                        Vector2 circleVector = new Vector2(nextVectorX, nextVectorY);
                        circleVector.sub(0.5f, 0.5f);
                        circleVector.setLength(getRadius());
                        circleVector.add(0.5f, 0.5f);
                        float newCircleX = (int)heroCircle.x + circleVector.x;
                        float newCircleY = (int)heroCircle.y + circleVector.y;

                        edgeYdown = newCircleY - getRadius();
                        position.x = newCircleX - getRadius();

                        velocity.x += (circleVector.x - getRadius()) * delta;
                        velocity.y -= (circleVector.x - getRadius()) * delta;

                        bounceToXPercentil = MathUtils.clamp((circleVector.x - getRadius()) * 2, 0f, 1f);

                    }
                }
                else if (subType == SubType.PRIMARY_TOP_LEFT) {
                    // Mirror of the top-right case; the push is toward negative X, scaled by 0.5
                    // minus the new fraction.
                    if (heroCircle.x < tile.x &&
                            heroCircle.y > tile.y + tile.height) {
                        Vector2 circleVector = new Vector2(nextVectorX, nextVectorY);
                        circleVector.sub(0.5f, 0.5f);
                        circleVector.setLength(getRadius());
                        circleVector.add(0.5f, 0.5f);
                        float newCircleX = (int)heroCircle.x + circleVector.x;
                        float newCircleY = (int)heroCircle.y + circleVector.y;

                        edgeYdown = newCircleY - getRadius();
                        position.x = newCircleX - getRadius();

                        velocity.x -= (getRadius() - circleVector.x) * delta;
                        velocity.y -= (getRadius() - circleVector.x) * delta;

                        bounceToXPercentil = MathUtils.clamp((getRadius() - circleVector.x) * 2, 0f, 1f);

                    }
                }

                // Moving up means a ceiling: the box is placed directly below the tile, upward
                // speed is cleared and volume grows with speed from 0.1 to 1. Otherwise the hero
                // lands at edgeYdown and may bounce, sideways to the right on a top-right corner
                // and to the left otherwise.
                if (velocity.y > 0) {
                    float volume = MathUtils.clamp(velocity.y*2f, 0.1f, 1f);
                    SoundPlayer.playBounceCeiling(volume);
                    position.y = tile.y - getRadiusDouble();
                    velocity.y = 0;

                } else {
                    position.y = edgeYdown;
                    applyBounceFloor(bounceToXPercentil, subType == SubType.PRIMARY_TOP_RIGHT);
                }
                break;
            }
        }
        // Restores the circle to the corrected position, without this frame's step.
        heroCircle.y = position.y + getRadius();
    }

    /**
     * Per-frame step below which contacts stop instead of bouncing: 0.048 is about 2.9 units/s at
     * 60 fps.
     */
    private float getMinBounceSpeed() {
        return 0.048f * getMultiplier();
    }

    /**
     * Outside the minimum band it reverses and divides the step by BOUNC_DIVISOR, with volume |vx|
     * * 2 clamped to 0.1..1; inside the band the hero stops on X.
     */
    private void applyBounceX() {
        if (!BOUNCE_ON) velocity.x = 0;
        else if (velocity.x < -getMinBounceSpeed() || velocity.x > getMinBounceSpeed()) {
            float volume = MathUtils.clamp(Math.abs(velocity.x*2f), 0.1f, 1f);
            SoundPlayer.playBounceWall(volume);
            velocity.x = - (velocity.x / BOUNC_DIVISOR);
        }
        else {
            velocity.x = 0;
        }
    }

    /**
     * Any floor contact resets the jump sound sequence. A bounce needs bouncing on, a downward
     * step beyond the minimum and JUMPING; it then splits the fall between up and sideways: step
     * -0.35 with edge 0.6 gives up 0.35 / 3.5 * 0.4 = 0.04 and sideways 0.35 / 1.5 * 0.6 = 0.14,
     * with pitch raised by the edge value.
     */
    private void applyBounceFloor(float edgePercentil, boolean bounceToRight) {

        jumpCountSoundId = 0;

        if (BOUNCE_ON && velocity.y < -getMinBounceSpeed() && heroState == HeroState.JUMPING) {
            float oldYVelocity = -velocity.y;
            velocity.y = oldYVelocity / BOUNC_DIVISOR * (1-edgePercentil);


            float addToX = oldYVelocity / 1.5f * edgePercentil;
            if (!bounceToRight) addToX = -addToX;

            velocity.add(addToX, 0);
            float volume = MathUtils.clamp(3f*oldYVelocity, 0.1f, 1f);
            SoundPlayer.playBounceGround(volume, 1f + edgePercentil);
        }
        else {
            // Landing without a bounce sets GROUNDING and damps the downward step by edge value:
            // above 0.75 it is kept, above 0.5 divided by 1.5, above 0.25 halved, otherwise
            // zeroed.
            heroState = HeroState.GROUNDING;
            if (!(edgePercentil > 0.75)) {
                if (edgePercentil > 0.5f) {
                    velocity.y /= 1.5f;
                } else if (edgePercentil > 0.25) {
                    velocity.y /= 2;
                }
                else {
                    velocity.y = 0;

                }
            }
        }
    }

    /**
     * Draws the texture centered on the collision center at the drawn size, rotating about its
     * middle; obstacle zoom shows the faster second angle. While blinking, the batch tint is
     * swapped for blinkColor at alpha 0.33 and red, green and blue are put back after the draw.
     */
    @Override
    public void draw(Batch batch) {
        if (heroBlinking) {
            batchColorR = batch.getColor().r;
            batchColorG = batch.getColor().g;
            batchColorB = batch.getColor().b;
            batch.setColor(blinkColor.r, blinkColor.g, blinkColor.b, 0.33f);
        }
        batch.draw(textureRegion,
                getRadius() - getRadiusDraw() + position.x,
                getRadius() - getRadiusDraw() + position.y,
                getRadiusDraw(), getRadiusDraw(),
                getRadiusDoubleDraw(), getRadiusDoubleDraw(),
                1, 1,
                Session.isZoomObstacle() ? rotationSecond : rotation
        );

        if (heroBlinking) {
            batch.setColor(batchColorR, batchColorG, batchColorB, 1f);
        }


    }


    /**
     * Copies the given values into the hero's own vector rather than keeping the argument.
     */
    public void setPosition(Vector2 position) {
        this.position.set(position);
    }

    /**
     * Returns the live vector, so changes made by callers move the hero.
     */
    public Vector2 getPosition() {
        return position;
    }

    /**
     * Refuses with a sound at Vars.JUMP_COUNT_MAX. Otherwise adds the full jump speed to the
     * current vertical speed and caps the sum at that speed, so a jump while falling at -5 units/s
     * yields 10, and one while rising is capped at 15 (7.5 in obstacle zoom). Recording jumpTime
     * restarts the drain in recomputeJumps.
     */
    public void jump() {
        if (jumpCount >= Vars.JUMP_COUNT_MAX) {
            SoundPlayer.playJumpNot();
        }
        else {
            jumpCount++;
            jumpCountSoundId++;
            jumpTime = System.currentTimeMillis();

            SoundPlayer.playJump(jumpCountSoundId);

            heroState = HeroState.JUMPING;
            velocity.add(0, getVelocityMaxJump());
            if (velocity.y > getVelocityMaxJump()) {
                velocity.y = getVelocityMaxJump();
            }
        }



    }

    /**
     * If both directions are held, only left is applied, as computeVelocity checks it first.
     */
    public void moveLeftStart() {
        movingLeft = true;
    }

    public void moveLeftStop() {
        movingLeft = false;
    }

    public void moveRightStart() {
        movingRight = true;
    }

    public void moveRightStop() {
        movingRight = false;
    }

    /**
     * Center of the collision circle in world units.
     */
    public float getCenterX() {
        return position.x + getRadius();
    }
    public float getCenterY() {
        return position.y + getRadius();
    }

    public int getJumpCount() {
        return jumpCount;
    }
}
