/*
 * Runs the pick screen: a pick view that can run once or in a loop, with buttons to reset it and
 * close the screen. initView prepares the pick view, subscribes views to the visibility and icon
 * values of PickViewModel, and wires the buttons, while initData schedules startPick two seconds
 * later. Each pick run reports back through a callback into viewModel.applyState, and the
 * observers then show or hide the controls and set the icon from the ViewModel's values. Reset
 * returns both the pick view and the ViewModel to their starting states.
 */
package com.quavafen.stepaward.module.fake.clickpick

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.quavafen.stepaward.databinding.ActivityPickBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.HandlerUtils
import com.xm.ark.utils.StatusBarUtil
import unnamed.onClick

class PickActivity : AbstractActivity<ActivityPickBinding>() {
    var viewCache: MutableMap<Int, View> = LinkedHashMap()


    /**
     * Created lazily by the viewModels delegate, so the ViewModel is scoped to this activity and
     * outlives configuration changes; the lambda only supplies the factory.
     */
    private val viewModel: PickViewModel by viewModels {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        defaultViewModelProviderFactory
    }

    override fun initData() {
        // startPick runs 2000 ms after initData, so the first visibility reset happens two seconds
        // later rather than at once.
        HandlerUtils.postDelayed({
            startPick()
        }, 2000)
    }

    override fun initView() {
        StatusBarUtil.setTranslate(this, false)
        // prepare is called here, before any button handler can call start or reset on the pick
        // view.
        binding.pickView.prepare()

        // Each observer below copies one ViewModel value onto one view, so the ViewModel decides
        // what is shown and the activity only mirrors it.
        viewModel.firstVisibility.observeValue(this) { visibility ->
            binding.firstView.visibility = visibility
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
        viewModel.secondVisibility.observeValue(this) { visibility ->
            binding.pickOnceButton.visibility = visibility
            for (i in 0 until 10) {
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        viewModel.thirdVisibility.observeValue(this) { visibility ->
            binding.pickLoopButton.visibility = visibility
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
        // fourthVisibility and iconRes both act on iconImage: this observer shows or hides it, and
        // the iconRes observer below changes its drawable.
        viewModel.fourthVisibility.observeValue(this) { visibility ->
            binding.iconImage.visibility = visibility
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        viewModel.fifthVisibility.observeValue(this) { visibility ->
            binding.resetButton.visibility = visibility
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
        // res is passed to setImageResource, so every value emitted here has to be a drawable
        // resource id.
        viewModel.iconRes.observeValue(this) { res ->
            binding.iconImage.setImageResource(res)
            for (i in 0 until 10) {
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

        binding.pickOnceButton.onClick {
            // A single run: loop = false is passed to start, and the callback hands the value from
            // the pick view straight to applyState.
            binding.pickView.start(loop = false, callback = {
                viewModel.applyState(it)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            })
            for (i in 0 until 10) {
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
        binding.pickLoopButton.onClick {
            // Same as the single run but with loop = true; the same callback feeds applyState with
            // whatever the pick view reports.
            binding.pickView.start(loop = true, callback = {
                viewModel.applyState(it)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            })
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        binding.closeButton.onClick {
            // finish() only asks for the activity to close; the rest of this lambda still runs
            // afterwards.
            finish()
            for (i in 0 until 10) {
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        binding.resetButton.onClick {
            // The pick view is reset first, then the ViewModel's default state is applied, which
            // the observers push onto the buttons and the icon.
            binding.pickView.reset()
            viewModel.applyDefaultState()
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    private fun startPick() {
        // Only the ViewModel's visibility values are reset here; the observers set up in initView
        // apply them to the views.
        viewModel.resetVisibility()
    }


    /**
     * Builds ActivityPickBinding from the given inflater; this is the binding type that initView
     * works with.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityPickBinding.inflate(layoutInflater)
}
