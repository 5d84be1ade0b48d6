/*
 * Gson reads the total count and the results array; each result keeps its TMDB id, title,
 * overview, release date and poster path, and every field is nullable.
 */
package com.galvalio.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** TMDB search/movie answer. */
class SearchTMDBMoviesCallback {
    @SerializedName("total_results")
    var totalResults: Int? = null

    @SerializedName("results")
    var results: List<Result>? = null

    class Result {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("overview")
        var overview: String? = null

        @SerializedName("release_date")
        var releaseDate: String? = null

        @SerializedName("poster_path")
        var posterPath: String? = null
    }
}
