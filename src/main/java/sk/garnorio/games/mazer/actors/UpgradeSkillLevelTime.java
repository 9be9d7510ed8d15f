/*
 * Passes the time skill type, the level number and that level's time, as text, to the shared
 * upgrade-level base.
 */
package sk.garnorio.games.mazer.actors;

import sk.garnorio.games.mazer.enums.LevelTime;

public class UpgradeSkillLevelTime extends AbstractUpgradeSkillLevel {

    public UpgradeSkillLevelTime(float x, float y, int align, LevelTime levelTime) {

        super(x, y, align, SkillTime.class, levelTime.getLevel(), String.valueOf(levelTime.getTime()));

    }
}
