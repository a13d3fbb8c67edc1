/*
 * Drives a Bluetooth door-open request from an Activity: it binds to BluetoothLeService, validates
 * options and device state, starts the scan, and relays result codes back to the app callback.
 * Codes from the service arrive through BleServiceCallBack, are moved to the UI thread, posted to
 * ActionHandler and finally passed to JsBleResultCallBack.setResult. Local refusals such as
 * Bluetooth being off take the same handler route, so the app sees one kind of callback for them
 * as well. init must run before startScan because it sets the activity and handler that binding
 * and message sending depend on. setBleInitData stores the unlock strategy in BluetoothManager for
 * the scan to use.
 */
package js.ble.service.client;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cookie.store.PersistentCookieStore;
import com.vise.baseble.c.c;

import js.ble.service.bluetooth.BluetoothManager;
import js.ble.service.bluetooth.BluetoothOptions;
import js.ble.service.domain.BaseModel;
import js.ble.service.domain.CardModel;
import js.ble.service.domain.OpenEventType;
import js.ble.service.domain.PersonModel;
import js.ble.service.unlock.UnlockStrategy;
import js.ble.service.unlock.UnlockStrategyFactory;
import js.ble.service.utils.BleUtils;
import js.ble.service.utils.LBle;
import js.ble.service.utils.Preconditions;
import js.ble.service.utils.StringUtils;
import js.ble.service.utils.WeakHandler;

