/*
 * Guides the hero with arrows along a route found on a coarse grid, one cell per 2x2 tiles of the
 * walls layer. While Session.showPath is set, act() chooses as target the visible key whose found
 * route is shortest, or the map start when none is chosen. Each frame then either rebuilds the
 * route with a depth-first walk or only trims its beginning to the hero's current cell, and both
 * cases finish with a pass that cuts detours where a later route cell touches an earlier one. The
 * route list and the per-cell state in halfMap are shared by all steps, so findFull resets every
 * cell before walking.
 */
package sk.garnorio.games.mazer.bodies;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.Ref;
import sk.garnorio.games.mazer.data.Session;
import sk.garnorio.games.mazer.utils.ColorPalette;

/**
 * Path from the hero to the nearest visible key (or to the start when no key is targeted),
 * searched on a map with one point per 2x2 tiles and drawn as arrows.
 */
public class Path extends Body {

    Color batchNewColor;
    Color batchOriginColor;

    // reused every calculation
    MapPoint[] neighbors = new MapPoint[4];

    /**
     * Set by recalculate(); the next findPath() then does a full search instead of the small
     * update.
     */
    boolean findFullPath = true;
    /**
     * Set by recalculate(); the next act() chooses the target key again.
     */
    boolean decideTargetPoint = true;
    /**
     * Index into Ref.keys.keys of the chosen key; null sends the route to the start.
     */
    Integer targetPoint = null;

    /**
     * Call counts and summed System.nanoTime durations for the full and small searches and
     * optimisations.
     */
    private long findFullCount = 0;
    private long findFullTime = 0;
    private long optimiseFullTime = 0;
    private long optimiseFullCount = 0;

    private long findSmallCount = 0;
    private long findSmallTime = 0;
    private long optimiseSmallTime = 0;
    private long optimiseSmallCount = 0;
    float innerDelta = 0f;


    //optimization so as not creating forRemove every time
    private List<MapPoint> forRemove = new ArrayList<MapPoint>();
    TextureRegion textureRegion = Ref.mapUtils.getPathMark();
    TextureRegion textureRegionDebug1 = Ref.mapUtils.getDebug01();
    TextureRegion textureRegionDebug2 = Ref.mapUtils.getDebug02();
    TextureRegion textureRegionDebug3 = Ref.mapUtils.getDebug03();
    TextureRegion textureRegionDebug4 = Ref.mapUtils.getDebug04();
    /**
     * Current route with the hero's cell first; after reorderPath() each cell's order equals its
     * index here.
     */
    ArrayList<MapPoint> path = new ArrayList<MapPoint>();


    /**
     *  2D array of MapPoints. One MapPoint per 2x2 tiles of the walls layer.
     */
    MapPoint[][] halfMap;


    public Path(){
        TiledMapTileLayer wallsLayer = Ref.mapUtils.getLayer("walls");
        // Rows are y and columns x; an odd tile count drops the last row or column. Only the tile
        // at (2x, 2y) decides whether a cell is road.
        halfMap = new MapPoint[wallsLayer.getHeight()/2][wallsLayer.getWidth()/2];
        for (int y = 0; y < halfMap.length; y++) {
            for (int x = 0; x < halfMap[y].length; x++) {
                boolean road = wallsLayer.getCell(x*2, y*2) == null;
                halfMap[y][x] = new MapPoint(x, y, false, false, null, false, road);
            }
        }

        findFullPath = true;
        decideTargetPoint = true;
        targetPoint = null;

    }

    /**
     * Turns the guide on and makes the next act() choose a target and run a full search.
     */
    public void showPath(){
        Session.showPath = true;
        recalculate();
    }


    public void recalculate(){
        findFullPath = true;
        decideTargetPoint = true;
        targetPoint = null;
    }

    @Override
    public void act(float delta){
        if (Session.showPath){

            // every 10s
            innerDelta += delta;
            // Every 10 seconds while the path is shown, the target choice and full search are
            // redone.
            if (innerDelta >= 10f){
                innerDelta = 0f;
                recalculate();
            }

            // Each findFull here overwrites path and cell state, but findFullPath is still set, so
            // findPath below searches again for the chosen key. targetPoint stays null, sending
            // the route to the start, when all keys are collected, none is visible, or every
            // search returned Integer.MAX_VALUE.
            if (decideTargetPoint){
                decideTargetPoint = false;
                targetPoint = null;

                int minPathLength = Integer.MAX_VALUE;
                if (!Session.collectedAllKeys){
                    for (int i = 0; i < Ref.keys.keys.size(); i++) {
                        if (Ref.keys.keys.get(i).visible) {
                            int len = findFull(i);
                            if (len < minPathLength) {
                                minPathLength = len;
                                targetPoint = i;
                            }
                        }
                    }
                }
            }

            findPath(targetPoint);
        }
    }


