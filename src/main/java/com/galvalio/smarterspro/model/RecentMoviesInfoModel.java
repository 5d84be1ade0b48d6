/*
 * A mutable bean of twenty-one fields describing one movie or series, read and written only
 * through plain accessors with no checks, copies or derived values. It shares eighteen fields by
 * name and type with SearchMoviesSeriesModelClass and adds videoQualityName, audioQualityName and
 * seasons. An instance filled from a search result therefore leaves those three at null or 0. With
 * no equals override, two instances with the same streamID stay distinct in collections.
 */
package com.galvalio.smarterspro.model;

/** Details of a recently added movie or series, kept for the dashboard sliders. */
public class RecentMoviesInfoModel {
    private String name;
    private String director;
    private String backdropPath;
    private String cast;
    /**
     * A String, while FavouriteDBModel keeps its stream id as an int.
     */
    private String streamID;
    private String description;
    private String genre;
    private String categoryID;
    /**
     * Dates are Strings here and order by characters, not time, unless parsed.
     */
    private String releaseDate;
    /**
     * Also a String: compared as text, "9.5" sorts after "10".
     */
    private String rating;
    /**
     * Kept as text, unlike LiveStreamsDBModel's long movieDuraton.
     */
    private String duration;
    private String containerExtension;
    /**
     * Free text with no fixed set of values in this class; readers must match exactly what writers
     * store.
     */
    private String type;
    private String videoQualityName;
    private String audioQualityName;
    private String cover;
    private String url;
    /**
     * An int that defaults to 0, while LiveStreamsDBModel keeps num as a String.
     */
    private int num;
    /**
     * Reads 0 until set, the same as a title stored with no seasons.
     */
    private int seasons;
    /**
     * A String, so finding the newest entry needs parsing, not text order: "9" sorts after "10".
     */
    private String lastModified;
    private String youtubeTrailer;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideoQualityName() {
        return videoQualityName;
    }

    public void setVideoQualityName(String videoQualityName) {
        this.videoQualityName = videoQualityName;
    }

    public String getAudioQualityName() {
        return audioQualityName;
    }

    public void setAudioQualityName(String audioQualityName) {
        this.audioQualityName = audioQualityName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSeasons() {
        return seasons;
    }

    public void setSeasons(int seasons) {
        this.seasons = seasons;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }
}
