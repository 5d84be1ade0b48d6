package com.galvalio.smarterspro.model;

/** A continue-watching entry: the stream, its series for an episode, and where playback paused. */
public class ContinueWatchingTrack {
    private String streamId;
    private String seriesId;
    /**
     * Boxed, so it stays null until set; unboxing it to int then throws.
     */
    private Integer pausedAt;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public Integer getPausedAt() {
        return pausedAt;
    }

    public void setPausedAt(Integer pausedAt) {
        this.pausedAt = pausedAt;
    }
}
