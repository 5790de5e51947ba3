/*
 * Builds one participant tile for an audio call by inflating a layout into this RelativeLayout. It
 * caches the avatar, name, audio indicator and shade views in public fields. Callers then update
 * the tile through setters: the user id becomes the visible name, a bitmap fills the avatar, and
 * the volume toggles the indicator. Every method times itself through Metrics.
 */
package com.soldalio.naren.trtc.trtccalling.ui.audiocall.audiolayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldalio.naren.R;

import app.util.perf.Metrics;

/**
 * Audio call user item: avatar, name and audio input indicator.
 */

public class TRTCAudioLayout extends RelativeLayout {

    /**
     * Filled by initView from the inflated layout, like the other view fields below.
     */
    public ImageView            avatarImage;
    public TextView             nameText;
    public String               userId;
    public FrameLayout          shadeLayout;
    public ImageView            audioInputIcon;

    /**
     * Delegates to the two-argument constructor, so the same Metrics key is recorded twice: once
     * for the full build and once for the near-zero time spent here.
     */
    public TRTCAudioLayout(Context context) {
        this(context, null);
        final long start = System.currentTimeMillis();
        Metrics.recordDuration("com.soldalio.naren.trtc.trtccalling.ui.audiocall.audiolayout.TRTCAudioLayout.<init>", System.currentTimeMillis() - start);
    }

    public TRTCAudioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final long start = System.currentTimeMillis();
        // Inflation must come before initView, because findViewById only finds children once the
        // layout is attached to this view.
        inflate(context, R.layout.trtccalling_audiocall_item_user_layout, this);
        initView();
        Metrics.recordDuration("com.soldalio.naren.trtc.trtccalling.ui.audiocall.audiolayout.TRTCAudioLayout.<init>", System.currentTimeMillis() - start);
    }


    private void initView() {
        final long start = System.currentTimeMillis();
        avatarImage = findViewById(R.id.img_head);
        nameText = findViewById(R.id.tv_name);
        audioInputIcon = findViewById(R.id.iv_audio_input);
        shadeLayout = findViewById(R.id.fl_shade);
        Metrics.recordDuration("com.soldalio.naren.trtc.trtccalling.ui.audiocall.audiolayout.TRTCAudioLayout.initView", System.currentTimeMillis() - start);
    }

    public ImageView getImageView() {
        final long start = System.currentTimeMillis();
        ImageView result = avatarImage;
        Metrics.recordDuration("com.soldalio.naren.trtc.trtccalling.ui.audiocall.audiolayout.TRTCAudioLayout.getImageView", System.currentTimeMillis() - start);
        return result;
    }

    public void setAudioVolume(int volume) {
        final long start = System.currentTimeMillis();
        // The threshold is strict: a volume of 11 shows the icon, while 10 or below hides it with
        // GONE so it takes no space.
        audioInputIcon.setVisibility(volume > 10 ? VISIBLE : GONE);
        Metrics.recordDuration("com.soldalio.naren.trtc.trtccalling.ui.audiocall.audiolayout.TRTCAudioLayout.setAudioVolume", System.currentTimeMillis() - start);
    }

    public void setBitmap(Bitmap bitmap) {
        final long start = System.currentTimeMillis();
        avatarImage.setImageBitmap(bitmap);
        Metrics.recordDuration("com.soldalio.naren.trtc.trtccalling.ui.audiocall.audiolayout.TRTCAudioLayout.setBitmap", System.currentTimeMillis() - start);
    }

    public void setUserId(String userId) {
        final long start = System.currentTimeMillis();
        this.userId = userId;
        // The name label shows the raw user id, with no lookup of a display name.
        nameText.setText(this.userId);
        Metrics.recordDuration("com.soldalio.naren.trtc.trtccalling.ui.audiocall.audiolayout.TRTCAudioLayout.setUserId", System.currentTimeMillis() - start);
    }
}
