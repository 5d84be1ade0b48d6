/*
 * Opens a stream passed in through intent extras and plays it full screen with its title on top.
 * onCreate reads the server, username and password from the login preferences and joins them with
 * the stream kind, id and extension into one URL. It then builds the layout in code and hands that
 * URL to Android's VideoView.
 */
package com.galvalio.smarterspro.player;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.galvalio.smarterspro.utils.AppConst;
import com.galvalio.smarterspro.utils.Common;

/**
 * Stand-in for the app's native video player (a renderer that is not rebuilt here): it takes the
 * extras Common sends, builds the stream URL from the login preferences
 * (server/movie|series/username/password/id.extension), shows the title and plays the URL in
 * Android's VideoView.
 */
public class SmartersPlayer extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences loginPreferences = getSharedPreferences(AppConst.LOGIN_SHARED_PREFERENCE, MODE_PRIVATE);
        // Whatever Common.getFormattedUrl returns is joined below with no separator added between
        // it and the kind.
        String server = Common.getFormattedUrl(loginPreferences.getString(AppConst.LOGIN_PREF_SERVER_URL_MAG, ""));
        // Only the exact extra "series" picks the series path; null or any other value falls back
        // to "movie".
        String kind = "series".equals(getIntent().getStringExtra("type")) ? "series" : "movie";
        String streamUrl = server + kind + "/" + loginPreferences.getString(AppConst.LOGIN_PREF_USERNAME, "") + "/"
                + loginPreferences.getString(AppConst.LOGIN_PREF_PASSWORD, "") + "/"
                + getIntent().getIntExtra("OPENED_STREAM_ID", 0) + "." + getIntent().getStringExtra("CONTAINER_EXTENSION");

        // FrameLayout draws its children in the order they are added, so the title added after the
        // video sits on top of it.
        FrameLayout root = new FrameLayout(this);
        VideoView videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("VIDEO_TITLE"));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setPadding(32, 32, 32, 32);
        root.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        setContentView(root);

        // VideoView begins playback once the URI has been prepared, so start can be called right
        // after the URI is set.
        videoView.setVideoURI(Uri.parse(streamUrl));
        videoView.start();
    }
}
