/*
 * Gson maps the person answer onto these nullable properties and leaves null any key the JSON
 * lacks.
 */
package com.galvalio.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** TMDB person/{id} answer, with append_to_response=images. */
class TMDBPersonInfoCallback {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("biography")
    var biography: String? = null

    @SerializedName("birthday")
    var birthday: String? = null

    @SerializedName("place_of_birth")
    var placeOfBirth: String? = null

    @SerializedName("profile_path")
    var profilePath: String? = null

    /**
     * The nested images object; its profiles list carries one Profile per image, each holding only
     * its file path.
     */
    @SerializedName("images")
    var images: Images? = null

    class Images {
        @SerializedName("profiles")
        var profiles: List<Profile>? = null
    }

    class Profile {
        @SerializedName("file_path")
        var filePath: String? = null
    }
}
