package com.galvalio.smarterspro.model;

/** An item of the Home continue-watching row; entryChannelId holds where playback paused. */
public class ContinueWatchingMoviesSeriesClass {
    private String streamId;
    private int entryChannelId;
    private String name;
    private String categoryID;
    private int num;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getEntryChannelId() {
        return entryChannelId;
    }

    public void setEntryChannelId(int entryChannelId) {
        this.entryChannelId = entryChannelId;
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
