/*
 * A mutable bean of eighteen fields for one search hit, read and written only through plain
 * accessors with no checks, copies or derived values. Each field has a same-named, same-typed
 * counterpart in RecentMoviesInfoModel, which has three more, so values carry across one to one.
 * With no equals override, two hits with the same streamID stay distinct objects.
 */
package com.galvalio.smarterspro.model;

/** A movie or series found by the master search; type tells which. */
public class SearchMoviesSeriesModelClass {
    private String cover;
    private String name;
    /**
     * A String, unlike FavouriteDBModel's int streamID.
     */
    private String streamID;
    private String containerExtension;
    private String categoryID;
    /**
     * The only int field; it reads 0 until set, so an unset number looks like a stored 0.
     */
    private int num;
    private String url;
    /**
     * Kept as text: compared as Strings, "9.5" sorts after "10".
     */
    private String rating;
    /**
     * Plain text with no fixed set of values here; code that branches on it must match the exact
     * strings writers use.
     */
    private String type;
    private String description;
    private String cast;
    private String director;
    private String genre;
    /**
     * This and lastModified are Strings with no enforced format; order them by parsed value, not
     * by text.
     */
    private String releaseDate;
    private String lastModified;
    private String youtubeTrailer;
    private String backdropPath;
    /**
     * Kept as text, unlike LiveStreamsDBModel's long movieDuraton, so arithmetic on it needs a
     * parse.
     */
    private String duration;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamID(String streamID) {
        this.streamID = streamID;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
