/*
 * Edit-text listener for PIN field et7: callback does nothing, and backPressed moves focus to et8.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFocusListener7(private val pin: CustomDialogSetupParentalPin) : MyCustomEditText.MyEditTextListener {

    override fun callback() {

    }

    /**
     * Focus moves only when et7 holds exactly one character; an empty field keeps focus.
     */
    override fun backPressed() {
        if (pin.et7.text.toString().length == 1) {
            pin.et8.requestFocus()
        }
    }

}
