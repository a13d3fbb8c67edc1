// Stand-in for QSVideoPlayer's listener of mode, state and view events.
package org.song.videoplayer;

public interface PlayListener {
    void onMode(int mode);

    void onStatus(int status);

    void onEvent(int what, Integer... extra);
}
