package com.galvalio.smarterspro.adapter

import com.galvalio.smarterspro.utils.MyCustomEditText

class PinFieldListener4(private val dialog: MasterSearchAdapter.CustomDialogAskParentalPin) : MyCustomEditText.MyEditTextListener {
    var backPress = 0
    var shouldCloseDialog = false

    // First back press moves focus to the save button, a second one closes the dialog.
    override fun backPressed() {
        // Both flags are set and cleared together, so this branch runs only on the first press
        // after construction or after callback().
        if (backPress <= 0 && !shouldCloseDialog) {
            backPress++
            shouldCloseDialog = true
            // Focus moves only when the last field holds exactly one character. An empty field
            // keeps focus, but the press still counts.
            if (dialog.et4.text.toString().length == 1) dialog.btnSave.requestFocus()
        } else {
            backPress = 0
            shouldCloseDialog = false
            dialog.dismiss()
        }
    }

    /**
     * Resets the press state, so the next back press is treated as the first again.
     */
    override fun callback() {
        backPress = 0
        shouldCloseDialog = false
    }
}
