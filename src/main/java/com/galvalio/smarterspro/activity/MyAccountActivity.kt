/*
 * Reads the stored username and password, shows the username at once, and sends the same login
 * request as the login screen through Common.retrofitObject; the reply's user_info fills the other
 * fields. If retrofitObject returns null, no request is sent. On a missing body or a failed call,
 * the fields stay as the layout left them.
 */
package com.galvalio.smarterspro.activity

import android.os.Bundle
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.callback.LoginCallback
import com.galvalio.smarterspro.databinding.ActivityMyAccountBinding
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common
import com.galvalio.smarterspro.webrequest.RetrofitPost
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * My account, opened from the profile panel: the user_info the server reports for the logged-in
 * playlist (status, expiry date, trial, active and maximum connections).
 */
class MyAccountActivity : BaseActivity() {

    private var binding: ActivityMyAccountBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAccountBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val loginPreferencesSharedPref = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE)
        val userName = loginPreferencesSharedPref.getString(AppConst.LOGIN_PREF_USERNAME, "") ?: ""
        val password = loginPreferencesSharedPref.getString(AppConst.LOGIN_PREF_PASSWORD, "") ?: ""
        binding?.username?.text = userName
        Common.retrofitObject(this)?.create(RetrofitPost::class.java)
            ?.validateLogin(AppConst.CONTENT_TYPE, userName, password)
            ?.enqueue(object : Callback<LoginCallback> {
                override fun onResponse(call: Call<LoginCallback>, response: Response<LoginCallback>) {
                    val userInfo = response.body()?.userInfo ?: return
                    binding?.accountStatus?.text = userInfo.status
                    // The radio button is checked only for the exact status Active; any other
                    // status leaves it unchecked.
                    binding?.rbAccountStatus?.isChecked = userInfo.status == "Active"
                    // exp_date is in seconds since 1970; none means the account does not expire.
                    val expiry = userInfo.expDate?.toLongOrNull()
                    // A missing or non-numeric exp_date shows unlimited. Otherwise seconds become
                    // milliseconds and are formatted as day-month-year in the device's default
                    // time zone.
                    binding?.expiryDate?.text = if (expiry == null) getString(R.string.unlimited)
                    else SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date(expiry * 1000))
                    // Only the string 1 counts as a trial; any other value or null shows no.
                    binding?.isTrial?.setText(if (userInfo.isTrial == "1") R.string.yes else R.string.no)
                    binding?.activeConnections?.text = userInfo.activeCons
                    binding?.maxConnections?.text = userInfo.maxConnections
                }

                override fun onFailure(call: Call<LoginCallback>, t: Throwable) {
                }
            })
    }
}
