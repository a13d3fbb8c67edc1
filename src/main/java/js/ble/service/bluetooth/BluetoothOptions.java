/*
 * Holds the immutable settings for one scan-and-open run: scan duration, reconnect count, timeout,
 * delay, scan interval and the door entity to open. Values are set on a mutable Builder whose
 * fields start at defaults, then copied once into final fields by the constructor, so an options
 * object does not change after build. BleOpenDoorAction.startScan range-checks these values before
 * any scan begins. BluetoothLeService then passes the object on to
 * BluetoothManager.scanBluetoothList.
 */
package js.ble.service.bluetooth;

import js.ble.service.domain.OpenDoorEntity;

public final class BluetoothOptions {
    private final int scanTime;
    private final int reConnectTimes;
    private final int timeOut;
    private final int delayTime;
    private final int scanIntervalTime;
    private final OpenDoorEntity openDoorEntity;

    /**
     * Returns an options object with all Builder defaults and a null door entity;
     * BleOpenDoorAction.startScan uses it when it is given null.
     */
    public static BluetoothOptions createSimple(){
        BluetoothOptions.Builder options = new BluetoothOptions.Builder();
        return options.build();
    }

    /**
     * Copies the builder's current values, so setter calls made on the same builder after build do
     * not affect this instance.
     */
    public BluetoothOptions(Builder builder) {
        scanTime = builder.scanTime;
        reConnectTimes = builder.reConnectTimes;
        timeOut = builder.timeOut;
        delayTime = builder.delayTime;
        scanIntervalTime = builder.scanIntervalTime;
        openDoorEntity = builder.openDoorEntity;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public OpenDoorEntity getOpenDoorEntity(){
        return openDoorEntity;
    }

    public int getReConnectTimes() {
        return reConnectTimes;
    }

    public int getScanIntervalTime() {
        return scanIntervalTime;
    }

    public int getScanTime() {
        return scanTime;
    }

    public int getTimeOut() {
        return timeOut;
    }


    public static class Builder{
        /**
         * Defaults of 5000, 3, 10000, 4000 and 200 all fall inside the ranges that
         * BleOpenDoorAction.startScan enforces.
         */
        private int scanTime = 5 * 1000;
        private int reConnectTimes = 3;
        private int timeOut = 10 * 1000;
        private int delayTime = 4 * 1000;
        private int scanIntervalTime = 200;
        private OpenDoorEntity openDoorEntity;

        public Builder() {
        }

        public BluetoothOptions build(){
            BluetoothOptions options = new BluetoothOptions(this);
            return options;
        }

        /**
         * Setters do no range checks and return the builder for chaining, so a bad value only
         * fails later: setScanTime(1500) builds fine, but startScan then throws
         * IllegalArgumentException.
         */
        public Builder setDelayTime(int delayTime) {
            this.delayTime = delayTime;
            return this;
        }

        public Builder setOpenDoorEntity(OpenDoorEntity openDoorEntity){
            this.openDoorEntity = openDoorEntity;
            return this;
        }

        public Builder setReConnectTimes(int reConnectTimes) {
            this.reConnectTimes = reConnectTimes;
            return this;
        }

        public Builder setScanIntervalTime(int scanIntervalTime) {
            this.scanIntervalTime = scanIntervalTime;
            return this;
        }

        public Builder setScanTime(int scanTime) {
            this.scanTime = scanTime;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            this.timeOut = timeOut;
            return this;
        }
    }
}
