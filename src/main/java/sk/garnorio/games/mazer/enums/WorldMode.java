/*
 * Lists the two difficulty modes, each carrying the message used as its display name.
 */
package sk.garnorio.games.mazer.enums;

public enum WorldMode {
    NORMAL ( Message.WORLD_MODE_NORMAL ),
    HARD ( Message.WORLD_MODE_HARD );
    
    Message modeName;
    
    private WorldMode ( Message modeName ) {
        this.modeName = modeName;
    }
    
    public Message getModeName() {
        return modeName;
    }
}
