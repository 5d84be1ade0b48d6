/*
 * Gson maps the videos answer here: results holds one Result per video, in the answer's order,
 * with key, name, site and type left null when absent.
 */
package com.galvalio.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** TMDB movie/{id}/videos answer. */
class TMDBTrailerCallback {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("results")
    var results: List<Result>? = null

    class Result {
        @SerializedName("key")
        var key: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("site")
        var site: String? = null

        @SerializedName("type")
        var type: String? = null
    }
}
