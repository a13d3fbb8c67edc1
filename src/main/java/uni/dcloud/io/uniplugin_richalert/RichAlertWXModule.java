/*
 * Exposes Bluetooth door opening and a configurable alert dialog to Weex JavaScript through
 * @JSMethod calls that run on the UI thread. initBluetooth sets up JsBleClient and starts the
 * BleApi controller. openBluetooth then sends an unlock in one of two ways: through that
 * controller using MAC addresses when flag is "D", or otherwise through JsBleClient using a key, a
 * card number and a scan. openDoorClose closes the JsBleClient link and restarts the controller.
 * Each call stores its callback and a fresh result object in shared fields, and unlock outcomes
 * arrive later on listeners that write into those fields. show builds a RichAlert from JSON and
 * keeps it so dismiss or destroy can close it.
 */
package uni.dcloud.io.uniplugin_richalert;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXResourceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import js.ble.service.bluetooth.BluetoothOptions;
import js.ble.service.client.JsBleClient;
import js.ble.service.client.JsBleResultCallBack;
import js.ble.service.domain.CardModel;
import js.ble.service.domain.PersonModel;

import uni.dcloud.io.uniplugin_richalert.dnk.BleApi;
import uni.dcloud.io.uniplugin_richalert.tools.Utils;

public class RichAlertWXModule extends WXSDKEngine.DestroyableModule {


    /**
     * Fallback color for show when a contentColor or titleColor string is missing or cannot be
     * parsed.
     */
    public  static int defColor = Color.BLACK;
    /**
     * The dialog currently tracked by tracking, or null once it has been dismissed.
     */
    RichAlert alert;
    /**
     * JSON keys read by show; the title and title color keys come from RichAlert itself.
     */
    public String CONTENT = "content", CONTENT_COLOR = "contentColor",CONTENT_ALIGN = "contentAlign", POSITION = "position", BUTTONS = "buttons", CHECKBOX = "checkBox",TITLE_ALIGN = "titleAlign";
    /**
     * Latest callback stored by a JS call; BleControl answers through this field, so unlock
     * results go to whichever call stored it last.
     */
    public JSCallback jsCallback;
    /**
     * Reply object shared with the unlock listeners, which add to it before invoking the callback.
     */
    JSONObject result = null;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 100;
    /**
     * Permissions checked one by one by lacksPermission on devices below Android 6.0.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };
    /**
     * Target devices for the controller, rebuilt from dnkMac on each "D" unlock and cleared
     * whenever the controller is started.
     */
    private List<BleApi.BleDevice> mDeviceList = new ArrayList<>();
    private BluetoothAdapter mBtAdapter = null;

    //狄耐克
    private BleApi mControl = new BleControl();


    /**
     * 初始化蓝牙
     */
    @JSMethod(uiThread = true)
    public void initBluetooth(JSCallback jsCallback) {
        // Stored so BleControl, which reads the field, can report later unlock results.
        this.jsCallback = jsCallback;
        result = new JSONObject();
        // init is reported true only when the Weex context is an Activity, because both
        // JsBleClient.init and mControl.start need one.
        if (mWXSDKInstance.getContext() != null && mWXSDKInstance.getContext() instanceof Activity) {
            JsBleClient.init((Activity) mWXSDKInstance.getContext());
            result.put("init", true);
            mControl.start((Activity) mWXSDKInstance.getContext());
            mDeviceList.clear();
        } else {
            result.put("init", false);

        }
        // The permission check runs before the callback fires, so JS gets the init flag without
        // waiting for the user to answer any permission dialog.
        checkBluetoothPermission();
        jsCallback.invoke(result);
    }

    /**
     * 检查蓝牙是否开启
     */
    @JSMethod(uiThread = true)
    public void checkBluetooth(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
        boolean isOpen = Utils.ChikcBlue((Activity) mWXSDKInstance.getContext());
        result = new JSONObject();
        result.put("isOpen", isOpen);
        jsCallback.invoke(result);
    }


