package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * 单参数回调; 也可作为 Kotlin 的 ((T) -> Unit)? 参数传入
 */
public interface Action1 extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
