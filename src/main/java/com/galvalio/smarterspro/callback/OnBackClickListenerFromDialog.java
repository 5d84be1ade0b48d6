package com.galvalio.smarterspro.callback;

/** Told which button of a confirmation dialog was pressed. */
public interface OnBackClickListenerFromDialog {
    /**
     * Called for the confirming button; the cancelling button calls the other method.
     */
    void onPositiveButtonClickedFromDialog();

    void onCancelButtonClickedFromDialog();
}
