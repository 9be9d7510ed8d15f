/*
 * Pairs each map layer constant with its layer name string. Only the walls layer is defined.
 */
package sk.garnorio.games.mazer.enums;

/**
 * Enum with game layers
 */
public enum MapLayer
{
    WALLS("walls");


    private String layerName;


    MapLayer(String layerName)
    {
        this.layerName = layerName;
    }


    public String getLayerName()
    {
        return layerName;
    }
}
