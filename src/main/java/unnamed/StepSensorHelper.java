package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.blankj.utilcode.util.Utils;
import com.quavafen.stepaward.business.utils.DebugLogger;
import com.xm.ark.adcore.core.AdSdkInitializer;
import com.obraren.step_obraren.StringCipher;

public class StepSensorHelper {

    private static final String TAG = StringCipher.decrypt("LQ3h9Cg1PLWAjvknK4DWoQ==");
    private static StepSensorHelper instance;

    private static int refCount = 0;
    private static boolean registered = false;
    private static long lastVibrateTime = 0L;
    private static int threshold = 1500;

    private SensorManager sensorManager;
    private SensorEventListener listener;
    private final Vibrator vibrator;

    private float lastX, lastY, lastZ;
    private long lastSampleTime;

    private StepSensorHelper(Context context) {
        initSensors(context);
        vibrator = (Vibrator) (context.getSystemService(StringCipher.decrypt("RrTEw+aZVzuR9iLqbWQt2Q==")));
    }

    // 注册加速度传感器监听，供 setSensing 调用
    private void registerSensor() {
        if (registered) {
            return;
        }

        if (listener != null && sensorManager != null) {
            registered = true;
            sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    private void initSensors(Context context) {
        sensorManager = (SensorManager) context.getSystemService(StringCipher.decrypt("2kLK8bYOt8mNwKs3Ec266A=="));
        listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                long now = System.currentTimeMillis();
                long delta = now - lastSampleTime;
                if (delta < 100) {
                    return; // 采样限流，避免频繁回调
                }
                lastSampleTime = now;

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];
                // 加速度变化量（按时间归一化）
                float dx = x - lastX;
                float dy = y - lastY;
                float dz = z - lastZ;
                lastX = x;
                lastY = y;
                lastZ = z;

                double magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
                // 乘以 10000 做量纲调整，配合阈值判断
                double motionIntensity = magnitude / delta * 10000.0;

                if (motionIntensity >= threshold) {
                    long current = System.currentTimeMillis();
                    if (current - lastVibrateTime >= 1500) {
                        DebugLogger.logDebug(TAG, StringCipher.decrypt("78mHkslxpvdS2TkV/j4lhw=="));
                        AdSdkInitializer.postStatusEvent(StringCipher.decrypt("1MGvicPJ64m9wZ9BiFqJpw=="), StringCipher.decrypt("IN6NjD8y2avhS8Qt7SnhKg=="));
                        vibrate();
                        lastVibrateTime = current;
                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    public static void setSensing(boolean sensing) {
        if (instance == null) {
            getInstance();
        }
        
        if (sensing) {
            if (refCount == 0) {
                instance.registerSensor();
            }
            refCount++;
            DebugLogger.logDebug(TAG, StringCipher.decrypt("zsh5JvRPPMcCM6DSobyjO7J0ACm90xVggITpEGpTULE=") + refCount);
        } else {
            if (refCount > 0) {
                refCount--;
                if (refCount == 0) {
                    instance.unregisterSensor();
                }
                DebugLogger.logDebug(TAG, StringCipher.decrypt("n5JjQLXCKNxjbAXPogxBtc322t7POSomN5tkGnHihgw=") + refCount);
            }
        }
    }

    private void vibrate() {
        if (vibrator == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect effect = VibrationEffect.createWaveform(new long[]{75, 150, 75}, new int[]{64, 255, 64}, -1);
            vibrator.vibrate(effect);
        } else {
            vibrator.vibrate(300);
        }
    }

    public static void setThreshold(int value) {
        if (value > 0) {
            threshold = value;
        }
    }

    // 注销传感器监听，供 setSensing 调用
    private void unregisterSensor() {
        if (!registered) {
            return;
        }
        if (listener != null && sensorManager != null) {
            registered = false;
            sensorManager.unregisterListener(listener);
        }
    }

    public static void getInstance() {
        if (instance == null) {
            instance = new StepSensorHelper(Utils.getApp());
        }
    }

}
