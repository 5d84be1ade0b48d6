/*
 * Reports Back key events, down and up, as handled so the dialog's default Back handling never
 * runs; other keys return false.
 */
package com.galvalio.smarterspro.activity

import android.content.DialogInterface
import android.view.KeyEvent

class ParentalPinDialogKeyListener : DialogInterface.OnKeyListener{

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