    /**
     * Finds the whole path when requested, otherwise only updates its beginning.
     * @param keyIndex index of the target key, null for the start
     */
    public void findPath(Integer keyIndex){
        if (findFullPath){
            findFullPath = false;
            findFull(keyIndex);
            optimise();
        } else {
            findSmallPath();
            optimiseSmallMap();
        }


        if (findFullCount > 0 && optimiseFullCount > 0) {
            float avgFindFull = findFullTime / findFullCount / 1000f;
            float avgOptimiseFull = optimiseFullTime / optimiseFullCount / 1000f;
        }
        if (findSmallCount >0 && optimiseSmallCount>0) {
            float avgFindSmall = findSmallTime / findSmallCount / 1000f;
            float avgOptimiseSmall = optimiseSmallTime / optimiseSmallCount / 1000f;
        }
    }


    /**
     * Walks from the hero point to the target, backing out of dead ends.
     * @param keyIndex index of the target key, null for the start
     * @return path length, Integer.MAX_VALUE when the hero or the target is not on a road, or
     * the target cannot be reached
     */
    public int findFull(Integer keyIndex){

        long start = System.nanoTime();

        // make halfMap as blank
        for (int y = 0; y < halfMap.length; y++) {
            for (int x = 0; x < halfMap[y].length; x++) {
                halfMap[y][x].resetState();
            }
        }

        MapPoint finish;
        if (keyIndex != null) {
            final Vector2 key = Ref.keys.keys.get(keyIndex).position;
            // Cells are world coordinates halved, e.g. a key corner at (10.4, 6.9) lands in
            // halfMap[3][5].
            finish = halfMap[(int) (key.y / 2)][(int) (key.x / 2)];
        } else {
            // here used center of finish
            final Vector2 startPosition = Ref.mapUtils.getStart();
            finish = halfMap[(int) (startPosition.y / 2) + 1][(int) (startPosition.x / 2)];
        }

        finish.setEnd(true);

        MapPoint point = getHeroPoint();
        point.setStart(true);
        point.setOrder(0);

        path.clear();
        // The hero cell is added before the road check, so a failed search leaves a one-cell
        // route; if the hero already stands on the target the loop below does not run and the
        // result is 1.
        path.add(point);
        if (!finish.isRoad() || !point.isRoad()){
            return Integer.MAX_VALUE;
        }
        // Depth-first walk: step to a free neighbour, or mark a cell with none free as blind, drop
        // it and back up to the previous route cell. Cells on the route or blind are never entered
        // again, so the walk ends.
        while (!point.isEnd()){

            if (isBlind(point)){
                point.setBlind(true);
                point.setOrder(null);
                path.remove(point);
                // Even the hero point is blind: the target lies outside the hero's road region.
                if (path.isEmpty()) {
                    return Integer.MAX_VALUE;
                }
                //vratit sa o jednu dozadu a pokracovat
                point = path.get(path.size() - 1);
            } else {
                // Not null here, because isBlind just found a free neighbour. The order is set
                // before adding, so it equals the new index.
                point = getNextPossiblePoint(point);
                point.setOrder(path.size());
                path.add(point);
            }
        }

        findFullCount++;
        findFullTime += System.nanoTime() - start;

        // Number of route cells including the hero's; this walk need not find the shortest route.
        return path.size();
    }

    /**
     * Restores order == index after cells were removed or inserted; findSmallPath and draw rely on
     * it.
     */
    private void reorderPath(){
        for (int i = 0; i < path.size(); i++) {
            path.get(i).setOrder(i);
        }
    }

