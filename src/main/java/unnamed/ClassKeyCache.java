package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 以三个 Class 为缓存键的缓存。
 *
 * 为了避免每次调用 {@link  #get(Class, Class, Class)} 时创建新的 key 对象，此处使用了一个
 * {@link #reusableKey}
 */
public class ClassKeyCache  {

    /**
     * 存放三个 Class 组合成的对象。线程安全的。
     */
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    /**
     * 由三个 Class 组合成 key 的缓存表。
     */
    private final ArrayMap<MultiClassKey, List<Class<?>>> entries = new ArrayMap<>();

    /**
     * 保存缓存项目，使用同步锁
     */
    public void put( @NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third, @NonNull List<Class<?>> result){
        synchronized (entries) {
            entries.put(new MultiClassKey(first, second, third), result);
        }
    }

    @Nullable
    public List<Class<?>> get( @NonNull Class<?> first, @NonNull Class<?> second, @NonNull Class<?> third){
        // 使用CAS 操作尝试获取并清空可复用的 key
        MultiClassKey key = reusableKey.getAndSet(null);
        // 如果为空则新建，否则用新的三类
        if (key == null) {
            key = new MultiClassKey(first, second, third);
        } else {
            key.set(first, second, third);
        }

        List<Class<?>> result;
        synchronized (entries) {
            result = entries.get(key);
        }
        reusableKey.set(key);
        return result;
    }
}
