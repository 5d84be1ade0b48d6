/*
 * Gson maps the credits reply: the movie id and a cast list whose entries each carry a person id,
 * name and profile path, all nullable.
 */
package com.galvalio.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** TMDB movie/{id}/credits answer. */
class TMDBCastsCallback {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("cast")
    var cast: List<Cast>? = null

    class Cast {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("profile_path")
        var profilePath: String? = null
    }
}
