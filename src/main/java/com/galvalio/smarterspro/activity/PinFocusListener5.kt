/*
 * Edit-text listener for PIN field et5: callback does nothing, and backPressed moves focus to et6.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFocusListener5(private val pin: CustomDialogSetupParentalPin) : MyCustomEditText.MyEditTextListener {

    override fun callback() {

    }

    /**
     * Focus moves only when et5 holds exactly one character; an empty field keeps focus.
     */
    override fun backPressed() {
        if (pin.et5.text.toString().length == 1) {
            pin.et6.requestFocus()
        }
    }

}
