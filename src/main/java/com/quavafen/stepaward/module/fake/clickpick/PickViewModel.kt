package com.quavafen.stepaward.module.fake.clickpick

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.quavafen.stepaward.R
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel

class PickViewModel : AbstractViewModel() {
    val firstVisibility: Live<Int> = Live()
    val secondVisibility: Live<Int> = Live()
    val thirdVisibility : Live<Int> = Live()
    val fourthVisibility: Live<Int> = Live()
    val fifthVisibility: Live<Int> = Live()
    val iconRes: Live<Int> = Live()

    /**
     * 应用默认的状态
     */
    fun applyDefaultState() {
        secondVisibility.value = VISIBLE
        thirdVisibility.value = VISIBLE
        fourthVisibility.value = GONE
        fifthVisibility.value = GONE
    }

    /**
     * 应用其余状态
     */
    fun applyState(isRed: Boolean) {
        if (isRed) applyRedState() else applyBlueState()
    }
    private fun applyRedState() {
        iconRes.value = R.drawable.ic_click_red_victory
        secondVisibility.value = GONE
        thirdVisibility.value = GONE
        fourthVisibility.value = VISIBLE
        fifthVisibility.value = VISIBLE
    }
    private fun applyBlueState() {
        iconRes.value = R.drawable.ic_click_blue_victory
        secondVisibility.value = GONE
        thirdVisibility.value = GONE
        fourthVisibility.value = VISIBLE
        fifthVisibility.value = VISIBLE
    }
    /**
     * 重置显示状态
     */
    fun resetVisibility() {
        firstVisibility.value = View.GONE
        secondVisibility.value = View.VISIBLE
        thirdVisibility.value = View.VISIBLE
    }
}
