/*
 * Gson fills these fields from the JSON keys named in the annotations, and Serializable lets an
 * instance be put into an Intent or Bundle. The numbers stay boxed, so an absent key reads as null
 * rather than 0.
 */
package com.galvalio.smarterspro.callback;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An episode of the get_series_info answer. */
public class GetEpisodeDetailsCallback implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("container_extension")
    private String containerExtension;
    /**
     * episode_num and season are Integer, so callers must check for null before unboxing.
     */
    @SerializedName("episode_num")
    private Integer episodeNum;
    @SerializedName("season")
    private Integer seasonNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public Integer getEpisodeNum() {
        return episodeNum;
    }

    public void setEpisodeNum(Integer episodeNum) {
        this.episodeNum = episodeNum;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public void setSeasonNumber(Integer seasonNumber) {
        this.seasonNumber = seasonNumber;
    }
}
