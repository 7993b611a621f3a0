package unnamed

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.network.response.IResponse

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchServiceImpl : ToolLaunchService {



    override fun init(context: Context?) {
    }

    override fun checkSyncTime(callback: (Boolean) -> Unit) {
        val nowMills = TimeUtils.getNowMills()
        val diff = nowMills - lastSyncTime
        if (diff > 15000) {
            val message = StringCipher.decrypt("7NV8UrnFYFMN03VVDgGqlPUo3dXvTO2FBvC/AgnuE7c=") + lastSyncTime + StringCipher.decrypt("q8//TRx90uNso5TPyH3huDIlFVuHSvRkfvssKTHdxjE=") + diff
            TimeSyncManager.getInstance().requestSyncTime(TimeSyncCallback(nowMills, callback))
        } else {
            val message = StringCipher.decrypt("7NV8UrnFYFMN03VVDgGqlPUo3dXvTO2FBvC/AgnuE7c=") + lastSyncTime + StringCipher.decrypt("cHHGfvxwpKLHbuYww4il/cv29yvHpTDne7kxEMG9YuU=") + diff
            callback.invoke(ConnectivityUtil.isConnected())
        }
    }

    class TimeSyncCallback constructor(private val timeMillis: Long, private val callback: (Boolean) -> Unit) :
        IResponse<Boolean> {
        override fun onSuccess(data: Boolean) {
            onResult(data)
        }

        // A failed request reports true without recording the sync time
        override fun onFailure(code: String, msg: String) {
            callback.invoke(true)
            ConnectivityUtil.setConnected(true)
        }

        fun onResult(data: Boolean) {
            lastSyncTime = timeMillis
            ConnectivityUtil.setConnected(data)
            callback.invoke(data)
        }
    }

    override fun prefetch(context: Context, callback: () -> Unit) {
        TimeSyncManager.getInstance().prefetch(context, callback)
    }

    companion object {
        private var lastSyncTime = 0L
    }
}
