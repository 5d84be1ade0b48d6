/*
 * Holds one series as Gson reads it from the JSON list; every field is filled by reflection from
 * its annotated key, and the setters serve code that builds an instance by hand. Most values stay
 * text even when they look numeric (num, rating, last_modified), while series_id is an Integer and
 * backdrop_path a list.
 */
package com.galvalio.smarterspro.callback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A series of the get_series answer. */
public class GetSeriesStreamCallback {
    /**
     * Gson accepts either a JSON string or a number for a String field, so num arrives as text in
     * both cases.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("name")
    private String name;
    /**
     * series_id is boxed: an absent key gives null, and a value that is not an integer makes
     * parsing fail.
     */
    @SerializedName("series_id")
    private Integer seriesId;
    @SerializedName("cover")
    private String cover;
    @SerializedName("plot")
    private String plot;
    @SerializedName("cast")
    private String cast;
    @SerializedName("director")
    private String director;
    @SerializedName("genre")
    private String genre;
    /**
     * Unlike the other keys, releaseDate is camel case in the JSON, so changing it to release_date
     * would leave the field null.
     */
    @SerializedName("releaseDate")
    private String releaseDate;
    @SerializedName("last_modified")
    private String lastModified;
    /**
     * The rating is kept as the text sent; any arithmetic needs the caller to parse it.
     */
    @SerializedName("rating")
    private String rating;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;
    /**
     * backdrop_path must be a JSON array of strings; a plain string in its place makes Gson fail.
     */
    @SerializedName("backdrop_path")
    private List<String> backdropPath;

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

    public Integer getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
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

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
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

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public List<String> getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(List<String> backdropPath) {
        this.backdropPath = backdropPath;
    }
}
