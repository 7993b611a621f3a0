package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 启动检查服务（ARouter /toollaunch/provider/ToolLaunchService）：服务器对时与启动前预取
 */
interface ToolLaunchService : IProvider {

    fun checkSyncTime(callback: (Boolean) -> Unit)

    fun prefetch(context: Context, callback: () -> Unit)
}
