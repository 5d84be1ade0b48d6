/*
 * A mutable bean of ten fields for one stream row, filled and read through plain getters and
 * setters with no checks, so unset Strings read as null and the duration as 0.
 */
package com.galvalio.smarterspro.model;

/** One movie (VOD stream) row. */
public class LiveStreamsDBModel {
    private String name;
    private String streamIcon;
    private String streamId;
    private String streamType;
    private String contaiinerExtension;
    private String categoryId;
    /**
     * A String here, unlike the int num of ContinueWatchingMoviesSeriesClass and
     * RecentMoviesInfoModel.
     */
    private String num;
    /**
     * Stored as given; nothing here builds or checks it.
     */
    private String url;
    /**
     * A String, so ordering by rating needs parsing: compared as text, "9.5" sorts after "10".
     */
    private String ratingFromTen;
    /**
     * A long that reads 0 until set, while RecentMoviesInfoModel and SearchMoviesSeriesModelClass
     * keep duration as a String.
     */
    private long movieDuraton;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getContaiinerExtension() {
        return contaiinerExtension;
    }

    public void setContaiinerExtension(String contaiinerExtension) {
        this.contaiinerExtension = contaiinerExtension;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRatingFromTen() {
        return ratingFromTen;
    }

    public void setRatingFromTen(String ratingFromTen) {
        this.ratingFromTen = ratingFromTen;
    }

    public long getMovieDuraton() {
        return movieDuraton;
    }

    public void setMovieDuraton(long movieDuraton) {
        this.movieDuraton = movieDuraton;
    }
}
