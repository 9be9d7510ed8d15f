/*
 * Wraps a loaded TiledMap to supply collision rectangles, start and item positions, tile textures
 * and fixed layer indices. The constructor caches the wall layers, texture regions and indices
 * that the later calls read. The two public fill methods reuse a caller-owned Array: they return
 * earlier rectangles to a shared pool, then refill it from the cells in a range, sizing each
 * rectangle by the cell's SubType.
 */
package sk.garnorio.games.mazer.utils;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;

import sk.garnorio.games.mazer.Vars;
import sk.garnorio.games.mazer.enums.SubType;

@SuppressWarnings("unused")
public class MapUtils {
    private TiledMap map;
    /**
     * The rectangles placed in tiles belong to this pool and are reclaimed on the next fill call,
     * so callers must not keep them.
     */
    private RectanglePool rectPool;

    /**
     * layerWallsObstacles is null when the map lacks that layer, and the obstacle methods check
     * for this. layerWalls is used without a check, so it must exist.
     */
    TiledMapTileLayer layerWalls;
    TiledMapTileLayer layerWallsObstacles;
    TextureRegion[] clouds;
    TextureRegion[] breadcrumbs;
    private TextureRegion pathMark;
    private TextureRegion debug01;
    private TextureRegion debug02;
    private TextureRegion debug03;
    private TextureRegion debug04;

    /**
     * tiledLayers counts tile layers only. Each position is -1 when its named layer is missing.
     */
    int tiledLayers;
    int layerCloudsPosition;
    int layerHeroBgPosition;
    private Integer doorClosedLayer;
    private Integer doorOpenLayer;

    int[] backgroundLayers;
    int[] decorationsLayers;
    int[] decorationsLayersOptimised;
    int[] wallLayers;
    int[] wallLayersOptimised;
    int[] wallLayersOptimisedMax;


    public MapUtils(TiledMap map) {
        this.map = map;

        rectPool = new RectanglePool();
        layerWalls = getLayer("walls");
        layerWallsObstacles = getLayer("walls_obstacles");
        clouds = new TextureRegion[3];
        // getTile returns null for an id absent from the map's tilesets, so a map missing these
        // tiles fails here.
        clouds[0] = map.getTileSets().getTile(162).getTextureRegion();
        clouds[1] = map.getTileSets().getTile(163).getTextureRegion();
        clouds[2] = map.getTileSets().getTile(164).getTextureRegion();

        breadcrumbs = new TextureRegion[4];
        breadcrumbs[0] = map.getTileSets().getTile(201).getTextureRegion();
        breadcrumbs[1] = map.getTileSets().getTile(202).getTextureRegion();
        breadcrumbs[2] = map.getTileSets().getTile(203).getTextureRegion();
        breadcrumbs[3] = map.getTileSets().getTile(204).getTextureRegion();

        pathMark = map.getTileSets().getTile(211).getTextureRegion();

        debug01 = map.getTileSets().getTile(221).getTextureRegion();
        debug02 = map.getTileSets().getTile(222).getTextureRegion();
        debug03 = map.getTileSets().getTile(223).getTextureRegion();
        debug04 = map.getTileSets().getTile(224).getTextureRegion();


        tiledLayers = map.getLayers().getByType(TiledMapTileLayer.class).size;
        layerCloudsPosition = map.getLayers().getIndex("xxx_clouds");
        layerHeroBgPosition = map.getLayers().getIndex("xxx_hero_background");

        doorClosedLayer = map.getLayers().getIndex("door_closed");
        doorOpenLayer = map.getLayers().getIndex("door_open");

        // getIndex gives -1 for a missing layer. This check makes a map without both door layers
        // fail at construction.
        if(doorClosedLayer < 0 || doorOpenLayer < 0){
            throw new RuntimeException("doors layers do not exists");
        }

        // fixed layer indices of the map
        backgroundLayers = new int[] {1};

        // Each Optimised array is a subset of its full list, and Max keeps only the first and last
        // wall layer. These indices are not looked up by name, so every map must keep this layer
        // order.
        decorationsLayers = new int[] {3, 4, 5, 6};

        decorationsLayersOptimised = new int[] {3, 4};

        wallLayers = new int[] {10, 11, 12, 13, 14, 15, 16, 17};

        wallLayersOptimised = new int[] {10, 11, 12, 17};

        wallLayersOptimisedMax = new int[] {10, 17};
    }

