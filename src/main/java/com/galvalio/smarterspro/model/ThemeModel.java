package com.galvalio.smarterspro.model;

/** A theme offered in the settings: its name and colour ("#RRGGBB"). */
public class ThemeModel {
    /**
     * Immutable. themeColor is kept as given, so its "#RRGGBB" form is not checked here.
     */
    private final String themeName;
    private final String themeColor;

    public ThemeModel(String themeName, String themeColor) {
        this.themeName = themeName;
        this.themeColor = themeColor;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getThemeColor() {
        return themeColor;
    }
}
