/*
 * Shows a home screen whose settings icon opens a routed screen and whose content area holds a
 * single inner home fragment. onViewCreated calls initView, which binds the icon with a
 * Huawei-specific adjustment. It then sets the icon's click route with a request code and adds the
 * inner fragment under a tag.
 */
package com.quavafen.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.quavafen.stepaward.base.fragment.BaseFragment
import com.quavafen.wallpaper.R
import com.obraren.step_obraren.StringCipher
import unnamed.UiUtils
import unnamed.UiUtils.setClickAction

class CheetahHomeFragment : BaseFragment() {

    private var settingIcon : ImageView? = null

    private fun initView() {
        settingIcon = findViewById(R.id.heart_setting) as ImageView?

        if(RomUtils.isHuawei()){
            UiUtils.fixHuaweiView(settingIcon)
        }
        settingIcon.setClickAction {
            ARouter.getInstance().build(StringCipher.decrypt("""cqIiTccKEQwirAfzYvSfFWB+JREwFNWzqH0eKSZTESU="""))
                    .navigation(activity, 80001)
        }
        // Skips the add when a fragment already sits in the container, as after recreation,
        // avoiding a duplicate; commitAllowingStateLoss permits committing after state was saved.
        if (childFragmentManager.findFragmentById(R.id.home_layout_content) == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.home_layout_content, LazyHomeInnerFrg.obtain(0), StringCipher.decrypt("""IInng/dPOfZQAUVyo2Qedg=="""))
                    .commitAllowingStateLoss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_cheetah_home, container, false)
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

    /**
     * The view cache is cleared after the parent teardown so no view references outlive this view.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        clearViewCache()
    }

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    fun clearViewCache() {
        viewCache.clear()
    }
}
