package sk.garnorio.games.mazer.enums;

/**
 * Enum with all available Heroes
 */
public enum Heroes
{
    /**
     * Declaration order is what getByOrder indexes, not the id; the id comes from the two digits
     * at the end of each name.
     */
    HERO_01(0),
    HERO_30(0),
    HERO_32(15),
    HERO_35(0),
    HERO_41(15),
    HERO_02(0),
    HERO_20(0),
    HERO_12(15),
    HERO_23(0),
    HERO_05(95),
    HERO_26(0),
    HERO_27(15),
    HERO_39(0),
    HERO_08(95),
    HERO_29(0),
    HERO_42(95),
    HERO_21(15),
    HERO_37(15),
    HERO_31(0),
    HERO_07(0),
    HERO_22(95),
    HERO_25(0),
    HERO_40(0),
    HERO_15(0),
    HERO_11(0),
    HERO_34(95),
    HERO_16(0),
    HERO_36(0),
    HERO_19(15),
    HERO_03(15),
    HERO_13(15),
    HERO_06(0),
    HERO_24(95),
    HERO_14(0),
    HERO_33(15),
    HERO_17(0),
    HERO_18(0),
    HERO_09(0),
    HERO_04(0),
    HERO_10(0),
    HERO_28(15),
    HERO_38(0);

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
     * Returns null when no constant ends in the given two digits, for example getById(43).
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
     * Throws ArrayIndexOutOfBoundsException for an order below 0 or above 41, since there are 42
     * constants.
     */
    public static Heroes getByOrder(int order)
    {
        return values()[order];
    }

    public int getId()
    {
        // HERO_05 gives 5; every constant name must end in two digits, or this throws
        // NumberFormatException.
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
        // Uses the unpadded id, so HERO_05 gives "hero5", not "hero05".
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
