package com.galvalio.smarterspro.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * A one-digit PIN field. Back, seen before the keyboard takes it, goes to the listener's
 * backPressed (the dialogs move to the next field there); any change of the text goes to callback.
 */
public class MyCustomEditText extends EditText {

    public interface MyEditTextListener {
        void callback();

        void backPressed();
    }

    private MyEditTextListener listener;

    public MyCustomEditText(Context context) {
        super(context);
    }

    public MyCustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(MyEditTextListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // With a listener set, both events of Back are consumed, so the keyboard does not take it,
        // and backPressed runs on the up event only, once per press. Without a listener, the
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                listener.backPressed();
            }
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This also runs for setText and during construction, before any listener is set.
        if (listener != null) {
            listener.callback();
        }
    }
}
