/*
 * Reads a grid of semicolon-separated wall flags from an internal text file and draws it as
 * translucent tiles that are revealed bit by bit as a loading indicator. The constructor parses
 * the file into walls, sizes tiles so the grid is 272 units tall, and creates one LoadingMapTile
 * per cell. setVisiblePercentil then turns tiles on in a serpentine order and remembers how far it
 * has got. Tiles are plain objects rather than actors, so this actor forwards position changes to
 * them and draws them itself.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class LoadingMap extends Actor {

    public int numberOfXX, numberOfYY;
    LoadingMapTile[][] tiles;
    int[][] walls;

    public LoadingMap(String pathLoadingWalls) {
        super();
        FileHandle fileHandle = Gdx.files.internal(pathLoadingWalls);
        String[] lines = fileHandle.readString().split("\n");
        // The column count comes from the first line; every later line must have at least that
        // many fields, or indexing fails.
        numberOfXX = lines[0].split(";").length;
        numberOfYY = lines.length;
        walls = new int[numberOfXX][numberOfYY];
        for (int yy = 0; yy < numberOfYY; yy++) {
            // The file's first line is the top row; reversing the index puts it at yy =
            // numberOfYY-1, so yy grows upward like stage coordinates.
            String[] line = lines[numberOfYY-yy-1].split(";");
            for (int xx = 0; xx < numberOfXX; xx++) {
                walls[xx][yy] = Integer.parseInt(line[xx]);
            }
        }
        float PADDING = 0;
        // With PADDING at 0 this is 272 / rows. For example, 16 rows and 10 columns give 17-unit
        // tiles and a 170x272 map.
        float tileSize = (272-(numberOfXX-1)*PADDING)/numberOfYY;

        float mapWidth = numberOfXX*(tileSize+PADDING) - PADDING;
        float mapHeight = numberOfYY*(tileSize+PADDING) - PADDING;

        setSize(mapWidth, mapHeight);

        tiles = new LoadingMapTile[numberOfXX][numberOfYY];
        for (int xx = 0; xx < numberOfXX; xx++) {
            for (int yy = 0; yy < numberOfYY; yy++) {
                // A cell counts as a wall only when its value is exactly 1; any other number is
                // path.
                LoadingMapTile tile = new LoadingMapTile(tileSize, walls[xx][yy]==1);
                tile.setPosition(xx*(tileSize+PADDING), yy*(tileSize+PADDING));
                tiles[xx][yy] = tile;
            }
        }
    }

    public int getTilesCount() {
        return numberOfXX*numberOfYY;
    }


    public int getNumberOfXX() {
        return numberOfXX;

    }

    public int getNumberOfYY() {
        return numberOfYY;
    }


    public void setTileVisible(int x, int y, boolean visible) {
        tiles[x][y].setVisible(visible);
    }

    /**
     * Persists across calls, so reveals only move forward; a lower percent later hides nothing and
     * re-shows nothing.
     */
    int alreadyDisplayed = 0;
    // reveals tiles row by row, alternating direction on each row
    public void setVisiblePercentil(float percent) {
        int tilesCount = getTilesCount();
        // Truncated toward zero. In a 4x3 grid, 0.5 gives 6: all four cells of row 0 left to
        // right, then x=3 and x=2 of row 1.
        int maxDisplayd = (int) (tilesCount*percent);
        int counter = 0;
        for (int yyFor = 0; yyFor < getNumberOfYY(); yyFor++) {
            boolean leftToRight;
            if(yyFor%2==0) {
                leftToRight = true;
            } else {
                leftToRight = false;
            }
            for (int xxFor = 0; xxFor < getNumberOfXX(); xxFor++) {
                counter++;
                if(counter>alreadyDisplayed) {
                    // The break only leaves the current row; later rows break at once because the
                    // counter is already past the maximum.
                    if(counter>maxDisplayd) {
                        break;
                    } else {
                        alreadyDisplayed = counter;
                        int xx = xxFor;
                        if(!leftToRight) {
                            xx = getNumberOfXX()-xx-1;
                        }
                        setTileVisible(xx, yyFor, true);
                    }
                }
            }
        }
    }

    /**
     * The actor's own x and y are not stored; each tile instead adds this point to its own offset.
     */
    @Override
    public void setPosition(float x, float y) {
        for (int xx = 0; xx < numberOfXX; xx++) {
            for (int yy = 0; yy < numberOfYY; yy++) {
                tiles[xx][yy].setParentPosition(x, y);
            }

        }
    }

    /**
     * Only parentAlpha is passed on to the sprites; the actor's own color is not applied.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (int xx = 0; xx < numberOfXX; xx++) {
            for (int yy = 0; yy < numberOfYY; yy++) {
                tiles[xx][yy].draw(batch, parentAlpha);
            }
        }
    }

}