    /**
     * 关闭门禁蓝牙连接
     */
    @JSMethod(uiThread = true)
    public void openDoorClose(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
        // JsBleClient is closed, and the controller is then started again with an empty device
        // list, so a later "D" unlock begins from a fresh state.
        JsBleClient.close();
        if (mControl != null) {
            mControl.start((Activity) mWXSDKInstance.getContext());
            mDeviceList.clear();
        }
        result = new JSONObject();
        result.put("msg", "链接关闭");
        // The reply is sent right away and does not wait for the close to finish.
        jsCallback.invoke(result);
    }

    /**
     * 开门
     *
     * @param object     开门参数
     * @param jsCallback 结果回调
     */
    @JSMethod(uiThread = true)
    public void openBluetooth(JSONObject object, JSCallback jsCallback) {
        this.jsCallback = jsCallback;
        if (mWXSDKInstance.getContext() instanceof Activity) {
            result = new JSONObject();
            // Default code that stays in the reply until a listener overwrites resultCode.
            result.put("resultCode", 2000);
            //开门类型  D 为狄耐克，其余为捷顺
            String flag = object.getString("flag");
            if ("D".equals(flag)) {
                //狄耐克
                if (TextUtils.isEmpty(object.getString("dnkMac"))) {
                    Toast.makeText((Activity) mWXSDKInstance.getContext(), "开门参数异常，请联系物业管家", Toast.LENGTH_SHORT).show();
                    return;
                }
                mDeviceList.clear();
                // Example: "A1,B2" yields two devices with macs "A1" and "B2". split does not
                // trim, so "A1, B2" keeps the space in " B2", and a trailing comma adds no empty
                // entry.
                if (object.getString("dnkMac").contains(",")) {
                    List list = Arrays.asList(object.getString("dnkMac").split(","));
                    for (int i = 0; i < list.size(); i++) {
                        BleApi.BleDevice bleDevice = new BleApi.BleDevice();
                        bleDevice.mac = (String) list.get(i);
                        mDeviceList.add(bleDevice);
                    }
                } else {
                    BleApi.BleDevice bleDevice = new BleApi.BleDevice();
                    bleDevice.mac = object.getString("dnkMac");
                    mDeviceList.add(bleDevice);
                }
                // The outcome arrives asynchronously in BleControl.onGattResult.
                mControl.unlock(mDeviceList);


            } else {
                // getInteger returns an Integer, so a missing type unboxes null and throws before
                // any reply is sent.
                final int type = object.getInteger("type");
                final String key = object.getString("key");
                final String cardNo = object.getString("cardNo");
                // Only types 0 and 1 are handled; any other value shows "类型错误" and returns without
                // invoking the callback.
                if (type == 0 || type == 1) {
                    //type 1 为人员开门，type 0 为卡片开门
                    if (type == 1) {
                        try {
                            // If setBleInitData throws, the reply carries resultCode -1 and the
                            // method returns before scanning.
                            JsBleClient.setBleInitData(new PersonModel(key, cardNo));
                        } catch (Exception e) {
                            e.printStackTrace();
                            result.put("resultCode", -1);
                            result.put("msg", "开门失败，请稍后重试,开门异常");
                            jsCallback.invoke(result);
                            return;
                        }
                    } else {
                        try {
                            JsBleClient.setBleInitData(new CardModel(key, cardNo));
                        } catch (Exception e) {
                            e.printStackTrace();
                            result.put("resultCode", -1);
                            result.put("msg", "开门失败，请稍后重试,开门异常");
                            jsCallback.invoke(result);
                            return;
                        }

                    }
                    // The listener is registered before the scan starts. It reads the result field
                    // when it fires, so it fills whichever object the latest call stored there.
                    // Known codes get their own message, and any other code gets the generic
                    // failure text.
                    JsBleClient.setResultCallback(new JsBleResultCallBack() {
                        @Override
                        public void setResult(int code) {
                            result.put("resultCode", code);
                            result.put("type", "捷顺");
                            switch (code) {
                                case 1000:
                                    result.put("msg", "开门成功");
                                    jsCallback.invoke(result);
                                    break;
                                case 1001:
                                    result.put("msg", "开门失败，请稍后重试");
                                    jsCallback.invoke(result);
                                    break;
                                case 1005:
                                    result.put("msg", "开门超时，请重试");
                                    jsCallback.invoke(result);
                                    break;
                                case 2000:
                                    result.put("msg", "您手机蓝牙未开启,请先打开蓝牙");
                                    jsCallback.invoke(result);
                                    break;
                                case 1004:
                                    result.put("msg", "连接门禁失败，请重试");
                                    jsCallback.invoke(result);
                                    break;
                                case 2002:
                                    result.put("msg", "门已经开了,4秒后再试");
                                    jsCallback.invoke(result);
                                    break;
                                case 2001:
                                    result.put("msg", "蓝牙版本过低");
                                    jsCallback.invoke(result);
                                    break;
                                case 1002:
                                    result.put("msg", "没有权限，请联系物管中心");
                                    jsCallback.invoke(result);
                                    break;
                                case 1003:
                                    result.put("msg", "离门太远，请靠近需要开启的道闸或门禁");
                                    jsCallback.invoke(result);
                                    break;
                                default:
                                    result.put("msg", "开门失败，请重试");
                                    jsCallback.invoke(result);
                            }

                        }
                    });
                } else {
                    Toast.makeText((Activity) mWXSDKInstance.getContext(), "类型错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Scan, delay and timeout values and the number of reconnects are passed unchanged
                // to the library builder; their units are defined by BluetoothOptions.
                BluetoothOptions options = new BluetoothOptions.Builder()
                        .setScanTime(5000)
                        .setDelayTime(4000)
                        .setTimeOut(5000)
                        .setReConnectTimes(3)
                        .build();
                try {
                    // When startScan throws, the error is shown as a toast and also returned to JS
                    // as resultCode -1 with the exception message.
                    JsBleClient.startScan(options);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText((Activity) mWXSDKInstance.getContext(), "异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    result.put("resultCode", -1);
                    result.put("msg", "开门异常,异常信息：" + e.getMessage());
                    jsCallback.invoke(result);
                }
            }
        }
    }

    /**
     * 显示弹窗
     */
    @JSMethod(uiThread = true)
    public void show(JSONObject jsonObject, JSCallback jsCallback) {
        if (mWXSDKInstance.getContext() instanceof Activity) {
            String content = jsonObject.getString(CONTENT);
            // WXResourceUtils.getColor returns defColor when the string is null or not a valid
            // color.
            int contentColor = WXResourceUtils.getColor(jsonObject.getString(CONTENT_COLOR), defColor);

            String contentAlign = jsonObject.getString(CONTENT_ALIGN);
            String title = jsonObject.getString(RichAlert.TITLE);
            int titleColor = WXResourceUtils.getColor(jsonObject.getString(RichAlert.TITLE_COLOR), defColor);
            String titleAlign = jsonObject.getString(TITLE_ALIGN);
            String position = jsonObject.getString(POSITION);
            // Each part below is applied only when present or non-empty, so an empty JSON object
            // still shows a bare dialog.
            RichAlert a = new RichAlert(mWXSDKInstance.getContext());

            JSONArray buttons = jsonObject.getJSONArray(BUTTONS);
            JSONObject checkBox = jsonObject.getJSONObject(CHECKBOX);

            if (!TextUtils.isEmpty(title)) {
                a.setTitle(title, titleColor,titleAlign);
            }
            if (!TextUtils.isEmpty(content)) {
                a.setContent(content, contentColor,contentAlign, jsCallback);
            }
            if (checkBox != null) {
                a.setCheckBox(checkBox, jsCallback);
            }
            if (buttons != null) {
                a.setButtons(buttons, jsCallback);
            }
            if (!TextUtils.isEmpty(position)) {
                a.setPosition(position);
            }
            a.show();
            // Tracking begins after show(), so dismiss and destroy act on this newest dialog.
            tracking(a, jsCallback);
        }
    }

    /**
     * Keeps the shown RichAlert so dismiss() can close it, reports a BACK cancel to JS
     * and forgets the alert once it is dismissed.
     */
    private void tracking(RichAlert a, final JSCallback jsCallback) {
        // Replaces any earlier reference without dismissing the earlier dialog.
        alert = a;
        // Only a BACK-key cancel sends backCancel here; button and checkbox events reach JS
        // through the callbacks passed to RichAlert.
        a.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                JSONObject res = new JSONObject();
                res.put("type", "backCancel");
                jsCallback.invoke(res);
            }
        });

        a.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the reference on every dismissal, whether by button, BACK or destroy,
                // stops destroy from acting on a dialog that is already gone.
                alert = null;
            }
        });
    }

    @JSMethod(uiThread = true)
    public void dismiss() {
        // Lets JS close the tracked dialog through the same path Weex uses when the module is
        // destroyed.
        destroy();
    }

    @Override
    public void destroy() {
        // Does nothing when no dialog is tracked or the tracked one is already hidden.
        if (alert != null && alert.isShowing()) {
            WXLogUtils.w("Dismiss the active dialog");
            alert.dismiss();
        }
    }

    /**
     * Asks for location access, which this code requests alongside Bluetooth use, before any
     * unlock runs.
     */
    private void checkBluetoothPermission() {
        // 安卓版本区分，6.0以上需要动态请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Only coarse location is requested at runtime, under the request code that
            // onRequestPermissionsResult checks.
            int checkPermission = ContextCompat.checkSelfPermission((Activity) mWXSDKInstance.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION);

            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) mWXSDKInstance.getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION);
            }

        } else {
            // Below Android 6.0 permissions are granted at install, so nothing is requested here.
            lacksPermission(permissions);
        }
    }

    /**
     * Returns true at the first permission that is not granted, and false when all are granted or
     * the array is empty.
     */
    public boolean lacksPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission((Activity) mWXSDKInstance.getContext(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return true;

            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION) {
            // An empty grantResults array, which the platform sends for a cancelled request, shows
            // no toast. Only index 0 is checked because a single permission was requested.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText((Activity) mWXSDKInstance.getContext(), "必须同意对应权限才能正常使用该功能", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private static final int REQUEST_ENABLE_BT = 2;

    /**
     * Inner controller whose results go to the outer result and jsCallback as they stand when the
     * GATT result arrives.
     */
    public class BleControl extends BleApi{
        @Override
        public void onGattResult(int code) {
            //0 和 1 为开门成功，其余为开门失败
            result.put("resultCode",code);
            result.put("type","狄耐克");
            Log.i("BleApi", "BleControl.onGattResult: " + code);
            switch (code) {
                // Codes 0 and 1 are both turned into 1000, the same success code that the
                // JsBleClient branch reports.
                case 0:
                    result.put("resultCode",1000);
                    result.put("msg","开门成功");
                    jsCallback.invoke(result);
                    break;
                case 1:
                    result.put("resultCode",1000);
                    result.put("msg","开门成功");
                    jsCallback.invoke(result);
                    break;
                case -4:
                    result.put("resultCode",-4);
                    result.put("msg","开门失败，请稍后重试");
                    jsCallback.invoke(result);
                    break;
                case -3:
                    result.put("resultCode",-3);
                    result.put("msg","开门失败，请稍后重试");
                    jsCallback.invoke(result);
                    break;
                case -2:
                    result.put("resultCode",3002);
                    result.put("msg","开门失败，请稍后重试");
                    jsCallback.invoke(result);
                    break;
                case -1:
                    result.put("resultCode",3001);
                    result.put("msg","开门失败，请稍后重试");
                    jsCallback.invoke(result);
                    break;
                // -5 is turned into 1003, the code the JsBleClient branch uses for "too far from
                // the door", so JS sees one code for both branches.
                case -5:
                    result.put("resultCode",1003);
                    result.put("msg","离门太远，请靠近需要开启的道闸或门禁");
                    jsCallback.invoke(result);
                    break;
                // Unknown codes keep their raw value and get the generic failure message.
                default:
                    result.put("resultCode",code);
                    result.put("msg","开门失败，请稍后重试");
                    jsCallback.invoke(result);
            }

        }
    }

    /**
     * 跳转到应用设置界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the settings intent at this app's own details page.
        intent.setData(Uri.parse("package:" + ((Activity) mWXSDKInstance.getContext()).getPackageName()));
        ((Activity) mWXSDKInstance.getContext()).startActivity(intent);
    }



}
