package com.galvalio.smarterspro.fragment

import com.galvalio.smarterspro.utils.MyCustomEditText

/**
 * Back in field fieldNo (1 to 4) of HomeFragment's parental PIN dialog: the first press moves focus
 * to the next field (Save after the fourth) when this one holds a digit, a second press closes the
 * dialog. The same as the search adapter's PinFieldListener1-4.
 */
class CustomDialogEditListener(private val dialog: HomeFragment.CustomDialogAskParentalPin, private val fieldNo: Int) :
    MyCustomEditText.MyEditTextListener {
    var backPress = 0
    var shouldCloseDialog = false

    override fun backPressed() {
        if (backPress <= 0 && !shouldCloseDialog) {
            backPress++
            shouldCloseDialog = true
            val fields = listOf(dialog.et1, dialog.et2, dialog.et3, dialog.et4)
            // fieldNo is 1-based and fields 0-based: for fieldNo 2 this checks et2 at index 1 and
            // focuses et3 at index 2.
            if (fields[fieldNo - 1].text.toString().length == 1) {
                if (fieldNo < 4) fields[fieldNo].requestFocus() else dialog.btnSave.requestFocus()
            }
        } else {
            backPress = 0
            shouldCloseDialog = false
            dialog.dismiss()
        }
    }

    /**
     * Resets both flags, so the next back press counts as a first press again.
     */
    override fun callback() {
        backPress = 0
        shouldCloseDialog = false
    }
}
