// Stand-in for QSVideoPlayer's DemoQSVideoView: a cover image over a video surface played by a BaseMedia decoder, with title, definition switch and fullscreen toggle.
package org.song.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.song.videoplayer.media.AndroidMedia;
import org.song.videoplayer.media.BaseMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DemoQSVideoView extends FrameLayout implements BaseMedia.Callback, SurfaceHolder.Callback {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_AUTO_COMPLETE = 5;
    public static final int STATE_ERROR = 6;

    public static final int MODE_WINDOW_FULLSCREEN = 100;
    public static final int MODE_WINDOW_NORMAL = 101;
    public static final int MODE_WINDOW_FLOAT_SYS = 102;

    /** extra[0]: 0 controls shown, 1 controls hidden. */
    public static final int EVENT_CONTROL_VIEW = 1001;

    /** Fullscreen orientation hint of the original player; kept as set. */
    public int enterFullMode;
    /** Whether gestures work in window mode; kept as set. */
    public boolean isWindowGesture;

    private final SurfaceView surfaceView;
    private final ImageView coverImageView;
    private final View fullscreenButton;
    private final TextView titleView;
    private final TextView definitionView;
    private int current;
    private final List<QSVideo> videos = new ArrayList<>();
    private Class<? extends BaseMedia> decodeMediaClass = AndroidMedia.class;
    private BaseMedia media;
    private PlayListener playListener;
    private SurfaceHolder surfaceHolder;
    private int currentState = STATE_NORMAL;
    private int currentMode = MODE_WINDOW_NORMAL;
    private int pendingSeek;
    private boolean controlsShown = true;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public DemoQSVideoView(Context context) {
        this(context, null);
    }

    public DemoQSVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemoQSVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView full = new TextView(context);
        full.setText("\u26F6");
        full.setTextColor(Color.WHITE);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        full.setPadding(pad, pad, pad, pad);
        full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentMode == MODE_WINDOW_FULLSCREEN) {
                    quitWindowFullscreen();
                } else {
                    enterWindowFullscreen();
                }
            }
        });
        fullscreenButton = full;
        addView(full, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        definitionView = new TextView(context);
        definitionView.setTextColor(Color.WHITE);
        definitionView.setPadding(pad, pad, pad, pad);
        definitionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchDefinition();
            }
        });
        addView(definitionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In QSVideoPlayer's DemoQSVideoView a tap only shows or hides the controls and a
                // separate button plays or pauses; here one tap does both.
                if (currentState == STATE_PLAYING) {
                    pause();
                } else {
                    play();
                }
                controlsShown = !controlsShown;
                fullscreenButton.setVisibility(controlsShown ? VISIBLE : GONE);
                event(EVENT_CONTROL_VIEW, controlsShown ? 0 : 1);
            }
        });
    }

    public ImageView getCoverImageView() {
        return coverImageView;
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public void setDecodeMedia(Class<? extends BaseMedia> decodeMedia) {
        this.decodeMediaClass = decodeMedia;
    }

    /** The sources to play, one per definition; the first one is played. */
    public void setUp(QSVideo... videos) {
        release();
        this.videos.clear();
        this.videos.addAll(Arrays.asList(videos));
        current = 0;
        showLabels();
    }

    /** Moves to the next definition, going on from the same position and playing if it was. */
    private void switchDefinition() {
        if (videos.size() < 2) {
            return;
        }
        boolean playing = currentState == STATE_PLAYING || currentState == STATE_PREPARING;
        int position = getPosition();
        release();
        current = (current + 1) % videos.size();
        pendingSeek = position;
        showLabels();
        if (playing) {
            prepare();
        }
    }

    private void showLabels() {
        QSVideo video = videos.isEmpty() ? null : videos.get(current);
        titleView.setText(video == null ? null : video.title());
        definitionView.setText(video == null ? null : video.definition());
    }

    /** The original caches streams through a local proxy; here playback always streams. */
    public void openCache() {
    }

    public void play() {
        switch (currentState) {
            case STATE_PAUSE:
            case STATE_PREPARED:
                media.doPlay();
                setState(STATE_PLAYING);
                break;
            case STATE_PLAYING:
            case STATE_PREPARING:
                break;
            default:
                prepare();
        }
    }

    private void prepare() {
        if (videos.isEmpty()) {
            return;
        }
        releaseMedia();
        try {
            media = decodeMediaClass.getConstructor(BaseMedia.Callback.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create decoder " + decodeMediaClass, e);
        }
        setState(STATE_PREPARING);
        if (!media.doPrepare(getContext(), videos.get(current).url())) {
            setState(STATE_ERROR);
        }
    }

    public void pause() {
        if (currentState == STATE_PLAYING) {
            media.doPause();
            setState(STATE_PAUSE);
        }
    }

    public void seekTo(int position) {
        if (media != null && (currentState == STATE_PREPARED || currentState == STATE_PLAYING || currentState == STATE_PAUSE)) {
            media.seekTo(position);
        } else {
            pendingSeek = position;
        }
    }

    public int getPosition() {
        if (media != null && (currentState == STATE_PLAYING || currentState == STATE_PAUSE || currentState == STATE_PREPARED)) {
            return media.getCurrentPosition();
        }
        return pendingSeek;
    }

    public int getCurrentState() {
        return currentState;
    }

    public boolean isPlaying() {
        return currentState == STATE_PLAYING && media != null && media.isPlaying();
    }

    public void release() {
        releaseMedia();
        setState(STATE_NORMAL);
    }

    private void releaseMedia() {
        if (media != null) {
            media.release();
            media = null;
        }
    }

    /** Back leaves fullscreen first; false when there is nothing to leave. */
    public boolean onBackPressed() {
        if (currentMode == MODE_WINDOW_FULLSCREEN) {
            quitWindowFullscreen();
            return true;
        }
        return false;
    }

    public boolean isSystemFloatMode() {
        return currentMode == MODE_WINDOW_FLOAT_SYS;
    }

    /** Floating windows are not offered here, so there is never one to close. */
    public void quitWindowFloat() {
        if (currentMode == MODE_WINDOW_FLOAT_SYS) {
            setMode(MODE_WINDOW_NORMAL);
        }
    }

    private void enterWindowFullscreen() {
        Activity activity = findActivity(getContext());
        if (activity == null || !(getParent() instanceof ViewGroup) || currentMode == MODE_WINDOW_FULLSCREEN) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setMode(MODE_WINDOW_FULLSCREEN);
    }

    public void quitWindowFullscreen() {
        if (currentMode != MODE_WINDOW_FULLSCREEN) {
            return;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        Activity activity = findActivity(getContext());
        if (activity != null) {
            Util.CLEAR_FULL(activity);
        }
        setMode(MODE_WINDOW_NORMAL);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void setState(int state) {
        if (currentState == state) {
            return;
        }
        currentState = state;
        coverImageView.setVisibility(state == STATE_PLAYING || state == STATE_PAUSE ? GONE : VISIBLE);
        if (playListener != null) {
            playListener.onStatus(state);
        }
    }

    private void setMode(int mode) {
        currentMode = mode;
        if (playListener != null) {
            playListener.onMode(mode);
        }
    }

    private void event(int what, Integer... extra) {
        if (playListener != null) {
            playListener.onEvent(what, extra);
        }
    }

    @Override
    public void onPrepared(BaseMedia media) {
        if (media != this.media) {
            return;
        }
        setState(STATE_PREPARED);
        if (surfaceHolder != null) {
            media.setDisplay(surfaceHolder);
        }
        if (pendingSeek > 0) {
            media.seekTo(pendingSeek);
            pendingSeek = 0;
        }
        media.doPlay();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(BaseMedia media) {
        if (media == this.media) {
            setState(STATE_AUTO_COMPLETE);
        }
    }

    @Override
    public void onError(BaseMedia media, int what, int extra) {
        if (media == this.media) {
            releaseMedia();
            setState(STATE_ERROR);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (media != null) {
            media.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (media != null) {
            media.setDisplay(null);
        }
    }
}
