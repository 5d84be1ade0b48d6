/*
 * Consumes every back-key event for the progress loader, so back never closes it; all other keys
 * go on to the dialog.
 */
package com.galvalio.smarterspro.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.jetbrains.annotations.Nullable;

public final class ProgressLoaderBackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
