/*
 * A mutable bean with no checks: every field starts at its Java default and changes only through
 * its setter.
 */
package com.galvalio.smarterspro.model;

/** An item of the Home continue-watching row. */
public class ContinueWatchingMoviesSeriesClass {
    private String streamId;
    /**
     * Unlike ContinueWatchingTrack's Integer pausedAt, an unset position here reads as 0, not
     * null, so it can't be told apart from a stored 0.
     */
    private int pausedAtPosition;
    private String name;
    private String categoryID;
    private int num;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getPausedAtPosition() {
        return pausedAtPosition;
    }

    public void setPausedAtPosition(int pausedAtPosition) {
        this.pausedAtPosition = pausedAtPosition;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
