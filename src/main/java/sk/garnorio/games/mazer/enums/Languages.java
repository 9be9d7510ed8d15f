package sk.garnorio.games.mazer.enums;

import java.util.Locale;

/**
 * Enum with supported languages
 */
public enum Languages
{
    /**
     * The ids 1 to 8 differ from the ordinals 0 to 7; getById takes the id and getByOrder takes
     * the ordinal.
     */
    ENGLISH(1, Locale.ENGLISH, RegionHome.LANG_EN, "English"),
    RUSSIAN(2, new Locale("ru"), RegionHome.LANG_RU, "P\u0443\u0441\u0441\u043a\u0438\u0439"),
    GERMAN(3, Locale.GERMAN, RegionHome.LANG_DE, "Deutsch"),
    FRENCH(4, Locale.FRENCH, RegionHome.LANG_FR, "Français"),
    SPANISH(5, new Locale("es"), RegionHome.LANG_ES, "Español"),
    HUNGARIAN(6, new Locale("hu"), RegionHome.LANG_HU, "Magyar"),
    CZECH(7, new Locale("cs"), RegionHome.LANG_CZ, "Čeština"),
    SLOVAK(8, new Locale("sk"), RegionHome.LANG_SK, "Slovenčina");


    private int id;
    private Locale locale;
    private RegionHome regionHome;
    private String languageName;


    /**
     * Constructor for enum values
     *
     * @param locale   the {@link Locale} object
     * @param regionHome the flag asset representing the language
     */
    Languages(int id, Locale locale, RegionHome regionHome, String languageName)
    {
        this.id = id;
        this.locale = locale;
        this.regionHome = regionHome;
        this.languageName = languageName;
    }


    /**
     * Gets the {@link Locale} object of this language.
     *
     * @return the {@link Locale} object of this language
     */
    public Locale getLocale()
    {
        return locale;
    }


    /**
     * Gets the flag asset that represents this language.
     *
     * @return the asset of flag that represents this language
     */
    public RegionHome getAsset()
    {
        return regionHome;
    }


    public String getLanguageName()
    {
        return languageName;
    }


    public int getId()
    {
        return id;
    }


    /**
     * Throws ArrayIndexOutOfBoundsException for an order outside 0 to 7.
     */
    public static Languages getByOrder(int order)
    {
        return values()[order];
    }


    public static Languages getById(int id)
    {
        for (Languages language : values())
        {
            if (id == language.id)
            {
                return language;
            }
        }

        // An unknown id falls back to English instead of returning null.
        return Languages.ENGLISH;
    }


    public static Languages getSystemLanguage()
    {
        // Only the language part of the default locale is compared, so a German locale for any
        // country matches GERMAN.
        String systemLanguage = Locale.getDefault().getLanguage();
        for (Languages language : Languages.values())
        {
            if (systemLanguage.equals(language.getLocale().getLanguage()))
            {
                return language;
            }
        }

        // A system language that is not in the list falls back to English.
        return Languages.ENGLISH;
    }

}
