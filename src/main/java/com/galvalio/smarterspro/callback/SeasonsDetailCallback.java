/*
 * Gson fills one season entry from its annotated keys: the season number and episode count are
 * boxed Integers, null when the key is absent, while the name and cover stay text.
 */
package com.galvalio.smarterspro.callback;

import com.google.gson.annotations.SerializedName;

/** A season of the get_series_info answer. */
public class SeasonsDetailCallback {
    /**
     * Unlike GetEpisodeDetailsCallback, which reads the "season" key, this reads "season_number".
     */
    @SerializedName("season_number")
    private Integer seasonNumber;
    @SerializedName("name")
    private String name;
    @SerializedName("cover")
    private String cover;
    @SerializedName("episode_count")
    private Integer episodeCount;

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Integer getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(Integer episodeCount) {
        this.episodeCount = episodeCount;
    }
}
