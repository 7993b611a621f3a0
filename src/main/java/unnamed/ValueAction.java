package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * 单参回调; 也可作为 Kotlin 的 ((Any?) -> Any?) 参数传入
 */
public interface ValueAction extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
