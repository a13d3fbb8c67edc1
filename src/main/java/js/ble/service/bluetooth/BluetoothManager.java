/*
 * Runs one scan-and-open-door attempt over Bluetooth LE and reports integer result codes to a
 * ScanResultListener. scanBluetoothList resets per-attempt state, arms an overall timeout on the
 * handler and starts a timed scan. Found devices are batched per interval and sorted by signal
 * strength, and the strongest is checked and opened in one of two ways: an HTTP request through
 * DoorPresenter, or a connection whose notifications let a BleProtocol exchange data. The
 * isOpening flag is taken by compareAndSet before a device is opened. init must run before
 * scanning, and setMemoryCache before a device is opened, because each supplies state the flow
 * dereferences.
 */
package js.ble.service.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.vise.baseble.ViseBluetooth;
import com.vise.baseble.a.a.d;
import com.vise.baseble.a.a_2;
import com.vise.baseble.a.c;
import com.vise.baseble.c.f;
import com.vise.baseble.model.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import js.ble.service.bluetooth.listener.ScanResultListener;
import js.ble.service.domain.PersonModel;
import js.ble.service.mvp.door.DoorPresenter;
import js.ble.service.mvp.door.response.EquipInfoResponse;
import js.ble.service.mvp.door.response.ResponseBase;
import js.ble.service.presenter.BaseView;
import js.ble.service.presenter.JsHttpException;
import js.ble.service.protocol.BleProtocol;
import js.ble.service.protocol.BleProtocolFactory;
import js.ble.service.protocol.ProtocolCallback;
import js.ble.service.unlock.UnlockStrategy;
import js.ble.service.utils.BleUtils;
import js.ble.service.utils.LBle;
import js.ble.service.utils.NetworkUtils;
import js.ble.service.utils.Preconditions;
import js.ble.service.utils.StringUtils;
import js.ble.service.utils.WeakHandler;

/**
 * 蓝牙开门管理类
 */

public class BluetoothManager implements BaseView {

    /**
     * Lazily created shared instance returned by getInstance.
     */
    protected static BluetoothManager client;
    /**
     * 全局蓝牙服务选项，用户配置开门参数
     */
    protected BluetoothOptions options;
    /**
     * 蓝牙扫描结果监听器
     */
    private ScanResultListener scanResultListener;

    /**
     * 当前要连接的蓝牙设备
     */
    private BluetoothLeDevice mDevice;
    /**
     * Posts the overall timeout message, the delayed connect retries and the end of the
     * open-validity window.
     */
    protected ManagerHandler handler;
    /**
     * Set by init; showTips, the HTTP requests and protocol init all use it, so nothing may run
     * before init.
     */
    private Context context;
    private final String TAG = "Ble";

    /**
     * 扫描间隔（毫秒）
     */
    private int scanInteval = 200;

    /**
     * 是否仍处于开门成功后的有效期内;true表示在，由delayTime参数控制
     */
    private boolean isBluetoothOpen = false;

    /**
     * 当前扫描间隔的开始时间
     */
    private long startScanTime = 0;

    /**
     * 每个扫描间隔内的扫描列表，暂存，待过滤
     */
    private List<BluetoothLeDevice> scanList = Collections.synchronizedList(new ArrayList<BluetoothLeDevice>());
    /**
     * 累计的扫描列表，暂存，待开门
     */
    private List<BluetoothLeDevice> receiveScanList = Collections.synchronizedList(new ArrayList<BluetoothLeDevice>());

    /**
     * 缓存对象
     */
    private UnlockStrategy memoryCache;

    /**
     * 连接计数，和 reConnectTimes关联
     */
    private int connectTimes = 0;


    /**
     * 连接是否成功，成功是true
     */
    private boolean isConnectSuccess = false;

