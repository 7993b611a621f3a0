package unnamed

import android.content.Context
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkUrls
import com.obraren.tool.network.response.IResponse

/**
 * 服务器对时：请求工具接口，data 为 true 表示本机时间与网络可用
 */
class TimeSyncManager private constructor() {

    fun requestSyncTime(callback: IResponse<Boolean>) {
        NetworkClient.lookup(NetworkUrls.buildUrl(PATH_SYNC_TIME)).execute(callback)
    }

    /** 启动前先对时一次，结果记入 ConnectivityUtil，完成（成功或失败）后回调 */
    fun prefetch(context: Context, callback: () -> Unit) {
        requestSyncTime(object : IResponse<Boolean> {
            override fun onSuccess(data: Boolean) {
                ConnectivityUtil.setConnected(data)
                callback.invoke()
            }

            override fun onFailure(code: String, msg: String) {
                callback.invoke()
            }
        })
    }

    companion object {
        const val PATH_SYNC_TIME = "/toollaunch/api/syncTime"

        private val INSTANCE = TimeSyncManager()

        @JvmStatic
        fun getInstance(): TimeSyncManager = INSTANCE
    }
}
