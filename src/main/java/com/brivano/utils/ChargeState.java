/*
 * Holds the charging figures and the saved device state shared by the dialogs and
 * ChargeModeController, in one lazily created, process-wide instance. Fields start at zero or
 * false except chargeRate at 4.5 and temperature at 30, so mode 0 is the initial charge mode.
 */
package com.brivano.utils;

/**
 * 充电状态信息
 */
public class ChargeState {

    private int chargeLevel;
    private boolean charging;
    private int chargeMode;
    private float chargeRate = 4.5f;
    /**
     * Brightness, Wi‑Fi and Bluetooth hold the snapshot from setDeviceStates, which
     * ChargeModeController takes before changing the device and later restores from.
     */
    private int brightness;
    private boolean autoBrightness;
    private boolean wifiEnabled;
    private boolean bluetoothEnabled;
    private float temperature = 30;
    private static ChargeState instance;

    private ChargeState() {
    }

    /**
     * Created on first use; every caller in the process then shares the same object.
     */
    public static ChargeState getInstance() {
        if (instance == null)
            instance = new ChargeState();
        return instance;
    }

    public void setChargeLevel(int chargeLevel) {
        this.chargeLevel = chargeLevel;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public void setDeviceStates(int brightness, boolean isWifiOn, boolean isBluetoothOn) {
        this.brightness = brightness;
        this.wifiEnabled = isWifiOn;
        this.bluetoothEnabled = isBluetoothOn;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }

    public boolean isAutoBrightness() {
        return autoBrightness;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public void setAutoBrightness(boolean autoBrightness) {
        this.autoBrightness = autoBrightness;
    }

    public void setChargeRate(float chargeRate) {
        this.chargeRate = chargeRate;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public float getChargeRate() {
        return chargeRate;
    }

}
