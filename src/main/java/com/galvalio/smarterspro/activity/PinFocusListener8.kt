/*
 * Edit-text listener for the last PIN field, et8: callback does nothing, and backPressed moves
 * focus to the save button.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFocusListener8(private val pin: CustomDialogSetupParentalPin) : MyCustomEditText.MyEditTextListener {

    override fun callback() {

    }

    /**
     * Focus moves to btnSave only when et8 holds exactly one character; otherwise it stays on et8.
     */
    override fun backPressed() {
        if (pin.et8.text.toString().length == 1) {
            pin.btnSave.requestFocus()
        }
    }

}
