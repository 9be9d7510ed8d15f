/*
 * Passes the zoom skill type, the level number and that level's zoom, as text, to the shared
 * upgrade-level base.
 */
package sk.garnorio.games.mazer.actors;

import sk.garnorio.games.mazer.enums.LevelZoom;

public class UpgradeSkillLevelZoom extends AbstractUpgradeSkillLevel {

    public UpgradeSkillLevelZoom(float x, float y, int align, LevelZoom levelZoom) {

        super(x, y, align, SkillZoom.class, levelZoom.getLevel(), String.valueOf(levelZoom.getZoom()));

    }
}