    public void findSmallPath(){
        long start = System.nanoTime();
        if (!path.isEmpty() && path.size() >= 2){
            MapPoint point = getHeroPoint();
            // Order 0 means the hero is still on the first route cell, so nothing changes.
            if (point.getOrder() == null || point.getOrder() != 0){
                // hero moved along the path: drop the points behind him
                if (point.getOrder() != null && point.getOrder() >= 1){
                    // E.g. hero on order 3: the first three cells are reset and removed and his
                    // cell becomes index 0. The loop bound stays 3 because his cell's order is
                    // only rewritten by reorderPath.
                    for (int i = 0; i < point.getOrder(); i++) {
                        path.get(0).resetState();
                        path.remove(0);
                    }
                    reorderPath();
                }
                // hero is off the path: prepend his point
                if (point.getOrder() == null){
                    point.setStart(true);
                    path.add(0, point);
                    reorderPath();
                }

                findSmallCount++;
                findSmallTime += System.nanoTime() - start;
            }
        }
    }

    /**
     * Maps the hero's centre to a cell; if that is not road it tries the neighbour on the side he
     * is nearer to, first along x, then along y, then diagonally. E.g. centre (7.2, 4.6) gives
     * cell (3, 2) with fractions 0.6 and 0.3, so the tries are (4, 2), then (3, 1), then (2, 1).
     * The result may still not be road, which findFull reports as Integer.MAX_VALUE.
     */
    private MapPoint getHeroPoint() {

        final Vector2 hero = new Vector2(Ref.hero.getCenterX(), Ref.hero.getCenterY());
        final int herox = (int) (hero.x / 2);
        final int heroy = (int) (hero.y / 2);
        final float overx = (hero.x / 2) - herox;
        final float overy = (hero.y / 2) - heroy;
        MapPoint point =  halfMap[heroy][herox];
        if (!point.isRoad()){
            if (overx < 0.5f){
                point = halfMap[heroy][herox-1];
            } else {
                point = halfMap[heroy][herox+1];
            }
        }

        if (!point.isRoad()) {
            if (overy < 0.5f) {
                point = halfMap[heroy - 1][herox];
            } else {
                point = halfMap[heroy + 1][herox];
            }
        }

        if (!point.isRoad()) {
            if (overy < 0.5f) {
                point = halfMap[heroy - 1][herox - 1];
            } else {
                point = halfMap[heroy + 1][herox + 1];
            }
        }

        return point;
    }

    /**
     * For each start index i, looks from up to 30 cells ahead back to 2 ahead for a cell adjacent
     * to path[i] and queues the cells between for removal. E.g. route A,B,C,D with D next to A
     * queues B and C, and scanning resumes at D. goBackMax caps how many leading indices are
     * examined: null means the whole route, 5 means only i from 0 to 2.
     */
    private long optimise(Integer goBackMax){
        long start = System.nanoTime();

        if (path.size() >= 3){
            int limit;
            if (goBackMax != null) {
                limit = goBackMax;
            } else {
                limit = path.size();
            }

            int maxi = MathUtils.clamp(path.size(), 0, limit);
            for (int i = 0; i < maxi-2; i++) {
                // look at most 30 points ahead for a shortcut
                int max = MathUtils.clamp(30, 2, path.size()-i-1);
                for (int rr = max; rr >= 2; rr--){
                    if (areNeighbors(path.get(i), path.get(i + rr))){
                        for (int rem = 1; rem < rr; rem++) {
                            forRemove.add(path.get(i + rem));
                        }
                        i += (rr - 1);
                        break;
                    }
                }
            }
        }

        // clean up optimalized
        if (!forRemove.isEmpty()){
            for (MapPoint point : forRemove) {
                point.resetState();
            }
            path.removeAll(forRemove);
            forRemove.clear();
        }

        reorderPath();

        return System.nanoTime() - start;
    }

    private void optimise(){
        long t = optimise(null);
        optimiseFullCount++;
        optimiseFullTime += t;
    }

    private void optimiseSmallMap(){
        long t = optimise(5);
        optimiseSmallCount++;
        optimiseSmallTime += t;
    }

    /**
     * Four-way adjacency only: Manhattan distance exactly 1, so diagonal cells and the same cell
     * do not count.
     */
    private boolean areNeighbors(MapPoint p1, MapPoint p2) {
        final int xx = Math.abs(p1.getX() - p2.getX());
        final int yy = Math.abs(p1.getY() - p2.getY());
        return ((xx == 1 && yy == 0) || (xx == 0 && yy == 1));
    }

