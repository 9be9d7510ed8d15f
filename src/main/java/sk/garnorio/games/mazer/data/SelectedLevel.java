/*
 * Difficulty presets for a generated maze, each giving a width, a height and an enemy count.
 */
package sk.garnorio.games.mazer.data;

/**
 * Complexity of generated level
 */
public enum SelectedLevel {
    /**
     * For example, HARD builds an 80 by 60 maze with 15 enemies.
     */
    EASY(40, 30, 3),
    MEDIUM(60, 40, 6),
    HARD(80, 60, 15),
    EXTREME(120, 80, 30);

    int width;
    int height;
    int enemies;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getEnemies() {
        return enemies;
    }

    SelectedLevel(int width, int height, int enemies) {
        this.width = width;
        this.height = height;
        this.enemies = enemies;
    }

}
