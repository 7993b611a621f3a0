package com.quavafen.stepaward.business.ab.floatwindow;

import android.content.Context;

import com.quavafen.stepaward.business.utils.SharedPrefs;
import com.obraren.step_obraren.StringCipher;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FloatWindowManager {
    private static volatile FloatWindowManager instance;
    private FloatWindowCache cache;
    private FloatWindowABBean currentBean;
    private boolean loadPending = true;
    private List<FloatWindowListener> listeners = new ArrayList<>();
    public static final String configKey = StringCipher.decrypt("FKVqez01La0NyZpqdo92Qg==");

    private FloatWindowManager() {
    }

    private static final class FloatWindowCache {
        private static final String dayKey = StringCipher.decrypt("Wb8bBkrVQ7xy9WmhkylkE35+QxZGh0VEYvwNBip+61EBPcMXNXr6nX0iFyeybYPb");
        private static final String beanKey = StringCipher.decrypt("0sS6aUDYm5mIhlIOeBfMXTsAZ92sBsy9FC5qi8ZsBSk=");
        private static final String versionKey = StringCipher.decrypt("0sS6aUDYm5mIhlIOeBfMXTvBVGSI1QRmHlYZWNJhcP4=");
        private SharedPrefs store;

        private void saveBean(FloatWindowABBean bean) {
            store.putString(beanKey, bean.toJsonString());
            store.commit();
        }

        private FloatWindowABBean loadBean() {
            String beanStr = store.getString(beanKey, "");
            return FloatWindowABBean.parse(beanStr);
        }

        private void markDayShown() {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            store.putInt(dayKey, day);
            store.commit();
        }

        private boolean isShownToday() {
            int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            return day == store.getInt(dayKey, -1);
        }

        private FloatWindowCache(Context context) {
            store = SharedPrefs.open(context, StringCipher.decrypt("J9tl8OFvKpW8jYira8yoK8Z0HnCAVB64pDzhnXnrfac="), 0);
        }
    }

    private void fetchBean(Context context) {
        StringCipher.decrypt("gS3o70kqN4Xi4KPhw32txA==");
        FloatWindowLoader.load(new IResponse<FloatWindowABBean>() {
            @Override
            public void onSuccess(FloatWindowABBean response) {
                onBean(response);
            }

            public void onBean(FloatWindowABBean bean) {
                currentBean = bean;
                saveBean(bean);
                notifyListeners();
            }

            @Override
            public void onFailure(String code, String error) {
                StringCipher.decrypt("FKVqez01La0NyZpqdo92Qg==");
                String message = StringCipher.decrypt("YKVnjjdD4E9xmVcyxEA0NewtApWClOekYLIV9thhuZ5JKr1GS/pm8no1AAWbuZZo") + code + StringCipher.decrypt("cGg1CTYEzkGUc+NfK61jIA==") + error;
                loadFromCache();
            }
        });
    }

    private void notifyListeners() {
        loadPending = false;
        if (listeners.size() > 0) {
            for (FloatWindowListener listener : listeners) {
                listener.onResult(currentBean);
            }
            listeners.clear();
        }
    }

    private void loadFromCache() {
        StringCipher.decrypt("WAKPLfpPiE9xYkHnYTPpeQ==");
        currentBean = cache.loadBean();
        notifyListeners();
    }

    // The server is asked at most once per day; otherwise the cached bean is used.
    private boolean shouldFetch() {
        return !cache.isShownToday();
    }

    private void saveBean(FloatWindowABBean bean) {
        String message = StringCipher.decrypt("Rio8WaZF6oElJxHvAEruFXRLT2+Mth9hEC6UK764EUMg8BlqeKLi2T7c8O9V135R") + bean.toJsonString();
        cache.saveBean(bean);
        cache.markDayShown();
    }

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    public boolean isTargetGroup(FloatWindowABBean bean) {
        if (bean == null) {
            return false;
        }
        return StringCipher.decrypt("btB/Zw0A/pBpd5K4rk2hLA==").equalsIgnoreCase(bean.getGroup());
    }

    public boolean isExcludedGroup(FloatWindowABBean bean) {
        return bean == null || StringCipher.decrypt("Rd/S0gFoQQ9lH59G3q0Ufg==").equalsIgnoreCase(bean.getGroup());
    }

    public void addListener(FloatWindowListener listener) {
        if (loadPending) {
            StringCipher.decrypt("eja9maw1fqtEvNxIpvK63FE3nL1EyBVFNTGBtW9RxeQ=");
            listeners.add(listener);
            return;
        }
        String message = StringCipher.decrypt("TMzPSM0QII/UIGulo9jixuylsHec37/c07WU1wFth/k=") + currentBean;
        listener.onResult(currentBean);
    }

    public void init(Context context) {
        cache = new FloatWindowCache(context.getApplicationContext());
        if (shouldFetch()) {
            fetchBean(context);
        } else {
            loadFromCache();
        }
    }

    public interface FloatWindowListener {
        void onResult(FloatWindowABBean bean);
    }
}
