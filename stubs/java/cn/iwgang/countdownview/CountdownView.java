// Stand-in for CountdownView: a TextView showing the time left as HH:mm:ss, ticking with a Handler.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

public class CountdownView extends AppCompatTextView {
    private static final long INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
            show(left);
            if (left > 0) {
                handler.postDelayed(this, Math.min(INTERVAL, left));
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        show(0);
    }

    /** Counts down from millis milliseconds to zero. */
    public void start(long millis) {
        handler.removeCallbacks(tick);
        endAt = SystemClock.elapsedRealtime() + Math.max(0, millis);
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        // Always shows hours, minutes and seconds; the library's CountdownView is a custom-drawn
        // view that can also show days and milliseconds depending on its attributes.
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
