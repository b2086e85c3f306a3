package languages;

/** One language of the language screen: its name, tag, country and flag, and whether it is the selected one. */
public final class LanguageItem {
    public final String label;
    public String languageTag;
    public final String country;
    public final int icon;
    public boolean isSelected;
    public int sortOrder;

    public LanguageItem(String label, String languageTag, String country, int icon) {
        this.label = label;
        this.languageTag = languageTag;
        this.country = country;
        this.icon = icon;
    }
}
