/*
 * Returns true for every back-key event, both down and up, so the dialog treats back as handled
 * and ignores it; other keys pass through.
 */
package com.galvalio.smarterspro.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.jetbrains.annotations.Nullable;

public final class ExitDialogBackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
