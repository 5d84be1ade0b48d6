/*
 * Swallows every Back key event for the dialog it is attached to, while letting all other keys
 * fall through unhandled.
 */
package com.galvalio.smarterspro.activity

import android.content.DialogInterface
import android.view.KeyEvent

class RefreshDialogKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
