package com.quavafen.stepaward.module.notify

import android.os.Build

import com.alibaba.fastjson.JSON
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.ListUtils
import com.obraren.tool.utils.SpHelper

/**
 * 推送列表拉取器
 * 
 * 按时间间隔从服务端拉取推送列表，并缓存到本地。
 */
object PushNotifier {

    /**
     * 对外入口：调用 pingLog
     */
    @JvmStatic
    fun triggerRefresh(o: PushNotifier) {
        o.pingLog()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 空实现
     */
    private fun pingLog() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * 从服务端拉取推送列表
     */
    private fun fetchPushList() {
        NetworkClient.lookup(
            NetworkUrls.buildUrl(StringCipher.decrypt("Eg8ZJ7kLZZPBBzbw/LrdgIx9l8R92TWDtfiNrcGaOgiiHgQj7rrtk9X22afTq2Ka"))
        ).execute(PushListCallback())
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * 空实现
     */
    fun checkSchedule() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * 按需拉取：距上次拉取达到 15 分钟才触发网络请求
     */
    fun fetchIfStale() {
        val now = System.currentTimeMillis()
        val lastFetch = SpHelper.getLong(
            StringCipher.decrypt("Q4MIuVLbkHZA0k0T3x6evBlRYFN3IR9zDweeplE9NYk=")
        )
        if (now - lastFetch >= 15 * 60 * 1000L) {
            val tag = StringCipher.decrypt("uXrwKYBkfqh+cSmxbCjHkpVg+6MsmT8Rbx5njiTYnVA=")
            StringCipher.decrypt("5Gy+xzN9VFxepIFyaWQxkJKWev139RmmLdTSOxzdxXRBBCWyYUGyIkaDfhlBSJwJ")
            SpHelper.putLong(
                StringCipher.decrypt("Q4MIuVLbkHZA0k0T3x6evBlRYFN3IR9zDweeplE9NYk="), System.currentTimeMillis()
            )
            fetchPushList()
        } else {
            val skipTag = StringCipher.decrypt("uXrwKYBkfqh+cSmxbCjHkpVg+6MsmT8Rbx5njiTYnVA=")
            StringCipher.decrypt("xMMQYSPeMyDknyTZYTyhdMcO9LPY/X+SXrx5Gss+jbx5nYe+uFA2Q6EqfzaXV7AZ")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * 网络请求回调：保存推送列表到本地缓存
     */
    class PushListCallback : IResponse<ArrayList<PushBean>> {

        override fun onFailure(code: String?, msg: String) {
            val tag = StringCipher.decrypt("uXrwKYBkfqh+cSmxbCjHkpVg+6MsmT8Rbx5njiTYnVA=")
            val desc = StringCipher.decrypt("z32TWVtlzkglb7x0KdR/dRGXmUAeBdRpM30eJ91rofg4xkSGBIIJyB5HRS/wvWno") + code + StringCipher.decrypt("4VJSswdBAeRfFu1spe0Qgg==") + msg
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        /**
         * 成功返回后序列化列表并持久化
         */
        fun saveList(serverList: ArrayList<PushBean>) {
            if (ListUtils.isNotEmpty(serverList)) {
                SpHelper.putString(
                    StringCipher.decrypt("kng59sJPLmf75CjLnZqM6Q=="),
                    JSON.toJSONString(serverList)
                )
            } else {
                val tag = StringCipher.decrypt("uXrwKYBkfqh+cSmxbCjHkpVg+6MsmT8Rbx5njiTYnVA=")
                StringCipher.decrypt("z32TWVtlzkglb7x0KdR/dcqb3rNMonkYfOOEVgP5qTg=")
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        override fun onSuccess(result: ArrayList<PushBean>?) {
            val serverList = result as ArrayList<PushBean>
            saveList(serverList)
            for (index in 0 until 10) {

            }
        }
    }
}
