/*
 * Groups one category's id, name and movie list with two int positions and a count, all plain
 * mutable fields with no checks.
 */
package com.galvalio.smarterspro.model;

import java.util.ArrayList;

/** A row of the Movies page: a category and its movies. */
public class MoviesModelClass {
    private String liveStreamCategoryID;
    private String liveStreamCategoryName;
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show
     * here; it is null until set.
     */
    private ArrayList<LiveStreamsDBModel> moviesList;
    /**
     * This field and currentIndexPosition start at 0, which is also the first item's index, so an
     * unset position looks like a chosen first item.
     */
    private int rowLastChosenItem;
    private int currentIndexPosition;
    /**
     * Set separately and not kept in step with moviesList.size().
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

    public ArrayList<LiveStreamsDBModel> getMoviesList() {
        return moviesList;
    }

    public void setMoviesList(ArrayList<LiveStreamsDBModel> moviesList) {
        this.moviesList = moviesList;
    }

    public int getRowLastChosenItem() {
        return rowLastChosenItem;
    }

    public void setRowLastChosenItem(int rowLastChosenItem) {
        this.rowLastChosenItem = rowLastChosenItem;
    }

    public int getCurrentIndexPosition() {
        return currentIndexPosition;
    }

    public void setCurrentIndexPosition(int currentIndexPosition) {
        this.currentIndexPosition = currentIndexPosition;
    }

    public int getLiveStreamCounter() {
        return liveStreamCounter;
    }

    public void setLiveStreamCounter(int liveStreamCounter) {
        this.liveStreamCounter = liveStreamCounter;
    }
}
