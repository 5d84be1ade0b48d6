/*
 * Pairs a category id and name with a stream count, all set through plain setters with no checks.
 */
package com.galvalio.smarterspro.model;

/** A movie or series category with the number of its streams. */
public class LiveStreamCategoryIdDBModel {
    private String liveStreamCategoryID;
    private String liveStreamCategoryName;
    /**
     * Starts at 0 and is not derived from any list, so it keeps whatever the last
     * setLiveStreamCounter call gave it.
     */
    private int liveStreamCounter;

    public String getLiveStreamCategoryID() {
        return liveStreamCategoryID;
    }

    public void setLiveStreamCategoryID(String liveStreamCategoryID) {
        this.liveStreamCategoryID = liveStreamCategoryID;
    }

    public String getLiveStreamCategoryName() {
        return liveStreamCategoryName;
    }

    public void setLiveStreamCategoryName(String liveStreamCategoryName) {
        this.liveStreamCategoryName = liveStreamCategoryName;
    }

    public int getLiveStreamCounter() {
        return liveStreamCounter;
    }

    public void setLiveStreamCounter(int liveStreamCounter) {
        this.liveStreamCounter = liveStreamCounter;
    }
}
