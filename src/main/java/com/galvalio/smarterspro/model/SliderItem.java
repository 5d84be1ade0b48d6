package com.galvalio.smarterspro.model;

/** A page of the image slider: a description and a drawable. */
public class SliderItem {
    private final String description;
    /**
     * imageUrl holds an int, the drawable's resource id, not a URL.
     */
    private final int imageUrl;

    public SliderItem(String description, int imageUrl) {
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getImageUrl() {
        return imageUrl;
    }
}
