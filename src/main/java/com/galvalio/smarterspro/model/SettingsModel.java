package com.galvalio.smarterspro.model;

/** An entry of the settings menu: its name, icon and the page it opens. */
public class SettingsModel {
    /**
     * Immutable: all three fields are set once in the constructor. settingsIcons is a boxed
     * Integer, so a null there throws when unboxed.
     */
    private final String settingsName;
    private final Integer settingsIcons;
    private final String fragmentNames;

    public SettingsModel(String settingsName, Integer settingsIcons, String fragmentNames) {
        this.settingsName = settingsName;
        this.settingsIcons = settingsIcons;
        this.fragmentNames = fragmentNames;
    }

    public String getSettingsName() {
        return settingsName;
    }

    public Integer getSettingsIcons() {
        return settingsIcons;
    }

    public String getFragmentNames() {
        return fragmentNames;
    }
}
