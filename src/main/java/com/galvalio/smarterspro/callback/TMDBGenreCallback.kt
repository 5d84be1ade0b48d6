/*
 * Gson fills these properties from the JSON answer; each one stays null when its key is missing,
 * and genres keeps the answer's order.
 */
package com.galvalio.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** TMDB movie/{id} answer, read for its genres. */
class TMDBGenreCallback {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("genres")
    var genres: List<Genre>? = null

    class Genre {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null
    }
}