    /**
     * 统计扫描次数
     */
    private int scanTimes = 0;
    /**
     * Write characteristic looked up on the last successful connect; writeData sends nothing while
     * it is null.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic;
    /**
     * Decided once per attempt in scanBluetoothList. When true, a matched device is resolved over
     * HTTP before any Bluetooth connection, and blueOpenDoor clears it to fall back.
     */
    private boolean isHttpOpenDoor = false;

    /**
     * Per-attempt lock: only the caller whose compareAndSet(false, true) succeeds goes on to open
     * a device. Several paths set it back to false, among them scanBluetoothList,
     * showBleNoPermissionDialog and blueOpenDoor.
     */
    private AtomicBoolean isOpening = new AtomicBoolean(false);

    /**
     * 全局门卫,是否超时
     */
    private boolean isOpenDoorTimeOut = false;
    /**
     * 全局门卫：是否已经启动HTTP
     */
    private boolean isStartHttp = false;

    /**
     * Created in init with this class as its view, so request outcomes arrive at successAction and
     * failAction.
     */
    private DoorPresenter doorPresenter;

    /**
     * 定时扫描响应的回调
     */
    d periodScanCallback = new d() {
        // In HTTP mode it returns before both reporting and stopping. Otherwise it reports 1001 if
        // any device was ever accumulated and 1003 if none, and the finally block stops scanning
        // even if reporting throws.
        @Override
        public void ʻ() {
            LBle.d(TAG, "蓝牙开门结果----scanTimeout--> ");
            if (isHttpOpenDoor) {
                showTips("走的是HTTP开门，不提示开门失败**********");
                return;
            }
            try {
                if (receiveScanList.size() > 0) {
                    Log.d("httx", "scanTimeout ResultCode_Fail");
                    notifyOpenDoorResult(1001);
                } else {
                    notifyOpenDoorResult(1003);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                showTips("扫描已经超过5秒*******停止扫描");
                stopScan();
            }
        }

        // Runs once per found device, and the flush into receiveScanList happens before the
        // current device is stored. Example: with a 200 ms interval and scanning started at t=0,
        // devices found at 50 and 150 ms fill scanList. A device found at 210 ms flushes both,
        // sets scanTimes to 1 and starts openDoorAction, then becomes the first entry of the new
        // batch.
        @Override
        public void ʻ(BluetoothLeDevice device) {
            Log.d("Ble", "onDeviceFound scanTimes = " + scanTimes + ",ispSON = " + (memoryCache != null && memoryCache.requiresPerson()) + ",mac=" + device.getAddress());
            // Once the scan-count limit is reached further devices are ignored, so no new open
            // attempts start late in the scan.
            if (isMoreThanThreetimes()) {
                Log.d(TAG, "如果超过4次，则不做任何处理");
                showTips("如果超过4次，则不做任何处理");
                return;
            }
            long now = System.currentTimeMillis();

            // The interval is taken from options only once a strategy has been set; until then the
            // 200 ms default stays.
            if (memoryCache != null) {
                scanInteval = options.getScanIntervalTime();
            }

            if (((now - startScanTime) >= scanInteval)) {
                // 1、将本间隔的扫描列表添加到累计的扫描列表里；
                receiveScanList.addAll(scanList);
                // 2、记录本次时间，用于计算下一个扫描间隔
                startScanTime = now;
                // 3、记录本次的扫描次数
                scanTimes++;
                // 4、尝试开门
                openDoorAction();
                // 5、清空本间隔的扫描列表
                scanList.clear();
            }

            device.getName();
            device.getUuid();
            // 只保留有效的蓝牙设备
            if (BleUtils.isValidBleDevice(device)) {
                // Devices failing BleUtils.isValidBleDevice never reach either list, so they can
                // be neither sorted nor opened.
                scanList.add(device);
            }
        }
    };

    /**
     * Handles the outcome of connect calls made by startConnect, including the retry budget from
     * options.getReConnectTimes().
     */
    private com.vise.baseble.a.b connectCallback = new com.vise.baseble.a.b() {

        // Looks up the service and its write and notify characteristics by fixed UUIDs, subscribes
        // bleCallback to notifications and registers the same service and write UUIDs with
        // ViseBluetooth. If the service is missing, the next call throws; the exception is only
        // logged, so the attempt then ends through the overall timeout.
        @Override
        public void ʻ(BluetoothGatt gatt, int status) {
            LBle.d(TAG, "连接硬件设备成功  Connect Success!" + System.currentTimeMillis());
            showTips("连接硬件设备成功  Connect Success! time == " + System.currentTimeMillis());
            // Set before the service lookup, so later calls of the exception override no longer
            // retry, even if the lookup fails.
            isConnectSuccess = true;
            try {
                BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
                mWriteCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000ffe7-0000-1000-8000-00805f9b34fb"));
                BluetoothGattCharacteristic notifyCharacteristic = bluetoothGattService.getCharacteristic(UUID.fromString("0000ffe8-0000-1000-8000-00805f9b34fb"));
                // 订阅notification，注册一个监听设备返回数据的监听器
                ViseBluetooth.getInstance().enableCharacteristicNotification(notifyCharacteristic, bleCallback, false);
                // 设置服务与写特征的UUID
                ViseBluetooth.getInstance()
                        .withUUIDString("0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe7-0000-1000-8000-00805f9b34fb", null);
            } catch (Exception e) {
                e.printStackTrace();
                LBle.d(TAG, "连接硬件设备服务异常 ===》》》》" + e.getMessage());
                showTips("连接硬件设备服务异常 ===》》》》" + e.getMessage());
            }
        }

        // Disconnects and resets the connection count through destroy.
        @Override
        public void ʻ() {
            destroy();
        }

        // Retries after 100 ms while connectTimes is below the limit, nothing has connected and
        // the overall timeout has not fired. With a limit of 3, connectTimes reaches 3 on the
        // third connect, so the third failure reports 1004. The runnable rechecks the timeout
        // because it may fire during the delay.
        @Override
        public void ʻ(com.vise.baseble.b.a exception) {
            if (connectTimes < options.getReConnectTimes() && !isConnectSuccess && !isOpenDoorTimeOut) {
                LBle.d(TAG, "没有连接上，重新连接");
                showTips("没有连接上，重新连接");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isOpenDoorTimeOut) {
                            startConnect();
                        }
                    }
                }, 100);
            } else if (connectTimes >= options.getReConnectTimes() && !isConnectSuccess && !isOpenDoorTimeOut) {
                LBle.d(TAG, "与设备连接失败，重新连接超过3次，开门失败");
                showTips("与设备连接失败，重新连接超过3次，开门失败");
                notifyOpenDoorResult(1004);
            }
        }
    };

    /**
     * The two-argument override logs what it receives and, for a characteristic with a value, logs
     * the bytes in hex. It forwards nothing; protocol parsing happens only in the result callback
     * set by setMemoryCache.
     */
    private final a_2 bleCallback = new a_2() {

        @Override
        public void ʻ(Object o, int status) {
            /** 注册之后才能接受到硬件回传过来的数据  */
            LBle.i(TAG, "注册之后才能接受到硬件回传过来的数据 notify onSuccess:    o = " + o);
            showTips("注册之后才能接受到硬件回传过来的数据 notify onSuccess:    o = " + o);
            if (o == null) {
                return;
            }
            if (o instanceof BluetoothGattCharacteristic) {
                if (((BluetoothGattCharacteristic) o).getValue() == null) {
                    return;
                }
                byte[] notifyArr = ((BluetoothGattCharacteristic) o).getValue();
                LBle.i(TAG, "接收数据回调  onSuccess:" + StringUtils.bytesToHexStr(notifyArr));
                showTips("接收数据回调  onSuccess:" + StringUtils.bytesToHexStr(notifyArr));

            }
        }

        // Only logs; a null exception returns after the first log line.
        @Override
        public void ʻ(com.vise.baseble.b.a exception) {
            LBle.i(TAG, "notify fail:    exception == null ");
            showTips("notify fail:    exception == null ");
            if (exception == null) {
                return;
            }
            LBle.i(TAG, "notify fail:" + exception.getDescription());
            showTips("notify fail:" + exception.getDescription());
        }
    };

    /**
     * Passed to every writeCharacteristic call; a failed write reports 1006, which also cancels
     * the pending overall timeout.
     */
    a_2 mIBleCallback = new a_2<Object>() {

        @Override
        public void ʻ(Object o, int status) {
            LBle.i(TAG, "Send onSuccess!");
            showTips("Send onSuccess!");
        }

        @Override
        public void ʻ(com.vise.baseble.b.a exception) {
            LBle.i(TAG, "Send onFail!  发送数据失败");
            showTips("Send onFail!  发送数据失败");
            notifyOpenDoorResult(1006);
        }
    };

    /**
     * 开门操作
     */
    private void openDoorAction() {
        // Runs on a new thread once per flushed interval. The isOpening check only skips work once
        // some device already holds the lock; the lock itself is taken later by compareAndSet in
        // openDoorActionByDevice, so two threads may both sort, but only one opens.
        new Thread(new Runnable() {
            @Override
            public void run() {
                showTips("阶段性操作开始 openDoorAction === " + System.currentTimeMillis() + "最多次数" + (options.getScanTime() / 200));

                if (isOpening.get()) {
                    showTips("正在执行开门操作--->>>> 不再执行后面解析 scanTimes === " + scanTimes);
                    return;
                }
                // Parsing runs only when f.ʻ accepts the accumulated list; otherwise the flag is
                // set to false.
                if (f.ʻ(receiveScanList)) {
                    praseBleDeviceList(receiveScanList);
                } else {
                    isOpening.set(false);
                }
            }
        }).start();
    }

    /**
     * 按信号强度选出设备并开门
     */
    protected void praseBleDeviceList(List<BluetoothLeDevice> receiveScanList) {
        // Sorts the shared accumulated list in place by descending RSSI and hands on its first
        // entry. For example, devices at -48, -70 and -62 dBm become -48, -62, -70, and the -48
        // device is tried. The list only grows during an attempt, so each pass picks the strongest
        // entry seen since scanning began.
        Log.i("ble", "【4】符合的蓝牙数量为：" + receiveScanList.size() + " 个 ，根据信号强度排序...\n\n");
        // 根据信号强度排序
        Collections.sort(receiveScanList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareDevices((BluetoothLeDevice) o1, (BluetoothLeDevice) o2);
            }

            // Returns -1 when s is stronger, so s sorts first; equal RSSI values keep their order
            // because Collections.sort is stable.
            public int compareDevices(BluetoothLeDevice s, BluetoothLeDevice o) {
                if (s.getRssi() > o.getRssi()) {
                    return -1;
                } else if (s.getRssi() == o.getRssi()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        // 获取信号最好的设备,准备开门
        BluetoothLeDevice mDevice = receiveScanList.get(0);
        openDoorActionByDevice(mDevice);
    }

    /**
     * 设备开门
     *
     * @param device
     */
    protected void openDoorActionByDevice(BluetoothLeDevice device) {

        // Any exception in here is reported as 1007, including the one thrown when setMemoryCache
        // was never called and memoryCache is null.
        try {
            Log.d(TAG, "【5】开始准备蓝牙开门...\n\n");
            showTips("【5】开始准备蓝牙开门...\n\n");

            // 需要人员信息时，匹配设备地址
            if (memoryCache.requiresPerson()) {
                // In person mode, the scanned address with its colons removed must occur as a
                // substring of the cached MAC string. On a mismatch the device is not opened and
                // showBleNoPermissionDialog runs instead.
                PersonModel personModel = (PersonModel) memoryCache.getModel();
                String bleMacAddr = personModel.getMacAddress();
                //扫描到的设备mac
                String deviceAddress = device.getAddress().replaceAll(":", "");
                String log = "【6-1】按设备开门----> 本地缓存地址： = " + bleMacAddr + "； 扫描到的地址： = " + deviceAddress+",设备名称："+device.getName();
                Log.d(TAG, log);
                showTips(log);
                // An empty address is handled like a mismatch, so it stops the scan only once the
                // count limit is reached.
                if (StringUtils.isEmpty(deviceAddress)){
                    showTips("设备mac地址为空");
                    showBleNoPermissionDialog();
                    return;
                }
                boolean isMatch = bleMacAddr.contains(deviceAddress);
                showTips(" --是否匹配-->" + isMatch);
                Log.d(TAG, "  本地缓存地址： = " + bleMacAddr + "； 扫描到的地址： = " + deviceAddress + " --是否匹配-->" + isMatch);
                if (!isMatch) {
                    showBleNoPermissionDialog();
                    return;
                }
                this.mDevice = device;
                // Only the thread winning this compareAndSet continues; a losing thread returns
                // without touching the scan or the connection.
                if (!isOpening.compareAndSet(false, true)) {
                    //没有拿到锁
                    return;
                }

                if (isHttpOpenDoor) {
                    // HTTP mode formats the address with dashes instead of colons and returns
                    // here. Scanning continues while the request runs, and blueOpenDoor may later
                    // re-enter this method with mDevice.
                    getEquipInfo(device.getAddress().replaceAll(":", "-"));
                    return;
                }
                showTips("开始进行蓝牙连接" + mDevice.getName());
                Log.d(TAG, "开始进行蓝牙连接" + mDevice.getName());
                showTips("开始蓝牙连接 停止扫描");
                // Scanning stops before connecting so no further flushes start new attempts; the
                // connection itself follows after both branches.
                stopScan();

            } else {
                // Card mode skips the address check: the strongest valid device whose thread wins
                // the lock is opened.
                if (!isOpening.compareAndSet(false, true)) {
                    //没有拿到锁
                    return;
                }
                this.mDevice = device;

                if (isHttpOpenDoor) {
                    String addresss = mDevice.getAddress().replaceAll(":", "-");
                    getEquipInfo(addresss);
                    return;
                }
                String log = "【6-2】按卡开门准备... mac = " + mDevice.getAddress();
                Log.d(TAG, log);
                showTips(log);
                showTips("开始蓝牙连接 停止扫描");
                stopScan();
            }
            // 连接硬件设备
            startConnect();

        } catch (Exception e) {
            e.printStackTrace();
            // 提示开门失败  开门异常了
            notifyOpenDoorResult(1007);
            showTips(" -- openDoorActionByDevice 开门异常了 -->" + e.getMessage());

        }
    }

    /**
     * 扫描次数是否已达上限
     */
    private boolean isMoreThanThreetimes() {
        // Uses integer division. With a 1000 ms scan time and a 200 ms interval the limit is
        // 1000/200 - 1 = 4, so it holds once four intervals have been flushed; a 1100 ms scan time
        // gives the same 4.
        return scanTimes >= options.getScanTime() / scanInteval - 1;
    }

    /**
     * 无权限处理，扫描次数达上限时停止扫描并通知结果
     */
    protected void showBleNoPermissionDialog() {
        // Sets the lock flag to false so a later interval can try again; only at the scan-count
        // limit does it also stop scanning and report 1002.
        isOpening.set(false);
        //扫描次数达上限时，才提示
        if (isMoreThanThreetimes()) {
            showTips("isMoreThanThreetimes*******停止扫描");
            stopScan();
            notifyOpenDoorResult(1002);
            LBle.i("超过4次，没有权限对话框!!!");
            showTips("超过4次，没有权限对话框!!!");
        }
    }

    /**
     * 通过广播更新日志
     *
     * @param tips
     */
    protected void showTips(String tips) {
        //显示运行状态的日志
        Log.v(TAG, "------------" + tips + "--------------");
        // setPackage limits the broadcast to this app's package. context must already be set by
        // init, because every path calls this method.
        Intent btIntent = new Intent("BT_LOG_ACTION");
        btIntent.setPackage(context.getPackageName());
        btIntent.putExtra("tips", tips);
        context.sendBroadcast(btIntent);
    }

    /**
     * 发送延时的handler消息
     */
    protected void sendDelayTimeOutMessage() {
        if (handler != null) {
            // Removing first keeps a single pending timeout, counted from the latest call; its
            // delay is options.getTimeOut().
            handler.removeMessages(MSG_CONNECT_TIME_OUT_WHAT);
            handler.sendEmptyMessageDelayed(MSG_CONNECT_TIME_OUT_WHAT, options.getTimeOut());
        }
    }

    /**
     * Creates the instance under the class lock on first use; init must still be called on the
     * returned instance.
     */
    public static BluetoothManager getInstance() {
        if (client == null) {
            synchronized (BluetoothManager.class) {
                if (client == null) {
                    client = new BluetoothManager();
                }
            }
        }
        return client;
    }

    public void init(Context context) {
        this.context = context;
        doorPresenter = new DoorPresenter(this);
        // The handler is created here, so posting through it, including the timeout, needs init
        // first.
        handler = new ManagerHandler(this);
        //初始化
        ViseBluetooth.getInstance().init(context);

    }

    /**
     * Starts one attempt. A null options falls back to BluetoothOptions.createSimple(). A null
     * listener is rejected by Preconditions.requireNonNull, but only after the state reset and the
     * timeout have been set.
     */
    public void scanBluetoothList(BluetoothOptions options, ScanResultListener scanResultListener) {
        if (options == null) {
            options = BluetoothOptions.createSimple();
        }
        this.options = options;
        isHttpOpenDoor = false;
        // Resets every per-attempt counter and flag so nothing from a previous attempt carries
        // into this one.
        scanTimes = 0;
        startScanTime = 0L;
        connectTimes = 0;
        isStartHttp = false;
        isConnectSuccess = false;
        isOpenDoorTimeOut = false;
        receiveScanList.clear();
        scanList.clear();
        isOpening.set(false);
        mStartScanTime = System.currentTimeMillis();

        sendDelayTimeOutMessage();

        Preconditions.requireNonNull(scanResultListener, "ScanResultListener is null");
        this.scanResultListener = scanResultListener;

        // Restarts the interval clock, so the first flush happens one interval after scanning
        // begins.
        startScanTime = System.currentTimeMillis();

        //初始化门禁联动，http开门条件
        if (options.getOpenDoorEntity() != null
                && !StringUtils.isEmpty(options.getOpenDoorEntity().getAreaId())
                && !StringUtils.isEmpty(options.getOpenDoorEntity().getTelephone())
                && NetworkUtils.isNetworkAvailable(context)) {

            // HTTP mode needs an open-door entity with non-empty area id and telephone, and an
            // available network at scan start; it is not rechecked later.
            isHttpOpenDoor = true;
        }
        //开始蓝牙的扫描
        ViseBluetooth.getInstance().setScanTimeout(options.getScanTime()).startScan(periodScanCallback);
    }

    /**
     * 首先先请求http，把结果反馈开门
     */
    private void getEquipInfo(String addresss) {
        // While HTTP mode is still on, this flag turns the later timeout into a log-only event
        // instead of a failure report. successAction handles the reply under action code 1001, and
        // failAction handles a failed request.
        isStartHttp = true;
        doorPresenter.getEquipInfo(context, options.getOpenDoorEntity().getAreaId(), options.getOpenDoorEntity().getTelephone(), addresss);
    }

    private void httpOpenDoor(EquipInfoResponse response) {
        // Only a successful reply carrying non-empty device and person ids leads to the remote
        // open; anything else falls back to Bluetooth.
        if (response.isSuccess() && response.getObj() != null
                && !StringUtils.isEmpty(response.getObj().getDeviceId())
                && !StringUtils.isEmpty(response.getObj().getPersonId())) {
            doorPresenter.openDoor(context, response, options.getOpenDoorEntity().getAreaId());

        } else {
            //设备信息不全时，继续蓝牙开门。
            blueOpenDoor();

        }
    }

    /**
     * 蓝牙开门逻辑
     */
    private void blueOpenDoor() {
        // Releasing the lock and leaving HTTP mode lets openDoorActionByDevice take the Bluetooth
        // path with the stored mDevice; after the overall timeout it reports 1005 instead.
        isOpening.set(false);
        isHttpOpenDoor = false;
        // 当开门超时，直接开门失败返回
        if (isOpenDoorTimeOut) {
            notifyOpenDoorResult(1005);
        } else {
            openDoorActionByDevice(mDevice);
        }
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        showTips(" -- 停止扫描蓝牙设备了 -->");
        ViseBluetooth.getInstance().stopScan(periodScanCallback);
    }

    /**
     * 是否仍处于开门成功后的有效期内
     *
     * @return true表示在有效期内
     */
    public boolean isStillOpenTime() {
        // True for options.getDelayTime() ms after a 1000 result; see openDelay.
        return isBluetoothOpen;
    }

    /**
     * 开门操作结果
     *
     * @param result
     */
    public void notifyOpenDoorResult(int result) {
        showTips("**************notifyOpenDoorResult**************result = " + result);
        // 1000 is the only code that opens the validity window, and every result cancels the
        // pending overall timeout.
        if (result == 1000) {
            openDelay();
        }
        if (scanResultListener != null) {
            scanResultListener.scanAndOpenDoorResult(result);
        }
        handler.removeMessages(MSG_CONNECT_TIME_OUT_WHAT);
    }

    /**
     * Sets the flag and posts its reset. A second success before the delay ends posts another
     * reset, so the flag still drops when the first reset runs.
     */
    protected void openDelay() {
        //更改已经成功开启的状态
        isBluetoothOpen = true;
        //重置已经开启的状态
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBluetoothOpen = false;
            }
        }, options.getDelayTime());

    }

    /**
     * 连接硬件设备
     */
    public void startConnect() {
        // An existing connection is dropped first; since destroy zeroes connectTimes, the count
        // restarts from 1 after this call.
        if (ViseBluetooth.getInstance().isConnected()) {
            destroy();
        }
        // 连接硬件设备
        ViseBluetooth.getInstance().connect(mDevice, false, connectCallback);
        // 记录，重新连接的次数
        connectTimes++;
    }

    /**
     * 断开
     */
    public void destroy() {
        // Resets the retry count and tears down the ViseBluetooth connection in disconnect, clear,
        // close order.
        connectTimes = 0;
        ViseBluetooth.getInstance().disconnect();
        ViseBluetooth.getInstance().clear();
        ViseBluetooth.getInstance().close();
    }

    /**
     * 发送数据
     *
     * @param value
     */
    public void writeData(byte[] value) {
        // Writes only after a successful connect has found the characteristic; the outcome goes to
        // mIBleCallback.
        if (mWriteCharacteristic != null) {
            // 发送随机码、密匙、卡号
            showTips("发送随机数、密钥、卡号");
            LBle.d(TAG, "发送随机数、密钥、卡号");
            ViseBluetooth.getInstance().writeCharacteristic(mWriteCharacteristic, value, mIBleCallback);
        }
    }

    /**
     * 初始化缓存，以调起对应的蓝牙协议
     */
    public void setMemoryCache(final UnlockStrategy memoryCache) {
        // Must run before a device is opened: it stores the strategy and registers a ViseBluetooth
        // result callback that drives the protocol.
        this.memoryCache = memoryCache;
        // 注册结果回调,硬件设备回传信息回调
        ViseBluetooth.getInstance().setResultCallBack(new c() {

            @Override
            public void ʻ(com.vise.baseble.a.d event) {
                // Other event kinds are ignored; a null payload becomes an empty array so parse
                // never receives null.
                if (StringUtils.isEquals(event.ʻ(), "ACTION_DATA_NOTIFY_BLUETOOTH")) {
                    byte[] notifyArr = event.ʼ();
                    if (notifyArr == null) {
                        notifyArr = new byte[0];
                    }
                    LBle.d(TAG, "连接时间 --> 设备返回的随机数 最外层  notifyArr.length = "+ notifyArr.length + System.currentTimeMillis());
                    showTips("连接时间 --> 设备返回的随机数 最外层  notifyArr.length = "+ notifyArr.length + System.currentTimeMillis());

                    // 协议解析
                    BleProtocol protocol = BleProtocolFactory.create(memoryCache.getEventType());
                    // For each notification, a protocol is created through BleProtocolFactory from
                    // the strategy's event type and initialised with the context.
                    protocol.init(context);
                    // The protocol answers through this callback: bytes to send go to writeData,
                    // and a final code goes to notifyOpenDoorResult.
                    protocol.parse(notifyArr, mDevice, memoryCache.getModel(), new ProtocolCallback() {
                        /**
                         * 需要发送数据回调
                         * @param value
                         */
                        @Override
                        public void onDataSent(byte[] value) {
                            writeData(value);
                        }

                        /**
                         * 执行结果回调
                         * @param resultCode
                         */
                        @Override
                        public void onResult(int resultCode) {
                            notifyOpenDoorResult(resultCode);

                        }
                    });
                }
            }
        });
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Action 1001 carries the device lookup and goes to httpOpenDoor. Action 1002 carries the
     * remote open: on success it stops scanning and reports 1000, otherwise it falls back to
     * Bluetooth. Other codes are ignored.
     */
    @Override
    public void successAction(int actionCode, ResponseBase baseBean) {
        // 查询设备信息
        if (actionCode == 1001) {
            EquipInfoResponse response = (EquipInfoResponse) baseBean;
            httpOpenDoor(response);
            return;
        }
        // 执行开门
        if (actionCode == 1002) {
            if (baseBean.isSuccess()) {
                showTips("远程开门成功停止扫描***");
                stopScan();
                notifyOpenDoorResult(1000);
            } else {
                blueOpenDoor();
            }
            return;
        }
    }

    @Override
    public void failAction(int actionCode, JsHttpException e) {
        // Any failed request falls back to Bluetooth opening with the stored device.
        blueOpenDoor();
    }


    /**
     * Inner class, so it reads and sets the manager's fields directly.
     */
    class ManagerHandler extends WeakHandler<BluetoothManager> {

        public ManagerHandler(BluetoothManager weakRefOwner) {
            super(weakRefOwner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The overall timeout sets isOpenDoorTimeOut, which blocks further reconnects and
            // makes blueOpenDoor report 1005. While HTTP mode is on and a request was sent it only
            // logs; otherwise it stops the scan, disconnects and reports 1005.
            switch (msg.what) {
                case MSG_CONNECT_TIME_OUT_WHAT:
                    //直接更改
                    isOpenDoorTimeOut = true;
                    if (isHttpOpenDoor && isStartHttp) {
                        showTips("开门超时*************走的是远程开门 ");
                    } else {
                        //通知开门结果超时
                        stopScan();
                        destroy();
                        notifyOpenDoorResult(1005);
                        LBle.d(TAG, "连接时间 --> sendEventBusMsg 超时断开 ");
                        showTips("连接时间 --> sendEventBusMsg 超时断开 ");
                    }
                    break;
            }
        }
    }


    /**
     * Set to the current time by each scanBluetoothList call; it is public and static.
     */
    public static long mStartScanTime = 0L;

    /**
     * Message code of the overall timeout: scheduled by sendDelayTimeOutMessage, removed by
     * notifyOpenDoorResult and handled by ManagerHandler.
     */
    private static final int MSG_CONNECT_TIME_OUT_WHAT = 0x03;
}
