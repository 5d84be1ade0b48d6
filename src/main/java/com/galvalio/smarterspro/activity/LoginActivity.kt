/*
 * Turns the three form fields into a login. The click handler checks that each field is filled,
 * validateLogin builds a Retrofit client for the typed server and posts the credentials, and
 * loginSucceeded runs only from the response callback once the account passes. Nothing is saved
 * and no user is added until the server accepts the account, so a failed or refused attempt leaves
 * the screen ready for another try.
 */
package com.galvalio.smarterspro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.callback.LoginCallback
import com.galvalio.smarterspro.database.MultiUserDBHandler
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.webrequest.RetrofitPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The XC API login: server URL, username and password. The account is checked with the server
 * (user_info auth 1 and status Active); then the login preferences are written, the user is
 * recorded and the import starts.
 */
class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val etServerUrl = findViewById<EditText>(R.id.et_server_url)
        val etUsername = findViewById<EditText>(R.id.et_username)
        val etPassword = findViewById<EditText>(R.id.et_password)
        findViewById<View>(R.id.btn_login).setOnClickListener {
            // Fields are trimmed, so input of only spaces counts as empty. The first empty field,
            // in the order URL, username, password, decides which error is shown, and no request
            // is made.
            val serverUrl = etServerUrl.text.toString().trim()
            val username = etUsername.text.toString().trim()
            val password = etPassword.text.toString().trim()
            when {
                serverUrl.isEmpty() -> Common.showToast(this, getString(R.string.enter_server_url_error))
                username.isEmpty() -> Common.showToast(this, getString(R.string.enter_username_error))
                password.isEmpty() -> Common.showToast(this, getString(R.string.enter_password_error))
                else -> validateLogin(serverUrl, username, password)
            }
        }
    }

    private fun validateLogin(serverUrl: String, username: String, password: String) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a URL it cannot parse; that
        // case is reported as an invalid server URL without any network call.
        val retrofit = try {
            // Callbacks are posted to the main looper, so the toasts and the start of the next
            // screen run on the UI thread.
            Retrofit.Builder().baseUrl(Common.getFormattedUrl(serverUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(Handler(Looper.getMainLooper())::post).build()
        } catch (_: IllegalArgumentException) {
            Common.showToast(this, getString(R.string.invalid_server_url))
            return
        }
        retrofit.create(RetrofitPost::class.java).validateLogin(AppConst.CONTENT_TYPE, username, password)
            .enqueue(object : Callback<LoginCallback> {
                override fun onResponse(call: Call<LoginCallback>, response: Response<LoginCallback>) {
                    // A non-success response has no body, so userInfo is null and the account is
                    // treated as invalid. The same happens for an auth other than 1 or a status
                    // other than Active.
                    val userInfo = response.body()?.userInfo
                    if (userInfo?.auth == 1 && userInfo.status == "Active") {
                        loginSucceeded(serverUrl, username, password)
                    } else {
                        Common.showToast(this@LoginActivity, getString(R.string.your_account_is_invalid_or_has_expired))
                    }
                }

                // A network error, or a reply that cannot be converted into LoginCallback, lands
                // here and is reported as a bad server URL.
                override fun onFailure(call: Call<LoginCallback>, t: Throwable) {
                    Common.showToast(this@LoginActivity, getString(R.string.invalid_server_url))
                }
            })
    }

    private fun loginSucceeded(serverUrl: String, username: String, password: String) {
        // apply writes to disk in the background, but the new values are already in memory for the
        // next screen's reads.
        getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE).edit()
            .putString(AppConst.LOGIN_PREF_SERVER_URL_MAG, serverUrl)
            .putString(AppConst.LOGIN_PREF_USERNAME, username)
            .putString(AppConst.LOGIN_PREF_PASSWORD, password)
            .apply()
        // The value addUserAPI returns is stored through Common.setUserID as the current user.
        Common.setUserID(MultiUserDBHandler(this).addUserAPI(username, password, serverUrl), this)
        startActivity(Intent(this, ImportDataActivity::class.java))
        // finishAffinity closes this screen and those below it in the task, so Back from the
        // import does not return to the login.
        finishAffinity()
    }
}
