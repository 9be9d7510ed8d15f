/*
 * Builds an upgrade panel for either the zoom or the time skill: klazz is compared with
 * UpgradeSkillLevelZoom.class, and any other class gives the time variant. The panel stacks a
 * price line with a diamond icon, four level rows, a title and an upgrade button. setActiveLevel
 * marks exactly one row active and calls setPrice. setPrice rereads the current price and lays out
 * the price line again only when the value has changed, hiding both the text and the diamond when
 * the price is zero.
 */
package sk.garnorio.games.mazer.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import sk.garnorio.games.mazer.data.Prices;
import sk.garnorio.games.mazer.dialogs.ButtonUpgradeTime;
import sk.garnorio.games.mazer.dialogs.ButtonUpgradeZoom;
import sk.garnorio.games.mazer.enums.AssetHome;
import sk.garnorio.games.mazer.enums.LevelTime;
import sk.garnorio.games.mazer.enums.LevelZoom;
import sk.garnorio.games.mazer.enums.Message;
import sk.garnorio.games.mazer.text.BitmapTextActor;
import sk.garnorio.games.mazer.utils.Dictionary;

public class UpgradeSkillsPanel extends Group {

    DiamondSmall diamond;
    BitmapTextActor price;

    AbstractUpgradeSkillLevel[] skillLevels;

    private int activeLevel;

    int lastPrice = -1;

    private int heroId;
    private Class klazz;

    public <T extends AbstractUpgradeSkillLevel> UpgradeSkillsPanel(float x, float y, float width, float height, int align, Class<T> klazz, int heroId) {

        this.heroId = heroId;
        this.klazz = klazz;

        setSize(width, height);
        setPosition(x, y, align);


        diamond = new DiamondSmall();

        String priceText;
        if (klazz == UpgradeSkillLevelZoom.class) {
            priceText = Dictionary.get(Message.PRICE) + " " + Prices.getUpgradeZoomPrice();
        } else {
            priceText = Dictionary.get(Message.PRICE) + " " + Prices.getUpgradeTimePrice();
        }

        price = new BitmapTextActor(priceText, AssetHome.fnt_exo_30);
        price.setHorizontalAlign(Align.left);

        addActor(diamond);
        addActor(price);

        float textWidth = price.getWidthCalculated();
        // Text and diamond are centred as one unit with a 10 unit gap: with text 100 wide and a
        // diamond 40 wide, fullWidth is 150, so in a 400 wide panel the text starts at 125 and the
        // diamond's right edge ends at 275.
        float fullWidth = 10 + textWidth + diamond.getWidth();
        float priceYbase = 130;

        price.setPosition(getWidth() / 2 - fullWidth / 2, 24 + priceYbase, Align.left);
        diamond.setPosition(getWidth() / 2 + fullWidth / 2, priceYbase, Align.bottomRight);


        // Rows rise in 56 unit steps from 300 below the top; for a height of 600 they land at 300,
        // 356, 412 and 468, with level 3 highest.
        int skillLevelBase = (int) (getHeight() - 300);
        int skillLevelShift = 56;

        skillLevels = new AbstractUpgradeSkillLevel[4];

        if (klazz == UpgradeSkillLevelZoom.class) {
            skillLevels[0] = new UpgradeSkillLevelZoom(getWidth() / 2, skillLevelBase, Align.center, LevelZoom.LEVEL_0);
            skillLevels[1] = new UpgradeSkillLevelZoom(getWidth() / 2, skillLevelBase + skillLevelShift, Align.center, LevelZoom.LEVEL_1);
            skillLevels[2] = new UpgradeSkillLevelZoom(getWidth() / 2, skillLevelBase + 112, Align.center, LevelZoom.LEVEL_2);
            skillLevels[3] = new UpgradeSkillLevelZoom(getWidth() / 2, skillLevelBase + 168, Align.center, LevelZoom.LEVEL_3);
        } else {
            skillLevels[0] = new UpgradeSkillLevelTime(getWidth() / 2, skillLevelBase, Align.center, LevelTime.LEVEL_0);
            skillLevels[1] = new UpgradeSkillLevelTime(getWidth() / 2, skillLevelBase + skillLevelShift, Align.center, LevelTime.LEVEL_1);
            skillLevels[2] = new UpgradeSkillLevelTime(getWidth() / 2, skillLevelBase + 112, Align.center, LevelTime.LEVEL_2);
            skillLevels[3] = new UpgradeSkillLevelTime(getWidth() / 2, skillLevelBase + 168, Align.center, LevelTime.LEVEL_3);
        }


        addActor(skillLevels[0]);
        addActor(skillLevels[1]);
        addActor(skillLevels[2]);
        addActor(skillLevels[3]);

        // -1 matches no real level, so the following call does not return early and the first row
        // becomes active.
        activeLevel = -1;
        setActiveLevel(0);

        BitmapTextActor title;
        if (klazz == UpgradeSkillLevelZoom.class) {
            title = new BitmapTextActor(AssetHome.fnt_exo_30, Message.ZOOM_LEVEL);
        } else {
            title = new BitmapTextActor(AssetHome.fnt_exo_30, Message.TIME_LEVEL);
        }

        title.setHorizontalAlign(Align.center);
        // Puts the title 50 above the top edge of the highest row.
        title.setPosition(getWidth() / 2, skillLevels[3].getY() + skillLevels[3].getHeight() + 50);
        addActor(title);

        if (klazz == UpgradeSkillLevelZoom.class) {
            addActor(new ButtonUpgradeZoom((int)(getWidth() / 2), 60));
        } else {
            addActor(new ButtonUpgradeTime((int)(getWidth() / 2), 60));
        }

    }


    /**
     * Out-of-range levels are clamped to 0..3 rather than rejected; the early return compares only
     * against the stored activeLevel field.
     */
    public void setActiveLevel(int level) {

        if (level == activeLevel)
            return;

        if (level < 0) {
            level = 0;
        }

        if (level >= skillLevels.length) {
            level = skillLevels.length - 1;
        }

        // The price is refreshed before the rows are toggled; setPrice itself does nothing visible
        // when the price is unchanged.
        setPrice();

        for (int i = 0; i < skillLevels.length; i++) {
            skillLevels[i].setActive(level == i);
        }

    }


    private void setPrice() {

        int newPrice;

        if (klazz == UpgradeSkillLevelZoom.class) {
            newPrice = Prices.getUpgradeZoomPrice();
        } else {
            newPrice = Prices.getUpgradeTimePrice();
        }

        // lastPrice starts at -1, so the first call always applies the fetched price, even though
        // the constructor already wrote the same text.
        if (lastPrice != newPrice) {
            lastPrice = newPrice;

            // A zero price hides the whole price line instead of showing 0.
            if (newPrice == 0) {

                price.setVisible(false);
                diamond.setVisible(false);

            } else {

                diamond.setVisible(true);
                price.setVisible(true);

                price.setText(Dictionary.get(Message.PRICE) + " " + newPrice);

                float textWidth = price.getWidthCalculated();
                float fullWidth = 10 + textWidth + diamond.getWidth();
                float priceYbase = 130;
                price.setPosition(getWidth() / 2 - fullWidth / 2, 24 + priceYbase, Align.left);
                diamond.setPosition(getWidth() / 2 + fullWidth / 2, priceYbase, Align.bottomRight);

            }
        }
    }
}