    /**
     * Prefers going straight on: coming from (3, 2) to (4, 2) it tries (5, 2) first. Otherwise it
     * takes the first free neighbour in getNeighbors order; it returns null when none is free,
     * which findFull avoids by checking isBlind first.
     */
    private MapPoint getNextPossiblePoint(final MapPoint point){
        MapPoint p = null;
        if (point.getOrder() > 0){
            MapPoint prev = path.get(point.getOrder()-1);
            int dirx = point.getX() - prev.getX();
            int diry = point.getY() - prev.getY();
            for (final MapPoint p2: getNeighbors(point)) {
                if (p2.getX() == point.getX() + dirx && p2.getY() == point.getY() + diry && isEmptyPathSlot(p2)) {
                    p = p2;
                    break;
                }
            }
        }

        if (p == null){
            for (MapPoint p1: getNeighbors(point)) {
                if (isEmptyPathSlot(p1)) {
                    p = p1;
                    break;
                }
            }
        }

        return p;
    }

    private boolean isBlind(final MapPoint point){
        boolean blind = true;
        for (MapPoint p: getNeighbors(point)) {
            if (isEmptyPathSlot(p)){
                blind = false;
                break;
            }
        }
        return blind;
    }

    /**
     * A free cell is road, not blind, and not already on the current route.
     */
    private boolean isEmptyPathSlot(final MapPoint point){
        // I return false when point == null (sides)
        return point != null && point.isRoad() && !point.isBlind() && point.getOrder() == null;
    }

    /**
     * Returns the shared neighbors array, overwritten on each call, in the order y-1, x+1, x-1,
     * y+1; callers finish iterating before calling again.
     */
    private MapPoint[] getNeighbors(final MapPoint point){
        // could run out of index but unsolved
        neighbors[0] = this.halfMap[point.getY()-1][point.getX()];
        neighbors[1] = this.halfMap[point.getY()][point.getX()+1];
        neighbors[2] = this.halfMap[point.getY()][point.getX()-1];
        neighbors[3] = this.halfMap[point.getY()+1][point.getX()];
        return neighbors;
    }


    @Override
    public void draw(Batch batch){

        if (Session.showPath){
            for (int i = 0; i < path.size(); i++) {
                MapPoint point = path.get(i);
                MapPoint next = null;
                if (i < path.size()-1){
                    next = path.get(i+1);
                }
                // Skips the first two cells and the last one, so arrows start two cells ahead of
                // the hero and stop before the target.
                if (point.getOrder() >= 2 && point.getOrder() <= path.size()-2) {

                    // 0 when the next cell is at larger y; -90 towards +x, 90 towards -x, 180
                    // towards -y.
                    float rot = 0;
                    if (next != null) {
                        if (next.getX() > point.getX()) {
                            rot = -90;
                        } else if (next.getX() < point.getX()) {
                            rot = 90;
                        } else if (next.getY() < point.getY()) {
                            rot = 180;
                        }
                    }

                    // The first four arrows drawn, indices 2 to 5, get ARROW_RED_1 to ARROW_RED_4,
                    // and the previous batch colour is restored after each.
                    if (i < 6) {
                        batchOriginColor = batch.getColor().cpy();
                        switch (i) {
                            case 2:
                                batchNewColor = ColorPalette.ARROW_RED_1;
                                break;
                            case 3:
                                batchNewColor = ColorPalette.ARROW_RED_2;
                                break;
                            case 4:
                                batchNewColor = ColorPalette.ARROW_RED_3;
                                break;
                            case 5:
                                batchNewColor = ColorPalette.ARROW_RED_4;
                                break;
                            default:
                                break;
                        }
                        batch.setColor(batchNewColor);
                    }

                    // Cell (3, 1) draws at world (6.5, 2.5), sized 0.02 units per texture pixel
                    // and rotated about its centre.
                    batch.draw(this.textureRegion,
                            0.5f + point.getX()*2,
                            0.5f + point.getY() *2,
                            textureRegion.getRegionWidth() * 0.02f / 2f,
                            textureRegion.getRegionHeight() * 0.02f / 2f,
                            0.02f * textureRegion.getRegionWidth(),
                            0.02f * textureRegion.getRegionHeight(),
                            1f, 1f,
                            rot);

                    if (i < 6){
                        batch.setColor(batchOriginColor);
                    }
                }
            }

        }
    }

}