    /**
     * Valid i is 0 to 2; breadcrumbs likewise takes 0 to 3.
     */
    public TextureRegion getClouds(int i) {
        return clouds[i];
    }

    /**
     * Returns null when no layer has that name, and throws ClassCastException for a non-tile
     * layer.
     */
    public TiledMapTileLayer getLayer(String layerName) {
        return (TiledMapTileLayer) map.getLayers().get(layerName);
    }

    /**
     * Rows run from startY to endY inclusive in whichever direction they lie, which sets the order
     * of rectangles in tiles. For example, startY 5 and endY 3 visit rows 5, 4, 3. Columns always
     * ascend, so a startX greater than endX adds nothing.
     */
    public void fillWallsRect(int startX, int startY, int endX, int endY, Array<Rectangle> tiles) {
        rectPool.freeAll(tiles);
        tiles.clear();

        if (startY <= endY) {
            for (int y = startY; y <= endY; y++) {
                fillWallsRect(y, startX, endX, tiles, layerWalls);
            }
        } else {
            for (int y = startY; y >= endY; y--) {
                fillWallsRect(y, startX, endX, tiles, layerWalls);
            }
        }
    }

    /**
     * Works like fillWallsRect but reads the obstacle layer and uses obstacle sizing. Without that
     * layer, tiles is simply left empty.
     */
    public void fillWallsObstaclesRect(int startX, int startY, int endX, int endY, Array<Rectangle> tiles) {
        rectPool.freeAll(tiles);
        tiles.clear();

        if(layerWallsObstacles != null){
            if (startY <= endY) {
                for (int y = startY; y <= endY; y++) {
                    fillWallsRectObstacles(y, startX, endX, tiles, layerWallsObstacles);
                }
            } else {
                for (int y = startY; y >= endY; y--) {
                    fillWallsRectObstacles(y, startX, endX, tiles, layerWallsObstacles);
                }
            }
        }
    }

    private void fillWallsRectObstacles(int y, int startX, int endX, Array<Rectangle> tiles, TiledMapTileLayer layer ) {
        fillWallsRect(y, startX, endX, tiles, layer, true);
    }

    private void fillWallsRect(int y, int startX, int endX, Array<Rectangle> tiles, TiledMapTileLayer layer ) {
        fillWallsRect(y, startX, endX, tiles, layer, false);
    }

    /**
     * Each occupied cell adds a rectangle at the cell corner plus the SubType shift, sized one
     * cell minus the SubType reduction. For example, cell (3, 5) with shift x 0.25 and width
     * reduction 0.5 gives x 3.25 and width 0.5. A subtype with hasSecond adds a second rectangle.
     */
    private void fillWallsRect(int y, int startX, int endX, Array<Rectangle> tiles, TiledMapTileLayer layer, boolean isItObstacle ) {
        for (int x = startX; x <= endX; x++) {
            TiledMapTileLayer.Cell cell = layer.getCell(x, y);
            if (cell != null) {

                SubType st = getSubType(cell);
                Rectangle rect = rectPool.obtain();
                rect.set(x+st.getShiftx(isItObstacle),
                         y+st.getShifty(isItObstacle),
                         1-st.getMinusWidth(isItObstacle),
                         1-st.getMinusHeight(isItObstacle));
                tiles.add(rect);

                if(st.hasSecond){
                    Rectangle rect2 = rectPool.obtain();
                    rect2.set(x+st.getShiftx2(isItObstacle),
                              y+st.getShifty2(isItObstacle),
                              1-st.getMinusWidth2(isItObstacle),
                              1-st.getMinusHeight2(isItObstacle));
                    tiles.add(rect2);
                }
            }
        }
    }

    public SubType getWallSubType(int x, int y){
        TiledMapTileLayer.Cell cell = layerWalls.getCell(x, y);
        return cell != null ? getSubType(cell) : SubType.NOT_DEFINED;
    }

    public boolean isCellTopEdge(int x, int y){
        TiledMapTileLayer.Cell cell = layerWalls.getCell(x, y);
        if (cell != null) {
            SubType st = getSubType(cell);
            if(SubType.PRIMARY_TOP_LEFT == st || SubType.PRIMARY_TOP_RIGHT == st){
                return true;
            }
        }
        return false;
    }

