/*
 * Shows a home screen that hosts an inner home fragment and a status line tied to charging. After
 * the view is created, initView wires the settings icon to a routed screen and attaches the inner
 * fragment once. It then seeds the status text from ChargeReceiver.charging and subscribes to a
 * bus event whose integer payload keeps that text current.
 */
package com.quavafen.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.quavafen.stepaward.base.fragment.BaseFragment
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.receiver.ChargeReceiver
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.core.bus.BusHelper
import unnamed.UiUtils
import unnamed.UiUtils.setClickAction

class ChargeCommonFragment : BaseFragment() {

    private var settingIcon : ImageView? = null

    private var commonTextView : TextView? = null

    private fun initView() {
        settingIcon = findViewById(R.id.common_setting) as ImageView?

        commonTextView = findViewById(R.id.common_tv) as TextView?

        if(RomUtils.isHuawei()){
            UiUtils.fixHuaweiView(settingIcon)
        }
        settingIcon.setClickAction {
            ARouter.getInstance().build(StringCipher.decrypt("""cqIiTccKEQwirAfzYvSfFWB+JREwFNWzqH0eKSZTESU="""))
                    .navigation(activity, 80001)
        }
        // The child manager restores its fragments after recreation, so adding only when the
        // container is empty keeps a single inner fragment; commitAllowingStateLoss lets this run
        // even after state was saved.
        if (childFragmentManager.findFragmentById(R.id.common_layout_content) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.common_layout_content, LazyHomeInnerFrg.obtain(0), StringCipher.decrypt("""HlTeG3trk2PK/6ZXvEtMrg=="""))
                    .commitAllowingStateLoss()
        }
        // Seeds the text from the current charging flag so it is correct before any bus event is
        // handled.
        if(ChargeReceiver.charging){
            commonTextView?.setText(StringCipher.decrypt("""/rgHXmXpPO2cyHARRv0212JRtx/wXZXWZF/j5JBsgLM="""))
        }else{
            commonTextView?.setText("")
        }
        BusHelper.observe<Int?>(StringCipher.decrypt("""7bU4b45u/hAOL8U3DxMcJA=="""),this,::updateTipText)
    }

    private fun updateTipText(status: Int?) {
        // Only a value of 1 shows the charging text; null, 0 or any other value clears it.
        if (status != null && status == 1) {
            commonTextView?.setText(StringCipher.decrypt("""/rgHXmXpPO2cyHARRv0212JRtx/wXZXWZF/j5JBsgLM="""))
        }else{
            commonTextView?.setText("")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_common_charge, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onFragmentVisible() {

    }

    override fun onDestroyView() {

        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Cleared in onDestroyView so views kept here are not held past the fragment's view.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    fun clearViewCache() {
        viewCache.clear()
    }
}