public class BleOpenDoorAction implements IJsBleClient {
    /**
     * Unlock strategy built by the last setBleInitData call; the four-argument overload reads it
     * right after the three-argument one fills it.
     */
    private UnlockStrategy memoryCache;
    protected final String TAG = "Ble";
    protected Activity activity;
    protected ActionHandler handler;
    protected BluetoothLeService mBluetoothLeService;
    /**
     * Lazily created single instance, shared by all of JsBleClient's static methods.
     */
    protected static BleOpenDoorAction client;
    protected JsBleResultCallBack callBak;
    /**
     * Options of a scan requested before the service connected; it is cleared when consumed, so
     * that scan starts only once.
     */
    private BluetoothOptions pendingOption;
    protected ServiceConnection bluetoolthConn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            LBle.d(TAG, "onServiceConnected  BluetoothLeService = " + service.toString());
            showTips("onServiceConnected  BluetoothLeService = " + service.toString());
            // The cast holds because BluetoothLeService.onBind returns its MyBinder.
            BluetoothLeService.MyBinder myBinder = (BluetoothLeService.MyBinder) service;
            mBluetoothLeService = myBinder.getBleService();
            // The callback is registered before any pending scan starts, so results of that scan
            // reach the handler instead of being dropped by the service.
            mBluetoothLeService.setServiceCallBack(new BleServiceCallBack() {
                @Override
                public void bleCallBack(int resultCode) {
                    onEventMainThread(resultCode);
                }
            });
            if (pendingOption != null) {
                // Reads and clears the field before scanning, so a later connection event cannot
                // start the same scan a second time.
                BluetoothOptions option = pendingOption;
                pendingOption = null;
                mBluetoothLeService.startScan(option);
            }
        }
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    protected BleOpenDoorAction() {
    }
    /**
     * Returns true only when the SDK is new enough, Bluetooth is on and the door is not still in
     * its open period. Otherwise it posts 2001, 2000 or 2002, checked in that order, and returns
     * false; with Bluetooth off on a supported device, for example, the callback receives 2000.
     */
    private boolean checkCanScanBlueToothList(){
        int code = -1;
        if (BleUtils.isSdkBelow43()) {
            LBle.i("蓝牙版本过低");
            code = OpenResultCode.ScanResultCode_ble_verion_low;
        } else if (!BleUtils.isBluetoothEnabled()) {
            LBle.i("您手机蓝牙未开启,请先打开蓝牙");
            code = OpenResultCode.ScanResultCode_ble_close;
        }else if(isStillOpenTime()){
            LBle.i("门已经开了");
            code = OpenResultCode.ResultCode_Door_Already_open;
        }else {
            return true;
        }
        sendMessage(code);
        return false;
    }

    /**
     * Double-checked locking creates the instance once; later calls return that same object
     * whichever Activity initialised it.
     */
    public static BleOpenDoorAction getInstance() {
        if (client == null) {
            synchronized (BleOpenDoorAction.class) {
                if (client == null) {
                    client = new BleOpenDoorAction();
                }
            }
        }
        return client;
    }

    /**
     *  发送消息
     */
    private void sendMessage(int msg) {
        // The handler's handleMessage forwards msg.what to the callback, so a code such as 1007
        // reaches setResult unchanged.
        Message message = new Message();
        message.what = msg;
        handler.sendMessage(message);
    }

    /**
     * Same route as above, but delivered after time milliseconds through
     * Handler.sendMessageDelayed.
     */
    private void sendMessage(int msg, int  time) {
        Message message = new Message();
        message.what = msg;
        handler.sendMessageDelayed(message, time);
    }

    private void startBlueScan(BluetoothOptions action) {
        // If the permission check fails, a request is made and no scan runs. The caller gets
        // ResultCode_Exception in that case.
        if (c.ʼ(activity)) {
            LBle.i(TAG, "开始扫描设备  scanBluetooth()");
            showTips("开始扫描设备  scanBluetooth() 开始时间 === " + System.currentTimeMillis());
            showTips("扫描设备过滤条件：信号强度：-100 到 -10 ， " +
                    "设备名：" + "JSST-BLE-ACS" + " , 地址不为空");
            startScanAction();
            // Because bindService is asynchronous, a scan started right after the first bind is
            // kept and started once the service connects.
            if (mBluetoothLeService != null)
                mBluetoothLeService.startScan(action);
            else
                pendingOption = action;
        } else {
            c.ʻ(activity, 1);
            sendMessage(OpenResultCode.ResultCode_Exception);
        }
    }
    /**
     * Does nothing until init has set the activity; BIND_AUTO_CREATE creates the service if
     * needed, and the connection arrives later in bluetoolthConn.
     */
    protected void bindService() {
        if (activity != null) {
            Intent in = new Intent(activity, BluetoothLeService.class);
            activity.bindService(in, bluetoolthConn, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void close() {
        // Clears BluetoothManager state through the service first, then unbinds; unbinding uses
        // the activity set by init.
        onDestory();
        unBind();
    }

    @Override
    public void init(Activity activity) {
        // The activity is required because binding, broadcasts and UI-thread posting all go
        // through it.
        Preconditions.requireNonNull(activity, "Activity is null");
        this.activity = activity;
        // Every sendMessage path uses this handler, so result delivery depends on init having run.
        handler = new ActionHandler(this);
        bindService();
        BluetoothManager.getInstance().init(activity);
    }

    @Override
    public void initOkhttp(Application application) {
        // Sets 5000 connect, read and write timeouts and a persistent cookie store on the shared
        // OkHttpUtils client; it does not depend on init.
        OkHttpUtils.init(application);
        OkHttpUtils.getInstance()
                .setConnectTimeout(5000)
                .setReadTimeOut(5000)
                .setWriteTimeOut(5000)
                .setCookieStore(new PersistentCookieStore());
    }

    /**
     * Reports false while the service is unbound, so the already-open check cannot refuse a scan
     * made before the first connection.
     */
    protected boolean isStillOpenTime(){
        if(mBluetoothLeService != null) {
            return mBluetoothLeService.isStillOpenTime();
        }
        return false;
    }

    protected void onDestory() {
        if (mBluetoothLeService != null) {
            mBluetoothLeService.destroy();
        }
    }

    /**
     * Moves the code from the service onto the activity's UI thread before queueing it on the
     * handler.
     */
    public void onEventMainThread(final int action) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LBle.d(TAG, " 回调service的 蓝牙开门结果----onEventMainThread--> " + action);
                sendMessage(action);
            }
        });
    }

    /**
     * 扫描蓝牙设备
     */
    protected synchronized void scanBluetooth(final BluetoothOptions action) {
        // Runs under this instance's lock, so concurrent scan starts are handled one at a time.
        startBlueScan(action);
    }

    @Deprecated
    @Override
    public void setBleInitData(int type, String arg1, String arg2) {
        // Type 0 selects card unlocking and 1 person unlocking; any other type, or an empty arg1
        // or arg2, throws before anything is stored.
        if(type != 0 && type != 1){
            throw new NullPointerException("初始化类型type错误");
        }
        if(StringUtils.isEmpty(arg1) || StringUtils.isEmpty(arg2)){
            throw new NullPointerException("初始化参数arg1,arg2数据不能为空");
        }
        // The same event type goes both to the factory and onto the created strategy.
        memoryCache = UnlockStrategyFactory.create(type == 0 ? OpenEventType.BY_CARD : OpenEventType.BY_PERSON);
        memoryCache.setEventType(type == 0 ? OpenEventType.BY_CARD : OpenEventType.BY_PERSON);
        // requiresPerson, not the type number itself, decides whether arg1 and arg2 are wrapped in
        // a PersonModel or a CardModel.
        if(memoryCache.requiresPerson()){
            memoryCache.setModel(new PersonModel(arg1, arg2));
        }else{
            memoryCache.setModel(new CardModel(arg1, arg2));
        }
        BluetoothManager.getInstance().setMemoryCache(memoryCache);
    }

    @Deprecated
    @Override
    public void setBleInitData(int type, String arg1, String arg2, String arg3) {
        // The strategy is rebuilt first, so the user id lands on the new strategy; arg3 is ignored
        // when it is empty or the strategy does not require a person.
        setBleInitData(type, arg1, arg2);
        if((memoryCache.requiresPerson()) && !StringUtils.isEmpty(arg3)){
            memoryCache.setUserId(arg3);
        }
        BluetoothManager.getInstance().setMemoryCache(memoryCache);
    }

    @Override
    public void setBleInitData(BaseModel model) {
        // A CardModel needs a dynamic key and physical number; any other model is cast to
        // PersonModel and needs a secret key and MAC address. Validation runs before memoryCache
        // is replaced, so a failing call leaves the previous strategy in place.
        Preconditions.requireNonNull(model, "初始化参数数据不能为空");
        if(model instanceof CardModel){
            CardModel cardModel = (CardModel) model;
            if(StringUtils.isEmpty(cardModel.getDynamicKey()) || StringUtils.isEmpty(cardModel.getPhysicalNo())){
                throw new NullPointerException("初始化参数dynamicKey,physicalNo数据不能为空");
            }
            memoryCache = UnlockStrategyFactory.create(OpenEventType.BY_CARD);
            memoryCache.setEventType(OpenEventType.BY_CARD);
            memoryCache.setModel(cardModel);
        }else{
            PersonModel personModel = (PersonModel) model;
            if(StringUtils.isEmpty(personModel.getSecrteKey()) || StringUtils.isEmpty(personModel.getMacAddress())){
                throw new NullPointerException("初始化参数secretKey,macAddress数据不能为空");
            }
            memoryCache = UnlockStrategyFactory.create(OpenEventType.BY_PERSON);
            memoryCache.setEventType(OpenEventType.BY_PERSON);
            memoryCache.setModel(personModel);
        }
        BluetoothManager.getInstance().setMemoryCache(memoryCache);

    }

    /**
     * 回调返回值
     */
    protected void setCallBakCode(int resultCode) {
        // Does nothing until setResultCallback has been called.
        if (callBak != null) {
            callBak.setResult(resultCode);
        }
    }

    @Override
    public void setResultCallback(JsBleResultCallBack callBak) {
        this.callBak = callBak;
    }

    /**
     * Logs verbosely and broadcasts the message as the tips extra of BT_LOG_ACTION, limited to
     * this app's package; it needs the activity set by init.
     */
    protected void showTips(String msg) {
        Log.v(TAG, "------------" + msg + "--------------");
        Intent intent = new Intent("BT_LOG_ACTION");
        intent.putExtra("tips", msg);
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
    }

    protected void startQueryAction(final BluetoothOptions action) {
        scanBluetooth(action);
    }

    @Override
    public void startScan(BluetoothOptions option) {
        // Null means defaults. The checks then require scan and delay times of at least 2000, a
        // timeout of at least 5000, reconnects of at least 0 and an interval of at most 5000, and
        // throw IllegalArgumentException straight to the caller rather than posting a result code.
        // For example, a scan time of 2000 passes and 1999 throws.
        if(option == null){
            option = BluetoothOptions.createSimple();
        }
        if(option.getScanTime() < 2000){
            throw new IllegalArgumentException("scan time must be more than 2000");
        }
        if(option.getReConnectTimes() < 0){
            throw new IllegalArgumentException("reConnect time must be more than 0");
        }
        if(option.getDelayTime() < 2000){
            throw new IllegalArgumentException("delay time must be more than 2000");
        }
        if(option.getTimeOut() < 5000){
            throw new IllegalArgumentException("time out must be more than 5000");
        }
        if(option.getScanIntervalTime() > 5000){
            throw new IllegalArgumentException("time out must be less than 5000");
        }
        // From here on failures go to the callback instead: a missing callback or any exception in
        // this block becomes ResultCode_Exception, 1007, through the handler.
        try {
            Preconditions.requireNonNull(callBak, "回调接口不能为空");
            // Binding is asynchronous; if the service is still unbound when startBlueScan runs,
            // the options wait in pendingOption until onServiceConnected.
            if (mBluetoothLeService == null) {
                bindService();
            }
            if(checkCanScanBlueToothList()){
                startQueryAction(option);
            }
        }catch (Exception e){
            e.printStackTrace();
            sendMessage(OpenResultCode.ResultCode_Exception);
        }
    }

    protected void startScanAction() {
        BleUtils.setAppContext(activity);
    }

    protected void unBind() {
        activity.unbindService(bluetoolthConn);
    }

    @SuppressWarnings("rawtypes")
    class ActionHandler extends WeakHandler<BleOpenDoorAction> {

        public ActionHandler(BleOpenDoorAction action) {
            super(action);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int isSucValue = msg.what;
            // The message code is the result code itself, for example 1000 for a successful open.
            setCallBakCode(msg.what);
        }
    }
}
