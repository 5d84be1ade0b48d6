/*
 * Edit-text listener for PIN field et1: callback does nothing, and backPressed moves focus to et2.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFocusListener1(private val pin: CustomDialogSetupParentalPin) : MyCustomEditText.MyEditTextListener {

    override fun callback() {

    }

    /**
     * Focus moves only when et1 holds exactly one character; an empty field keeps focus.
     */
    override fun backPressed() {
        if (pin.et1.text.toString().length == 1) {
            pin.et2.requestFocus()
        }
    }

}