    /**
     * If getByIndex throws IllegalArgumentException, the trace is printed and NOT_DEFINED used, so
     * one unrecognized tile does not abort a fill.
     */
    private SubType getSubType(TiledMapTileLayer.Cell cell) {
        SubType st;
        try {
            st = SubType.getByIndex(cell.getTile().getId());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            st = SubType.NOT_DEFINED;
        }
        return st;
    }

    /**
     * Scans door_closed column by column and returns the first marker found: lowest x wins, then
     * lowest y. The y is lowered by half a cell, so a marker at (4, 7) gives (4, 6.5).
     */
    public Vector2 getStart() {
        TiledMapTileLayer doors = (TiledMapTileLayer) map.getLayers().get("door_closed");
        for (int i = 0; i < doors.getWidth(); i++) {
            for (int j = 0; j < doors.getHeight(); j++) {
                // tile 220 marks the hero start position
                if (doors.getCell(i, j) != null && doors.getCell(i, j).getTile().getId() == 220) {
                    return new Vector2(i, j - 0.5f);
                }
            }
        }
        throw new IllegalArgumentException("start point not found");
    }

    public List<Vector2> getPositionsKeysCenter(){
        List<Vector2> pos = new ArrayList<>();

        // Each object's rectangle x and y are scaled by Vars.UNIT_SCALE. This layer has no null
        // check, so every map needs a keys layer, and each object in it must be a rectangle.
        for (MapObject o : map.getLayers().get("keys").getObjects()) {
            float x = ((RectangleMapObject) o).getRectangle().x * Vars.UNIT_SCALE;
            float y = ((RectangleMapObject) o).getRectangle().y * Vars.UNIT_SCALE;
            pos.add(new Vector2(x, y));
        }
        return pos;
    }

    public List<Vector2> getPositionsMagnifiersCenter(){
        List<Vector2> pos = new ArrayList<>();

        // Magnifiers are optional: a map without this layer yields an empty list.
        if(map.getLayers().get("magnifiers") != null){
            for (MapObject o : map.getLayers().get("magnifiers").getObjects()) {
                float x = ((RectangleMapObject) o).getRectangle().x * Vars.UNIT_SCALE;
                float y = ((RectangleMapObject) o).getRectangle().y * Vars.UNIT_SCALE;
                pos.add(new Vector2(x, y));
            }
        }
        return pos;
    }

    public List<Vector2> getPositionsObstaclesCenter(){
        List<Vector2> pos = new ArrayList<>();

        if(layerWallsObstacles != null){
            for(int i=0; i<layerWallsObstacles.getWidth(); i++){
                for(int j=0; j<layerWallsObstacles.getHeight(); j++){
                    // Each occupied cell with a tile id above zero adds its center, so cell (2, 3)
                    // gives (2.5, 3.5).
                    if(layerWallsObstacles.getCell(i,j) != null && layerWallsObstacles.getCell(i,j).getTile().getId() > 0)
                        pos.add(new Vector2(i + 0.5f, j + 0.5f));
                }
            }
        }
        return pos;
    }

    public TextureRegion getBreadcrumbs(int i){
        return breadcrumbs[i];
    }

    /**
     * These getters return the stored arrays themselves, so writing into one changes it for every
     * later caller.
     */
    public int[] getBackgroundOneLayer() {
        return backgroundLayers;
    }

    public int[] getDecorationsLayers(){
        return decorationsLayers;
    }

    public int[] getDecorationsLayersOptimised() {
        return decorationsLayersOptimised;
    }

    public int[] getWallLayers(){
        return wallLayers;
    }

    public int[] getWallLayersOptimised(){ return wallLayersOptimised; }

    public int[] getWallLayersOptimisedMax() {
        return wallLayersOptimisedMax;
    }

    /**
     * This looks the index up on each call instead of reading the cached field.
     */
    public int getDoorClosedLayer(){
        return map.getLayers().getIndex("door_closed");
    }

    public int getDoorOpenLayer(){
        return map.getLayers().getIndex("door_open");
    }

    public TextureRegion getPathMark() {
        return pathMark;
    }

    public TextureRegion getDebug01() {
        return debug01;
    }

    public TextureRegion getDebug02() {
        return debug02;
    }

    public TextureRegion getDebug03() {
        return debug03;
    }

    public TextureRegion getDebug04() {
        return debug04;
    }
}
