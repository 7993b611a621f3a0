package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 持有权限修复用的无障碍服务 (Service, 清单中声明) 并把事件转给监听者
 */
public class AccessibilityServiceHolder {
    private static final AccessibilityServiceHolder instance = new AccessibilityServiceHolder();
    private final List<AccessibilityEventListener> listeners = new CopyOnWriteArrayList<>();
    private AccessibilityService service;

    public static AccessibilityServiceHolder getInstance() {
        return instance;
    }

    public AccessibilityService getService() {
        return service;
    }

    public void setService(AccessibilityService service) {
        this.service = service;
    }

    public void registerListener(AccessibilityEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(AccessibilityEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatchEvent(AccessibilityEvent event) {
        for (AccessibilityEventListener listener : listeners) {
            listener.onAccessibilityEvent(service, event);
        }
    }

    /** 权限修复无障碍服务 */
    public static class Service extends AccessibilityService {
        @Override
        protected void onServiceConnected() {
            super.onServiceConnected();
            getInstance().setService(this);
        }

        @Override
        public void onAccessibilityEvent(AccessibilityEvent event) {
            getInstance().dispatchEvent(event);
        }

        @Override
        public void onInterrupt() {
        }

        @Override
        public void onDestroy() {
            if (getInstance().getService() == this) {
                getInstance().setService(null);
            }
            super.onDestroy();
        }
    }
}
