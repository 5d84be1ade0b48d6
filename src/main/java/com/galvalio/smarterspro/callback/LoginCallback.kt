/*
 * Gson maps the account answer's user_info object into UserInfo; a reply without that object
 * leaves userInfo null.
 */
package com.galvalio.smarterspro.callback

import com.google.gson.annotations.SerializedName

/** player_api.php answer to the account request (username and password, no action). */
class LoginCallback {
    @SerializedName("user_info")
    var userInfo: UserInfo? = null

    class UserInfo {
        /**
         * auth is the only numeric field; the rest, expiry and connection counts included, stay
         * text as sent.
         */
        @SerializedName("auth")
        var auth: Int? = null

        @SerializedName("status")
        var status: String? = null

        @SerializedName("exp_date")
        var expDate: String? = null

        @SerializedName("is_trial")
        var isTrial: String? = null

        @SerializedName("active_cons")
        var activeCons: String? = null

        @SerializedName("max_connections")
        var maxConnections: String? = null
    }
}
