/*
 * A mutable holder of a favourite's stream, category and user ids with its name and num, using
 * plain accessors and no checks.
 */
package com.galvalio.smarterspro.model;

/** A favourite of one user: type is "vod" or "series". */
public class FavouriteDBModel {
    private String categoryID;
    /**
     * An int here, while LiveStreamsDBModel keeps its stream id as a String, so matching the two
     * needs a parse, such as "123" to 123.
     */
    private int streamID;
    private String name;
    private String num;
    private int userID;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public int getStreamID() {
        return streamID;
    }

    public void setStreamID(int streamID) {
        this.streamID = streamID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
