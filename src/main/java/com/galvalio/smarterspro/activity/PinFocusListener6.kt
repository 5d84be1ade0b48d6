/*
 * Edit-text listener for PIN field et6: callback does nothing, and backPressed moves focus to et7.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFocusListener6(private val pin: CustomDialogSetupParentalPin) : MyCustomEditText.MyEditTextListener {

    override fun callback() {

    }

    /**
     * Focus moves only when et6 holds exactly one character; an empty field keeps focus.
     */
    override fun backPressed() {
        if (pin.et6.text.toString().length == 1) {
            pin.et7.requestFocus()
        }
    }

}
