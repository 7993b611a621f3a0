package unnamed

import android.view.View

/**
 * 界面小工具
 */
object UiUtils {

    /** 华为部分机型上矢量图标硬件绘制异常: 改为软件绘制 */
    fun fixHuaweiView(view: View?) {
        view?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /** 点击回调, view 为空时不处理 */
    fun View?.setClickAction(action: () -> Unit) {
        this?.setOnClickListener { action() }
    }
}
