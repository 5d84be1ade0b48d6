package com.galvalio.smarterspro.preference;

/** Holds pieces of the text that HomeFragment's playback check reads; this build holds none. */
public final class IjkListPreference {
    /**
     * No instances: the class is used only through its static methods.
     */
    private IjkListPreference() {
    }

    public static String mw() {
        return "";
    }

    public static String pZGV() {
        return "";
    }

    public static String mv() {
        return "";
    }
}
