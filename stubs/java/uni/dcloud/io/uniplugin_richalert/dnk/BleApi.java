// Stand-in for the Dnake BLE door-unlock device API: no Dnake reader is in range here, so each unlock reports a failure code.
package uni.dcloud.io.uniplugin_richalert.dnk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BleApi {

    /** Not started: start(Activity) was not called. */
    public static final int RESULT_NOT_STARTED = -1;
    /** None of the devices was found. */
    public static final int RESULT_NOT_FOUND = -5;

    public static class BleDevice {
        public String mac;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Activity activity;

    public void start(Activity activity) {
        this.activity = activity;
    }

    public void unlock(List<BleDevice> devices) {
        final int code = activity == null ? RESULT_NOT_STARTED : RESULT_NOT_FOUND;
        handler.post(new Runnable() {
            @Override
            public void run() {
                onGattResult(code);
            }
        });
    }

    /** Result of an unlock: 0 or 1 opened, a negative code failed. */
    public void onGattResult(int code) {
    }
}
