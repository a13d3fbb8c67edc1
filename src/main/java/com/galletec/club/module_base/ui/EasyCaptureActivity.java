/*
 * Provides a QR-only scanning screen built on a zxing CaptureActivity. onCreate sets the status
 * bar and title, configures the capture helper, requests the camera and storage permissions, and
 * wires the right header button to a gallery picker. When an image is picked, onActivityResult
 * hands the picker's intent back to the caller, tagged with a marker extra, and closes the screen.
 */
package com.galletec.club.module_base.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galletec.club.module_base.R;
import com.galletec.club.module_base.config.Api;
import com.galletec.club.module_base.util.CheckUtils;
import com.galletec.club.module_base.util.StatusBarUtils;
import com.galletec.club.module_base.util.cusinterface.PermissionsCallBack;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.camera.FrontLightMode;

/**
 * 描述：默认的扫码界面
 */
public class EasyCaptureActivity extends CaptureActivity {
    @Override
    public int getLayoutId() {
        // The layout must provide toolbar, tvTitle, ivRight and ivLeft, because onCreate and
        // onClick look these views up by id.
        return R.layout.easy_capture_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.immersiveStatusBar(EasyCaptureActivity.this, (Toolbar) findViewById(R.id.toolbar), 0.2f);

        TextView textView = (TextView) findViewById(R.id.tvTitle);
        TextView ivRight = (TextView) findViewById(R.id.ivRight);
        textView.setText("二维码扫描");

//        CaptureHelper的使用
        getCaptureHelper()
                //设置需要识别的码制，默认值为{@link DecodeFormatManager.ALL_FORMATS}
                .decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
                //播放蜂鸣声
                .playBeep(true)
                //启用震动
                .vibrate(true)
                //设置全屏识别
                .fullScreenScan(true)
                //设置前置灯光模式
                .frontLightMode(FrontLightMode.AUTO)
                //设置应开启前置灯的照度值
                .tooDarkLux(60f)
                //设置应关闭前置灯的照度值
                .brightEnoughLux(100f)
                //设置是否支持条码颜色反选，默认值：false
                .supportLuminanceInvert(true);

        //权限
        initPermissions();

        // ivRight is a TextView used as a button. Tapping it swaps camera scanning for choosing a
        // saved image.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is reported to the GrowingIO analytics SDK first, and then handled.
                VdsAgent.onClick(this, v);
                startPhotoCode();
            }
        });
    }

    /**
     * 相册扫码
     */
    private void startPhotoCode() {
        Intent intentImage = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentImage, Api.ACTIVE_REQUEST.REQUEST_CODE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A cancelled pick or an unrelated request code leaves the scanner open and running.
            if (data != null && requestCode == Api.ACTIVE_REQUEST.REQUEST_CODE_PHOTO) {
                // The marker lets the caller tell a gallery pick from a camera scan. The chosen
                // image is only the intent's data URI and is not decoded here.
                data.putExtra("SCAN_CAMERA_ID","scan_img");
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * 权限
     */
    public void initPermissions() {
        String[] permissions = {Manifest.permission.CAMERA ,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        CheckUtils.requestCusPermissions(EasyCaptureActivity.this, permissions, new PermissionsCallBack() {

            @Override
            public void callBack(String str, Boolean first,Boolean second) {
                // Denied permissions and those needing a rationale are only logged, and nothing
                // here stops the scanner from starting.
                if (!first) {
                    Log.i("###@@@@@拒绝的权限：" ,str);
                }
                if (second){
                    Log.i("###@@@@@需要申请的理由的权限：" ,str);
                }
            }

            @Override
            public void callBack(Boolean first) {

            }


        });
    }

    /**
     * Tapping the left header view ivLeft takes the same back navigation as the system back key.
     */
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.ivLeft) {
            onBackPressed();
        }

    }

}
