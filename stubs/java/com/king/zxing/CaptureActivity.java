// Stand-in for ZXingLite's CaptureActivity: a shell without camera that returns a scan in the "SCAN_RESULT" extra.
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {
    public static final String KEY_RESULT = "SCAN_RESULT";

    private CaptureHelper captureHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        captureHelper = new CaptureHelper();
    }

    /**
     * 0 here, so no layout or camera view is set; ZXingLite returns its own capture layout.
     */
    public int getLayoutId() {
        return 0;
    }

    public CaptureHelper getCaptureHelper() {
        return captureHelper;
    }

    /** A decoded code: hands it back to the caller and closes. */
    public boolean onResultCallback(String result) {
        Intent intent = new Intent();
        intent.putExtra(KEY_RESULT, result);
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }
}
