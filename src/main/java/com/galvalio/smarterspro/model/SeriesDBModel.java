/*
 * Plain mutable holder for one series' catalogue fields. Each value is set and read through its
 * own accessor pair, with no checks, copying or defaults beyond Java's: null for every String and
 * 0 for seriesID. SeriesModelClass gathers these rows into a category's list.
 */
package com.galvalio.smarterspro.model;

/** One series row. */
public class SeriesDBModel {
    private String num;
    private String name;
    /**
     * This is the only numeric field, and a row whose id was never set reads back 0.
     */
    private int seriesID;
    private String cover;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    /**
     * Kept as text: nothing in this class parses or checks the date, so any format the setter
     * receives is returned unchanged.
     */
    private String releaseDate;
    /**
     * The accessors keep the underscore spelling, so callers use getLast_modified and
     * setLast_modified.
     */
    private String last_modified;
    private String rating;
    /**
     * A String, the same type as SeriesModelClass.liveStreamCategoryID, though nothing in this
     * class links the two.
     */
    private String categoryId;
    private String youTubeTrailer;
    private String backdrop;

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

    public int getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(int seriesID) {
        // There is no range check, so zero or negative ids are stored as given.
        this.seriesID = seriesID;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getYouTubeTrailer() {
        return youTubeTrailer;
    }

    public void setYouTubeTrailer(String youTubeTrailer) {
        this.youTubeTrailer = youTubeTrailer;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }
}
