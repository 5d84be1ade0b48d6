/*
 * Lets the user switch the parental lock and set its PIN. Both the lock state and the PIN live in
 * one PasswordDBModel, read from the activity's database handler by user id. A toggle flips the
 * record's passwordStatus string between "true" and "false" and saves it. The PIN dialog either
 * checks the old PIN first or, when no record exists, creates one with the lock on. Every save
 * writes the record, copies the status into BLOCK_ADULT_CONTENT, raises
 * AppConst.needToCheckAdultBlockStatus and refreshes the label.
 */
package com.galvalio.smarterspro.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.galvalio.smarterspro.R
import com.galvalio.smarterspro.activity.SettingsActivity
import com.galvalio.smarterspro.model.PasswordDBModel
import com.galvalio.smarterspro.utils.AppConst
import com.galvalio.smarterspro.utils.Common

/**
 * The parental control panel: turns the lock on and off and changes the PIN of this user. The
 * dashboard reads both when the user returns to it (AppConst.needToCheckAdultBlockStatus).
 */
class ParentalControlFragment : Fragment() {
    private var tvParentalLock: TextView? = null
    private var tvChangePin: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_parental_control, container, false)
        tvParentalLock = view.findViewById(R.id.tv_parental_lock)
        tvChangePin = view.findViewById(R.id.tv_change_pin)
        showLockStatus()
        tvParentalLock?.setOnClickListener {
            // With no stored record there is no PIN yet, so the first press asks for one instead
            // of toggling. Saving that new record turns the lock on.
            val password = currentPassword()
            if (password == null) {
                showChangePinDialog()
                return@setOnClickListener
            }
            // Any status other than exactly "true", including null, counts as off, so the record
            // is set to "true".
            password.passwordStatus = if (password.passwordStatus == "true") "false" else "true"
            savePassword(password)
        }
        tvChangePin?.setOnClickListener { showChangePinDialog() }
        return view
    }

    fun requestFocusFirstItem() {
        tvParentalLock?.requestFocus()
    }

    /**
     * Only the first record for this user is used. A null handler and an empty list both give
     * null, which the callers read as "no PIN set".
     */
    private fun currentPassword(): PasswordDBModel? {
        val activity = context as SettingsActivity
        return activity.liveStreamDBHandler?.getAllPassword(Common.getUserID(activity))?.firstOrNull()
    }

    private fun showLockStatus() {
        // A null record, a null status or any value other than "true" shows Off.
        tvParentalLock?.text = if (currentPassword()?.passwordStatus == "true") "Parental Lock: On" else "Parental Lock: Off"
    }

    private fun savePassword(password: PasswordDBModel) {
        val activity = context as SettingsActivity
        activity.liveStreamDBHandler?.addParentalPassword(password)
        // The boolean in the preferences follows the record's status string; for example, status
        // "false" writes false.
        activity.sharedPrefs?.edit()?.putBoolean(AppConst.BLOCK_ADULT_CONTENT, password.passwordStatus == "true")?.apply()
        AppConst.needToCheckAdultBlockStatus = true
        showLockStatus()
    }

    private fun showChangePinDialog() {
        val activity = context as SettingsActivity
        val password = currentPassword()
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.custom_layout_update_parental_pin)
        val etOldPin = dialog.findViewById<EditText>(R.id.et_old_pin)
        val etNewPin = dialog.findViewById<EditText>(R.id.et_new_pin)
        val etConfirmPin = dialog.findViewById<EditText>(R.id.et_confirm_pin)
        // Without a record there is no old PIN to check, so its field is hidden, and the checks
        // below skip it whenever password is null.
        if (password == null) etOldPin.visibility = View.GONE
        dialog.findViewById<View>(R.id.btn_save).setOnClickListener {
            val oldPin = etOldPin.text.toString()
            val newPin = etNewPin.text.toString()
            val confirmPin = etConfirmPin.text.toString()
            // The checks run in order, and only the first failing one shows a message: lengths
            // first, then the old PIN, then whether the two new PINs match. Length is only a
            // minimum of four, so a new PIN "12345" confirmed as "12345" passes.
            when {
                (password != null && oldPin.length < 4) || newPin.length < 4 || confirmPin.length < 4 ->
                    Toast.makeText(activity, "Please fill all fields", Toast.LENGTH_SHORT).show()
                password != null && oldPin != password.userPassword ->
                    Toast.makeText(activity, "Incorrect Pin", Toast.LENGTH_SHORT).show()
                newPin != confirmPin ->
                    Toast.makeText(activity, "New Pin Code and Confirm Pin Code did not match", Toast.LENGTH_SHORT).show()
                else -> {
                    // A new record gets the stored username (empty when unset), the user id and
                    // status "true", so setting the first PIN also switches the lock on. An
                    // existing record keeps its current status and only its PIN changes.
                    val model = password ?: PasswordDBModel().apply {
                        userDetail = activity.sharedPrefs?.getString(AppConst.LOGIN_PREF_USERNAME, "")
                        userId = Common.getUserID(activity)
                        passwordStatus = "true"
                    }
                    model.userPassword = newPin
                    savePassword(model)
                    activity.hideDialogShadow()
                    dialog.dismiss()
                }
            }
        }
        // The shadow is shown before the dialog opens, and the dismiss listener hides it, so it
        // also goes away when the dialog is closed without saving.
        activity.showDialogShadow()
        dialog.setOnDismissListener { activity.hideDialogShadow() }
        dialog.show()
    }
}
