package unnamed

import android.view.View

/**
 * 点击事件扩展：View 为空时不做处理
 */
fun View?.onClick(block: () -> Unit) {
    this?.setOnClickListener { block.invoke() }
}
