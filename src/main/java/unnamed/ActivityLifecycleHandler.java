package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.core.bus.BusHelper;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.ForegroundUtils;
import com.obraren.tool.utils.PrefsUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Handles Activity lifecycle events and forwards them to registered listeners.
 */
public class ActivityLifecycleHandler {

    private static final String sessionKey = com.obraren.step_obraren.StringCipher.decrypt("SDvw+d06I3D0fq/Y8Hp9KxVoBYgedYNF3Xsvu9ANGTU=");
    private static final String flagKey = com.obraren.step_obraren.StringCipher.decrypt("lj8FrbNOoIDzKsRnUNMfTR5gpqwCKK2P+Mo+zEY/CBM=");
    private static CopyOnWriteArrayList<ActivityLifecycleHandler.LifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();

    /**
     * Interface for receiving Activity lifecycle callbacks.
     */
    public interface LifecycleListener {

        /**
         * Called when an Activity is created.
         * @param activity The created Activity
         */
        void onActivityCreated(Activity activity);

        /**
         * Called when an Activity is destroyed.
         * @param activity The destroyed Activity
         */
        void onActivityDestroyed(Activity activity);

        /**
         * Called when the app is left (all Activities are stopped).
         * @param activity The Activity that was last stopped
         */
        void leaveApp(Activity activity);

        /**
         * Called when the app is brought back to the foreground.
         * @param activity The Activity being started
         */
        void backToApp(Activity activity);

    }

