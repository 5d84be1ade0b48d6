/*
 * Edit-text listener for PIN field et2: callback does nothing, and backPressed moves focus to et3.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFocusListener2(private val pin: CustomDialogSetupParentalPin) : MyCustomEditText.MyEditTextListener {

    override fun callback() {

    }

    /**
     * Focus moves only when et2 holds exactly one character; an empty field keeps focus.
     */
    override fun backPressed() {
        if (pin.et2.text.toString().length == 1) {
            pin.et3.requestFocus()
        }
    }

}
