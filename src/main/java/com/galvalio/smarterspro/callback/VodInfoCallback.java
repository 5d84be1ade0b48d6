/*
 * Gson fills these classes from the get_vod_info JSON. The top-level info object becomes Info, and
 * its nested video and audio objects become Video and Audio. The nested classes have getters only,
 * so once parsed their values are read but not changed. A key missing from the JSON leaves its
 * field null, so any getter here may return null.
 */
package com.galvalio.smarterspro.callback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The get_vod_info answer: the movie's details. */
public class VodInfoCallback {
    @SerializedName("info")
    private Info info;

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public static class Info {
        /**
         * Read from duration_secs and boxed, so a missing value is null rather than 0.
         */
        @SerializedName("duration_secs")
        private Integer durationSec;
        @SerializedName("director")
        private String director;
        @SerializedName("cast")
        private String cast;
        @SerializedName("releasedate")
        private String releasedate;
        @SerializedName("rating")
        private String rating;
        @SerializedName("plot")
        private String plot;
        @SerializedName("genre")
        private String genre;
        /**
         * backdrop_path arrives as a JSON array, so it is a list of paths rather than one string.
         */
        @SerializedName("backdrop_path")
        private List<String> backdropPath;
        @SerializedName("video")
        private Video video;
        @SerializedName("audio")
        private Audio audio;

        public Integer getDurationSec() {
            return durationSec;
        }

        public String getDirector() {
            return director;
        }

        public String getCast() {
            return cast;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public String getRating() {
            return rating;
        }

        public String getPlot() {
            return plot;
        }

        public String getGenre() {
            return genre;
        }

        public List<String> getBackdropPath() {
            return backdropPath;
        }

        public Video getVideo() {
            return video;
        }

        public Audio getAudio() {
            return audio;
        }
    }

    public static class Video {
        /**
         * Boxed like codedWidth, so either width can be null on its own when the video object
         * lacks it.
         */
        @SerializedName("width")
        private Integer width;
        @SerializedName("coded_width")
        private Integer codedWidth;

        public Integer getWidth() {
            return width;
        }

        public Integer getCodedWidth() {
            return codedWidth;
        }
    }

    public static class Audio {
        @SerializedName("channel_layout")
        private String channelLayout;

        public String getChannelLayout() {
            return channelLayout;
        }
    }
}