    /**
     * Dispatches the Activity creation event to all listeners.
     * @param activity The created Activity
     */
    private static void dispatchActivityCreated(Activity activity) {
        for (ActivityLifecycleHandler.LifecycleListener listener : lifecycleListeners) {
            if (listener != null) listener.onActivityCreated(activity);
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Notifies that an Activity has been created.
     * @param activity The created Activity
     */
    static void notifyActivityCreated(Activity activity) {
        dispatchActivityCreated(activity);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Handles the back-to-app event by dispatching it to all listeners.
     * @param activity The Activity being started
     */
    static void onBackToApp(Activity activity) {
        dispatchBackToApp(activity);
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Dispatches the leave-app event to all listeners.
     * @param activity The Activity that was last stopped
     */
    private static void dispatchLeaveApp(Activity activity) {
        for (ActivityLifecycleHandler.LifecycleListener listener : lifecycleListeners) {
            if (listener != null) listener.leaveApp(activity);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Notifies that the app has been left.
     * @param activity The Activity that was last stopped
     */
    static void notifyLeaveApp(Activity activity) {
        dispatchLeaveApp(activity);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Registers a new LifecycleListener to receive callbacks.
     * @param listener The LifecycleListener to register
     */
    public static void registerListener(ActivityLifecycleHandler.LifecycleListener listener) {
        if (!lifecycleListeners.contains(listener)) lifecycleListeners.add(listener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Notifies that an Activity has been destroyed.
     * @param activity The destroyed Activity
     */
    static void notifyActivityDestroyed(Activity activity) {
        dispatchActivityDestroyed(activity);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Dispatches the Activity destroyed event to all listeners.
     * @param activity The destroyed Activity
     */
    private static void dispatchActivityDestroyed(Activity activity) {
        for (ActivityLifecycleHandler.LifecycleListener listener : lifecycleListeners) {
            if (listener != null) listener.onActivityDestroyed(activity);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Initializes the ActivityLifecycleHandler with the given Application.
     * @param application The Application to register Activity lifecycle callbacks
     */
    public static void init(Application application) {
        if (application.getPackageName().equals(AppUtils2.getCurrentProcessName())) {
            PrefsUtils.putInt(sessionKey, 0);
            PrefsUtils.putBoolean(flagKey, false);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityLifecycleHandler.notifyActivityCreated(activity);
                BusHelper.post(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), 1);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StartedState.setStarted(true);
                StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
                String name = StringCipher.decrypt("tgkBrGXHuROqM1dCunGnSmSxq59+Qu5wccydXKsqLXw=") + activity.getClass().getCanonicalName();

                BusHelper.post(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), 2);

                int runningAppCount = PrefsUtils.getInt(StringCipher.decrypt("SDvw+d06I3D0fq/Y8Hp9KxVoBYgedYNF3Xsvu9ANGTU="), 0) + 1;
                PrefsUtils.putInt(StringCipher.decrypt("SDvw+d06I3D0fq/Y8Hp9KxVoBYgedYNF3Xsvu9ANGTU="), runningAppCount);

                if (PrefsUtils.getInt(StringCipher.decrypt("SDvw+d06I3D0fq/Y8Hp9KxVoBYgedYNF3Xsvu9ANGTU="), 0) == 1) {
                    ForegroundUtils.setForeground(true);
                }

                if (PrefsUtils.getBoolean(StringCipher.decrypt("lj8FrbNOoIDzKsRnUNMfTR5gpqwCKK2P+Mo+zEY/CBM="), false)) {
                    StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
                    StringCipher.decrypt("8OQqZbZOcfawYNHBfFsJQw==");
                    PrefsUtils.putBoolean(StringCipher.decrypt("lj8FrbNOoIDzKsRnUNMfTR5gpqwCKK2P+Mo+zEY/CBM="), false);
                    ActivityLifecycleHandler.onBackToApp(activity);
                    BusHelper.post(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), 11);

                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }


            @Override
            public void onActivityResumed(Activity activity) {
                StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
                String name =  StringCipher.decrypt("8JtIN/QlPCzZnm2eDKOsT+BULQeEDFak468g1uOgcHY=") + activity.getClass().getCanonicalName();

                BusHelper.post(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), 3);
                if (Build.BRAND.equals("noah")) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
                String name = StringCipher.decrypt("vD7pKY2VEe4dmatpYYH1M/Tp7wX03WWfEqYX3MsvsGE=") + activity.getClass().getCanonicalName();

                BusHelper.post(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), 4);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
                String name = StringCipher.decrypt("C/S+1Awv1ovTNuPhs34fBqFNd2R8WrFWbgG6AUzt49g=") + activity.getClass().getCanonicalName();

                BusHelper.post(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), 5);

                int runningAppCount = PrefsUtils.getInt(StringCipher.decrypt("SDvw+d06I3D0fq/Y8Hp9KxVoBYgedYNF3Xsvu9ANGTU="), 0) - 1;
                PrefsUtils.putInt(StringCipher.decrypt("SDvw+d06I3D0fq/Y8Hp9KxVoBYgedYNF3Xsvu9ANGTU="), runningAppCount);
                PrefsUtils.putBoolean(StringCipher.decrypt("lj8FrbNOoIDzKsRnUNMfTR5gpqwCKK2P+Mo+zEY/CBM="), runningAppCount == 0);

                if (runningAppCount == 0) {
                    StringCipher.decrypt("qV/ZU23Z5EaD5ftKYF3PNfQPTQp3v6hlO6wPX+8N64s=");
                    StringCipher.decrypt("54KddxqlMpA2AsOJ6jsgDA==");
                    ActivityLifecycleHandler.notifyLeaveApp(activity);

                    ForegroundUtils.setForeground(false);
                    BusHelper.post(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), 12);

                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityLifecycleHandler.notifyActivityDestroyed(activity);
                BusHelper.post(StringCipher.decrypt("NmNYO3vWY2ervXOBdp7vifvW0p762HMg8Vxm53b5KJQ="), 6);
                for (int i = 0; i < 10; i++) {}
            }

        });
    }

    /**
     * Unregisters a LifecycleListener from receiving callbacks.
     * @param listener The LifecycleListener to unregister
     */
    public static void unregisterListener(ActivityLifecycleHandler.LifecycleListener listener) {
        ActivityLifecycleHandler.LifecycleListener toRemove = null;
        for (ActivityLifecycleHandler.LifecycleListener l : lifecycleListeners) {
            if (listener == l) {
                toRemove = l;
                break;
            }
        }
        if (toRemove != null) lifecycleListeners.remove(toRemove);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Dispatches the back-to-app event to all listeners.
     * @param activity The Activity being started
     */
    private static void dispatchBackToApp(Activity activity) {
        for (ActivityLifecycleHandler.LifecycleListener listener : lifecycleListeners) {
            if (listener != null) listener.backToApp(activity);
        }
        for (int i = 0; i < 10; i++) {}
    }
}
