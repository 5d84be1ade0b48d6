/*
 * Edit-text listener for PIN field et4: callback does nothing, and backPressed moves focus to et5.
 */
package com.galvalio.smarterspro.activity

import com.galvalio.smarterspro.activity.DashboardTVActivity.CustomDialogSetupParentalPin
import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFocusListener4(private val pin: CustomDialogSetupParentalPin) : MyCustomEditText.MyEditTextListener {

    override fun callback() {

    }

    /**
     * Focus moves only when et4 holds exactly one character; an empty field keeps focus.
     */
    override fun backPressed() {
        if (pin.et4.text.toString().length == 1) {
            pin.et5.requestFocus()
        }
    }

}
