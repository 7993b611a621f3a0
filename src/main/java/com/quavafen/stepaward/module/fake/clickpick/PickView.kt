package com.quavafen.stepaward.module.fake.clickpick

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.obraren.step_obraren.StringCipher
import kotlin.random.Random

class PickView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null,defStyleAttr:Int = 0):View(context,attributeSet,defStyleAttr) {
    // 波形的宽度
    private val waveWidth = 400
    // 波形起点的x值
    private var wavePhase = 0f
    // 上滑的偏移，下滑还是负数
    @Volatile private var scrollOffset = 0f
    private val copyHeightLazy = lazy { height/19f }
    private val wavePath = Path()
    private val gradientPaint : Paint
    private val backgroundPaint : Paint
    private var waveAnimation: ValueAnimator? = null
    private val EachCopyHeight: Float
        get() = copyHeightLazy.value

    init {
        gradientPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
        }
        backgroundPaint = Paint().apply {
            isAntiAlias = true
            color = Color.parseColor(StringCipher.decrypt("ruXEOCDdnhp42kamwVIljA=="))
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
        }
    }

    /**
     * 动画更新时刷新波浪起点
     */
    private fun updateWavePhase(view: PickView,animation: ValueAnimator?) {
        view.wavePhase = animation?.animatedValue.toString().toFloat()
        // 重绘
        view.postInvalidateDelayed(400)
    }

    /**
     * 滚动，true，上滑，false，下滑 偏移到±height/2时回调
     * @param trueOrFalse 是否向上滚动
     * @param callback 滑动到两端后的回调。入参：是否到达上端
     */
    fun animateOffset(trueOrFalse: Boolean, callback: (isNeedWave:Boolean) -> Unit){
        scrollOffset = if (trueOrFalse) scrollOffset + EachCopyHeight else scrollOffset - EachCopyHeight
        if (scrollOffset == height/2f || scrollOffset > height/2f){
            callback.invoke(true)
        } else if (scrollOffset == -height/2f || scrollOffset < -height/2f){
            callback.invoke(false)
        }
        postInvalidate()
    }
    fun startWaveAnimation(){
        // 开始循环动画
        val waveAnimation = ValueAnimator.ofInt(0, waveWidth).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }
        waveAnimation.addUpdateListener{
            updateWavePhase(this,it)
        }
        waveAnimation.start()
        this.waveAnimation = waveAnimation
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        waveAnimation?.cancel()
    }

    /**
     * 准备：开始波浪动画
     */
    fun prepare() {
        startWaveAnimation()
    }

    /**
     * 选边：随机上滑或下滑一格；loop 时每 50ms 再滑一格，直到滑到一端
     * @param callback 滑到一端后的回调。入参：是否到达上端（红方胜）
     */
    fun start(loop: Boolean, callback: (Boolean) -> Unit) {
        var reached = false
        animateOffset(Random.nextBoolean()) {
            reached = true
            callback.invoke(it)
        }
        if (loop && !reached) {
            postDelayed({ start(true, callback) }, 50)
        }
    }

    /**
     * 重置数据
     */
    fun reset(){
        scrollOffset = 0F
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        wavePath.reset()
        val halfWaveWidth = waveWidth / 2
        val midY = height / 2
        wavePath.moveTo(-waveWidth + wavePhase,midY - scrollOffset)
        for (i in -waveWidth until width+waveWidth) {
            wavePath.rQuadTo(halfWaveWidth / 2f, - EachCopyHeight / 2f, halfWaveWidth.toFloat(), 0f)
            wavePath.rQuadTo(halfWaveWidth / 2f, EachCopyHeight / 2f, halfWaveWidth.toFloat(), 0f)
        }
        // 将Path闭合成一个封闭区域，形成波形区域
        wavePath.lineTo(width.toFloat(), height.toFloat())
        wavePath.lineTo(0f, height.toFloat())
        gradientPaint.apply {
            this.shader = LinearGradient(width/2f,midY - scrollOffset,width/2f,height.toFloat(),
                Color.parseColor(StringCipher.decrypt("FiF8BDIezyPbdv30t6bneQ==")),Color.parseColor(StringCipher.decrypt("dqg/XOVpvGChL35qbqYhlg==")),Shader.TileMode.CLAMP
            )
        }

        wavePath.close()
        // 波形上方的背景区域
        canvas?.drawRect(0f,0f,width.toFloat(),midY +halfWaveWidth/2 - scrollOffset,backgroundPaint)
        // 波形区域
        canvas?.drawPath(wavePath,gradientPaint)
    }

}
