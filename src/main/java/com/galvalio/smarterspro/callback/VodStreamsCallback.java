/*
 * Gson maps each movie object of the get_vod_streams array onto one instance and keeps every value
 * as a String, numeric ones included. LiveStreamDBHandler.addAllAvailableMovies copies these
 * fields one to one into a movies row. The one exception is added, which it turns into a number
 * through Common.parseIntZero before storing.
 */
package com.galvalio.smarterspro.callback;

import com.google.gson.annotations.SerializedName;

/** A movie of the get_vod_streams answer. */
public class VodStreamsCallback {
    /**
     * Kept as text, matching the text num column of the movies table.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("name")
    private String name;
    @SerializedName("stream_type")
    private String streamType;
    /**
     * Text here and in the movies table; favourite rows store stream_id as an integer and are
     * compared with it after a cast to text.
     */
    @SerializedName("stream_id")
    private String streamId;
    @SerializedName("stream_icon")
    private String streamIcon;
    @SerializedName("rating")
    private String rating;
    /**
     * Once the handler has stored it as a number, this is the value the recently added movie list
     * sorts on.
     */
    @SerializedName("added")
    private String added;
    @SerializedName("category_id")
    private String categoryId;
    /**
     * Copied unchanged into the movies row, and read back by the handler as the model's container
     * extension.
     */
    @SerializedName("container_extension")
    private String containerExtension;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }
}
