package sk.garnorio.games.mazer.bodies;

/**
 * One cell of the path search in Path: a 2x2 tile block of the map. Order is the cell's index on
 * the current path, or null when it is not on it.
 */
public class MapPoint {

    private final int x;
    private final int y;
    private boolean start;
    private boolean end;
    private Integer order;
    private boolean blind;
    private final boolean road;

    public MapPoint(int x, int y, boolean start, boolean end, Integer order, boolean blind, boolean road) {
        this.x = x;
        this.y = y;
        this.start = start;
        this.end = end;
        this.order = order;
        this.blind = blind;
        this.road = road;
    }

    /**
     * Clears what a search left behind; position and road stay.
     */
    public void resetState() {
        start = false;
        end = false;
        blind = false;
        order = null;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public boolean isBlind() {
        return blind;
    }

    public void setBlind(boolean blind) {
        this.blind = blind;
    }

    public boolean isRoad() {
        return road;
    }
}
