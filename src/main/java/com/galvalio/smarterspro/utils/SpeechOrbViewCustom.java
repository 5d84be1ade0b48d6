/*
 * Shows the search page's voice orb and pulses it: play starts an endlessly repeating animation
 * and stop clears it. The repeat mode comes from XML once, at construction, and each play reuses
 * it.
 */
package com.galvalio.smarterspro.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.galvalio.smarterspro.R;

/**
 * The search page's voice orb: play pulses it while the recognizer listens, stop ends the pulse.
 */
public class SpeechOrbViewCustom extends FrameLayout {

    /**
     * Read from the SpeechOrbView_repeatMode attribute, with Animation.REVERSE as the default.
     */
    private final int repeatMode;
    /**
     * Tracks the last play or stop call, not whether the view is shown.
     */
    private boolean playing;

    public SpeechOrbViewCustom(Context context) {
        this(context, null);
    }

    public SpeechOrbViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is attached to this view itself.
        LayoutInflater.from(context).inflate(R.layout.speech_orb_view, this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpeechOrbView);
        repeatMode = a.getInt(R.styleable.SpeechOrbView_repeatMode, Animation.REVERSE);
        // The TypedArray is recycled as soon as the one value has been read.
        a.recycle();
    }

    public void play() {
        // A fresh animation is loaded on each call, so calling play twice replaces the running
        // pulse.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.speech_orb_view_anim);
        animation.setRepeatMode(repeatMode);
        // Repeats until stop or another startAnimation replaces it.
        animation.setRepeatCount(Animation.INFINITE);
        startAnimation(animation);
        playing = true;
    }

    public void stop() {
        clearAnimation();
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
