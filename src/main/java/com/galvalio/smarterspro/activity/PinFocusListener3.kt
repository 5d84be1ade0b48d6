/*
 * Edit-text listener for PIN field et3: callback does nothing, and backPressed moves focus to et4.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFocusListener3(private val pin: CustomDialogSetupParentalPin) : MyCustomEditText.MyEditTextListener {

    override fun callback() {

    }

    /**
     * Focus moves only when et3 holds exactly one character; an empty field keeps focus.
     */
    override fun backPressed() {
        if (pin.et3.text.toString().length == 1) {
            pin.et4.requestFocus()
        }
    }

}
