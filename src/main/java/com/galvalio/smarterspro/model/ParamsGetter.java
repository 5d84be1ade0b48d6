package com.galvalio.smarterspro.model;

/** A request parameter: a key and its value. */
public class ParamsGetter {
    private final String key;
    private final String value;

    /**
     * Immutable; neither key nor value is checked for null.
     */
    public ParamsGetter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
