/*
 * Holds one category row of the Series page: the category's id and name, the list of SeriesDBModel
 * rows in it, and position and edge flags for that row. It is a plain bean that validates nothing.
 */
package com.galvalio.smarterspro.model;

import java.util.ArrayList;

/** A row of the Series page: a category and its series. */
public class SeriesModelClass {
    private String liveStreamCategoryID;
    private String liveStreamCategoryName;
    /**
     * The setter stores the caller's list reference, so later changes to that list show up here.
     */
    private ArrayList<SeriesDBModel> seriesList;
    /**
     * Boxed, so it reads null until set, and unboxing it into an int before then throws
     * NullPointerException.
     */
    private Integer currentIndexPosition;
    /**
     * A primitive, so it reads 0 until set.
     */
    private int liveStreamCounter;
    private boolean isFirstCategory;
    private boolean isLastCategory;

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

    public ArrayList<SeriesDBModel> getSeriesList() {
        return seriesList;
    }

    public void setSeriesList(ArrayList<SeriesDBModel> seriesList) {
        this.seriesList = seriesList;
    }

    public Integer getCurrentIndexPosition() {
        return currentIndexPosition;
    }

    public void setCurrentIndexPosition(Integer currentIndexPosition) {
        this.currentIndexPosition = currentIndexPosition;
    }

    public int getLiveStreamCounter() {
        return liveStreamCounter;
    }

    public void setLiveStreamCounter(int liveStreamCounter) {
        this.liveStreamCounter = liveStreamCounter;
    }

    public boolean isFirstCategory() {
        return isFirstCategory;
    }

    /**
     * Setter name drops the "is" prefix of the field, pairing with isFirstCategory() as a bean
     * property.
     */
    public void setFirstCategory(boolean isFirstCategory) {
        this.isFirstCategory = isFirstCategory;
    }

    public boolean isLastCategory() {
        return isLastCategory;
    }

    public void setLastCategory(boolean isLastCategory) {
        this.isLastCategory = isLastCategory;
    }
}
