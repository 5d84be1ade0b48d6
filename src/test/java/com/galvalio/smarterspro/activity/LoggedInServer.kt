package com.galvalio.smarterspro.activity

import android.content.Context
import com.galvalio.smarterspro.utils.AppConst
import stubserver.ContentServer
import java.io.File

/** Starts the content server of stubs/ and stores its URL with demo/demo123 as the app's login. */
fun startLoggedInServer(context: Context): ContentServer {
    // Port 0 takes any free port.
    val server = ContentServer(0, File("stubs/catalogue.json"))
    // commit writes before returning, so the next activity built finds this login.
    context.getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
        .putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, server.url())
        .putString(AppConst.LOGIN_PREF_USERNAME, "demo").putString(AppConst.LOGIN_PREF_PASSWORD, "demo123").commit()
    return server
}
