package com.galvalio.smarterspro.utils;

/** Holds a piece of the text that HomeFragment's playback check reads; this build holds none. */
public final class MeasureHelper {
    /**
     * No instances: only the static pnm() is meant to be called.
     */
    private MeasureHelper() {
    }

    public static String pnm() {
        return "";
    }
}
