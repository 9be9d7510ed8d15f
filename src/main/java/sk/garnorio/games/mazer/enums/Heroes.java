/*
 * Lists the selectable heroes with a price tier from Prices. It converts between a hero's position
 * in declaration order, a number parsed from its constant name, and image names built from that
 * number.
 */
package sk.garnorio.games.mazer.enums;

import sk.garnorio.games.mazer.data.Prices;

/**
 * Enum with all available Heroes
 */
public enum Heroes
{
    /**
     * Declaration order is what getByOrder indexes, and it differs from id order: index 0 is
     * HERO_01 but index 1 is HERO_30.
     */
    HERO_01(Prices.HERO_FREE),
    HERO_30(Prices.HERO_FREE),
    HERO_32(Prices.HERO_PAID),
    HERO_35(Prices.HERO_FREE),
    HERO_41(Prices.HERO_PAID),
    HERO_02(Prices.HERO_FREE),
    HERO_20(Prices.HERO_FREE),
    HERO_12(Prices.HERO_PAID),
    HERO_23(Prices.HERO_FREE),
    HERO_05(Prices.HERO_RARE),
    HERO_26(Prices.HERO_FREE),
    HERO_27(Prices.HERO_PAID),
    HERO_39(Prices.HERO_FREE),
    HERO_08(Prices.HERO_RARE),
    HERO_29(Prices.HERO_FREE),
    HERO_42(Prices.HERO_RARE),
    HERO_21(Prices.HERO_PAID),
    HERO_37(Prices.HERO_PAID),
    HERO_31(Prices.HERO_FREE),
    HERO_07(Prices.HERO_FREE),
    HERO_22(Prices.HERO_RARE),
    HERO_25(Prices.HERO_FREE),
    HERO_40(Prices.HERO_FREE),
    HERO_15(Prices.HERO_FREE),
    HERO_11(Prices.HERO_FREE),
    HERO_34(Prices.HERO_RARE),
    HERO_16(Prices.HERO_FREE),
    HERO_36(Prices.HERO_FREE),
    HERO_19(Prices.HERO_PAID),
    HERO_03(Prices.HERO_PAID),
    HERO_13(Prices.HERO_PAID),
    HERO_06(Prices.HERO_FREE),
    HERO_24(Prices.HERO_RARE),
    HERO_14(Prices.HERO_FREE),
    HERO_33(Prices.HERO_PAID),
    HERO_17(Prices.HERO_FREE),
    HERO_18(Prices.HERO_FREE),
    HERO_09(Prices.HERO_FREE),
    HERO_04(Prices.HERO_FREE),
    HERO_10(Prices.HERO_FREE),
    HERO_28(Prices.HERO_PAID),
    HERO_38(Prices.HERO_FREE);

    int price;


    Heroes(int price)
    {
        this.price = price;
    }


    public int getPrice()
    {
        return price;
    }


    /**
     * Compares the parsed id of every constant and returns null when none matches, for example for
     * 0 or 43.
     */
    public static Heroes getById(int id)
    {
        for (Heroes hero : values())
        {
            if (hero.getId() == id)
            {
                return hero;
            }
        }

        return null;
    }

    /**
     * The order is zero-based over the 42 constants, so any value outside 0 to 41 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Heroes getByOrder(int order)
    {
        return values()[order];
    }

    public int getId()
    {
        // Parses the last two characters of the constant name, so HERO_05 gives "05" and then 5. A
        // name not ending in two digits would throw NumberFormatException.
        return Integer.parseInt(name().substring(name().length() - 2));
    }


    public int getAssetId()
    {
        return this.getId();
    }


    public String getAssetIdString()
    {
        return String.valueOf(this.getAssetId());
    }


    /**
     * The name of asset for small hero image.
     *
     * @return the name of asset
     */
    public String getNameSmall()
    {
        // The id is printed without a leading zero, so HERO_05 gives "hero5", not "hero05".
        return "hero" + this.getAssetIdString();
    }


    /**
     * The name of asset for big hero image.
     *
     * @return the name of asset
     */
    public String getNameBig()
    {
        return "hero" + this.getAssetIdString() + "_big";
    }
}
