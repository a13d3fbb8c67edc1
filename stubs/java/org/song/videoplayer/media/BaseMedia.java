// Stand-in for QSVideoPlayer's decoder layer: one player behind a common interface.
package org.song.videoplayer.media;

import android.content.Context;
import android.view.SurfaceHolder;

public abstract class BaseMedia {
    /** What the decoder reports to the video view. */
    public interface Callback {
        void onPrepared(BaseMedia media);

        void onCompletion(BaseMedia media);

        void onError(BaseMedia media, int what, int extra);
    }

    protected final Callback callback;

    public BaseMedia(Callback callback) {
        this.callback = callback;
    }

    /** Starts preparing url; false when the source cannot be opened. */
    public abstract boolean doPrepare(Context context, String url);

    public abstract void doPlay();

    public abstract void doPause();

    public abstract void seekTo(int position);

    public abstract int getCurrentPosition();

    public abstract boolean isPlaying();

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void release();
}
