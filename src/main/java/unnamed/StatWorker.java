package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.cache.repository.Stat;
import com.xm.ark.statistics.cache.repository.StatDao;
import com.obraren.step_obraren.StringCipher;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatWorker implements Handler.Callback, Callable<List<Stat>> {

    private final Handler handler;
    private final StatStateListener listener;
    private final StatReporter pendingBuffer;
    private volatile boolean flushInProgress = false;

    private static class MessagePayload {
        Object payload;
        int type; // 1 - 已进入重试
    }

    StatWorker(StatListener statListener, StatStateListener listener) {
        pendingBuffer = new StatReporter(statListener);
        this.listener = listener;
        handler = StatJsonBuilder.createHandler(StringCipher.decrypt("YZbbK7zuCXK67x11Qr3OtwHAWvSgzgemlJPKeF9v9N0="), this);
    }

    private void hookInvalidationTracker() {
        if (flushInProgress) {
            return;
        }
        try {
            final InvalidationTracker invalidationTracker = StatDao.getDatabase().getInvalidationTracker();
            // step 1 ： 获取InvalidationTracker的对象属性
            Field runnableField = invalidationTracker.getClass().getDeclaredField(StringCipher.decrypt("ScaBVDC1dcd01TY3UEIY9vPe96HAcDlDzW1LgdKy2x8="));
            runnableField.setAccessible(true);
            // step 2 ： 获取原有的Runnable
            final Runnable original = (Runnable) runnableField.get(invalidationTracker);
            if (original == null) {
                return;
            }
            // step 3 ： 进行插桩操作
            runnableField.set(invalidationTracker, new Runnable() {
                @Override
                public void run() {
                    try {
                        original.run();
                    } catch (Exception e) {
                        StringCipher.decrypt("tx5yWKjeuLj3KJvRwogiATUFmFKPLq49+biJgMjcB2A=");
                    }
                }
            });
            flushInProgress = true;
        } catch (Exception e) {
            StringCipher.decrypt("tx5yWKjeuLj3KJvRwogiATUFmFKPLq49+biJgMjcB2A=");
        }
    }


    private void retryLockedMessage(Message msg, SQLiteDatabaseLockedException e) {
        Object payload = msg.obj;
        if (payload instanceof MessagePayload) {
            MessagePayload data = (MessagePayload) payload;
            final int type = data.type;
            if (type == 1) {
                // 再次被锁定时若有当前事务则先结束，再延迟重试
                if (StatDao.getDatabase().inTransaction()) {
                    StatDao.getDatabase().endTransaction();
                }
                StringCipher.decrypt("tx5yWKjeuLj3KJvRwogiATUFmFKPLq49+biJgMjcB2A=");
                StringCipher.decrypt("Jg1McXrkr2AWfTRH4nqIzkWyL6LrUWPuIWWe7GXI7YU=");
                handler.sendMessageDelayed(msg, 5000);
                return;
            }
            throw e;
        } else {
            MessagePayload data = new MessagePayload();
            data.type = 1;
            data.payload = payload;
            msg.obj = data;
        }
        StringCipher.decrypt("tx5yWKjeuLj3KJvRwogiATUFmFKPLq49+biJgMjcB2A=");
        StringCipher.decrypt("cMI4e+zuqcRLNb+cisaXpe1ucGS1gQsdo4GLlYgm278=");
        handler.sendMessageDelayed(msg, 3000);
    }

    private void dispatchMessage(Message message) {
        Object payload = message.obj;
        switch (message.what) {
            case 104:
                onStoreMessage(payload);
                break;
            case 102:
                onSetParamsMessage(payload);
                break;
            case 103:
                onFlushMessage(message, payload);
                break;
            case 101:
                onCleanDataMessage();
                break;
        }
    }

    private void onStoreMessage(Object payload) {
        Stat stat;
        if (payload instanceof MessagePayload) {
            MessagePayload data = (MessagePayload) payload;
            stat = (Stat) data.payload;
        } else {
            stat = (Stat) payload;
        }
        try {
            StatDao.getDao().insert(stat);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        }
        StatJsonBuilder.log(StringCipher.decrypt("ZG1G9vEuMWO9jcyhS89qlxmIbc/QtivVplYiCOpYUdC/fSGibmxQkK/Dp+Ws+Mf6") + stat);
    }

    private void onFlushMessage(Message message, Object payload) {
        StatJsonBuilder.log(StringCipher.decrypt("ds/Eqb3Yg1OS3+JrrVrBCvsbJSJtvcI+DFnQKi3lAPY="));
        int count = 0;
        int limit;
        if (payload instanceof MessagePayload) {
            MessagePayload data = (MessagePayload) payload;
            limit = (int) data.payload;
        } else {
            limit = (int) payload;
        }
        try {
            count = StatDao.getDao().count();
        } catch (Exception e) {
            StringCipher.decrypt("tx5yWKjeuLj3KJvRwogiATUFmFKPLq49+biJgMjcB2A=");
        }
        if (listener != null && count != 0) {
            listener.onStateChanged(2);
        }
        if (count == 0) {
            return;
        }
        if (count >= limit) {
            if (ModuleService.getService(IModuleSceneAdService.class).isDisableAndroidId()) {
                StatJsonBuilder.log(StringCipher.decrypt("FA0PuPV9+S+hHkEQQ5hnExW8qyHbEb0SLZX8bPLKs6o="));
            } else {
                try {
                    List<Stat> stats = StatDao.getDatabase().runInTransaction(this);
                    pendingBuffer.report(stats);
                    StatJsonBuilder.log(StringCipher.decrypt("kpX8n6O+px1fy16JutAc7oKPZCXjLI5oCCUYIaIaJ3yC00+FuOJf8iZQuvi0YoSR") + stats);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onSetParamsMessage(Object payload) {
        JSONObject data;
        if (payload instanceof MessagePayload) {
            data = (JSONObject) ((MessagePayload) payload).payload;
        } else {
            data = (JSONObject) payload;
        }

        List ss = StatJsonBuilder.parseParams(data);
        if (ss != null && !ss.isEmpty()) {
            StatDao.getDao().insertAll(ss);
            StatJsonBuilder.log(StringCipher.decrypt("onyGjn6ta8HKioi+cCp2CjAJYnjxJRNOl/LRAWxDBng3Q5ZWxHzQe8kP1R9/5pZc") + ss);
        }
    }

    private void onCleanDataMessage() {
        StatDao.getDao().clearStats();
        StatDao.getDao().cleanUp();
        StatJsonBuilder.log(StringCipher.decrypt("onyGjn6ta8HKioi+cCp2CvrV2nhw++E3F8WglTo1YCiPM8rrwo6VOPaHaHzHVS8l2YxY1ydYIlgv+A8yicFHxz/hZNTvpp4k5qB1Y1/DGWDSXEWTR+BNAk0JnoujcB69"));
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message == null) {
            return false;
        }
        hookInvalidationTracker();
        try {
            dispatchMessage(message);
        } catch (SQLiteDatabaseLockedException e) {
            retryLockedMessage(Message.obtain(message), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        return false;
    }

    void requestFlush() {
        postFlushRequest(0);
    }

    @Override
    public List<Stat> call() throws Exception {
        StatDao.getDao().cleanUp();
        List<Stat> result;
        try {
            result = StatDao.getDao().queryAll();
        } catch (Exception e) {
            result = new ArrayList<>();
            StringCipher.decrypt("tx5yWKjeuLj3KJvRwogiATUFmFKPLq49+biJgMjcB2A=");
        }
        List<String> ids = new ArrayList<>();
        if (result.isEmpty()) {
            return result;
        }
        //收集所有stat的sessionId，并删除对应的记录
        for (Stat stat : result) {
            ids.add(stat.sessionId);
        }
        StatDao.getDao().deleteBySessionIds(ids);
        return result;
    }

    void postStat(String model, JSONObject param) {
        Stat stat = StatJsonBuilder.buildStat(model, param);
        Message message = handler.obtainMessage(104, stat);
        handler.sendMessage(message);
    }

    void postParams(JSONObject params) {
        JSONObject data = NetSeverUtils.parseParamJsonObject(params);
        Message message = handler.obtainMessage(102, data);
        handler.sendMessage(message);
    }

    void postCleanup() {
        Message message = handler.obtainMessage(101);
        handler.sendMessage(message);
    }

    void postFlushRequest(int type) {
        Message message = handler.obtainMessage(103, type);
        handler.sendMessage(message);
    }
}
