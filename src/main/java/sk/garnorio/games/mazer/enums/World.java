/*
 * Orders the four worlds by a 1-based number and ties each one to a folder string, a display-name
 * message and a color set. Neighbouring worlds are found by stepping that number up or down.
 */
package sk.garnorio.games.mazer.enums;

public enum World {

    WORLD_NATURE(1, "nature", Message.WORLD_NATURE_NAME, WorldColors.WORLD_NATURE), 
    WORLD_DESERT(2, "desert", Message.WORLD_DESERT_NAME, WorldColors.WORLD_DESERT), 
    WORLD_DARKNESS(3, "darkness", Message.WORLD_DARKNESS_NAME, WorldColors.WORLD_DARKNESS), 
    WORLD_FROZEN(4, "frozen", Message.WORLD_FROZEN_NAME, WorldColors.WORLD_FROZEN);

    private Integer order;
    private String folder;
    private Message worldName;
    private WorldColors worldColors;
    
    private World(Integer order, String folder, Message worldName, WorldColors worldColors) {
        this.order = order;
        this.folder = folder;
        this.worldName = worldName;
        this.worldColors = worldColors;
    }
    
    /**
     * Both neighbour lookups search for order plus or minus 1, so getNext(WORLD_FROZEN) and
     * getPrev(WORLD_NATURE) return null. The argument must not be null.
     */
    public static World getNext(World levelWorld) {
        return getByOrderId(levelWorld.order+1);
    }

    public static World getPrev(World levelWorld) {
        return getByOrderId(levelWorld.order-1);
    }

    /**
     * Returns null when no world has the given order, e.g. 0 or 5.
     */
    public static World getByOrderId(int orderId) {
        for (World world : values()) {
            if (world.order.equals(orderId)) {
                return world;
            }
        }
        return null;
    }

    public String getFolder() {
        return folder;
    }
    
    public Integer getOrder() {
        return order;
    }

    /**
     * Zero-based position: WORLD_NATURE gives 0 and WORLD_FROZEN gives 3.
     */
    public Integer getIndex() {
        return order-1;
    }

    public Message getWorldName() {
        return worldName;
    }

    public WorldColors getWorldColors() {
        return worldColors;
    }
}
