package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * 无参回调; 也可作为 Kotlin 的 (() -> Unit)? 参数传入
 */
public interface Action extends Function0<Object> {
    @Override
    Object invoke();
}
