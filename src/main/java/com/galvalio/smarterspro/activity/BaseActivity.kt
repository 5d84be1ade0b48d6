package com.galvalio.smarterspro.activity

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common

/**
 * The app's screens: the theme saved with Common.setTheme is applied before any content is set, and
 * sharedPrefs gives the login preferences that fragments and adapters read.
 */
open class BaseActivity : AppCompatActivity() {

    open val sharedPrefs: SharedPreferences?
        get() = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = Common.getTheme(this)
        // A theme id of 0 is skipped, leaving the manifest's theme. setTheme must run before
        // super.onCreate so that the first views inflated use it.
        if (theme != 0) setTheme(theme)
        super.onCreate(savedInstanceState)
    }
}
