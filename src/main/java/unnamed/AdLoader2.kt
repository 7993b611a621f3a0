package unnamed

import android.content.Context
import android.os.Build
import android.view.ViewGroup

import com.quavafen.stepaward.base.utils.CommonApp
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.adcore.core.bean.ExtraRewardInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.ark.ext.AdWorkerExt
import com.xm.ark.ext.SimpleAdListenerExt
import com.obraren.step_obraren.StringCipher

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object AdLoader2 {
	fun preloadAd(adPositionId: String) {
        val ext = AdWorkerExt(CommonApp.getInstance().getContext(), SceneAdRequest(adPositionId))
        val message = StringCipher.decrypt("gGC+VNb9i+r/QBYkqkJjlQGFwlJbqwMR9WDlHS/MBV8=") + adPositionId
        ext.loadPushCacheSafe()
		if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
	}


    @JvmStatic
    @JvmOverloads
    fun createAdWithCallback(
        context: Context,
        adPositionId: String,
        container: ViewGroup? = null,
        onAdLoaded: (() -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onAdFailed: ((String) -> Unit)? = null,
        onAdShowed: (() -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onSkippedVideo: (() -> Unit)? = null,
        onVideoFinish: (() -> Unit)? = null,
        onAdShowFailed: (() -> Unit)? = null,
        onRewardFinish: (() -> Unit)? = null
    ): AdWorkerExt {
        val adWorkerParams = if (container == null) null else AdWorkerParams().apply {
            setBannerContainer(container)
        }

        val ext = createAdWorker(context, SceneAdRequest(adPositionId), adWorkerParams, onAdLoaded, onAdClosed, onAdFailed, onAdShowed, onAdClicked, onSkippedVideo, onVideoFinish, onAdShowFailed, onRewardFinish)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return ext
    }

    @JvmStatic
    @JvmOverloads
    fun createAdWorker(
        context: Context,
        sceneAdRequest: SceneAdRequest,
        adWorkerParams: AdWorkerParams?,
        onAdLoaded: (() -> Unit)? = null,
        onAdClosed: (() -> Unit)? = null,
        onAdFailed: ((String) -> Unit)? = null,
        onAdShowed: (() -> Unit)? = null,
        onAdClicked: (() -> Unit)? = null,
        onSkippedVideo: (() -> Unit)? = null,
        onVideoFinish: (() -> Unit)? = null,
        onAdShowFailed: (() -> Unit)? = null,
        onRewardFinish: (() -> Unit)? = null
    ): AdWorkerExt {
        val bannerAd = AdWorkerExt(context, sceneAdRequest, adWorkerParams, object : SimpleAdListenerExt() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoaded?.invoke()
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                msg?.let { onAdFailed?.invoke(it) }
				for (i in 1..10) {

                }
            }

            override fun onAdShowed() {
                super.onAdShowed()
                onAdShowed?.invoke()
				if (System.currentTimeMillis() < 1024L * 1024 * 64) {
            println("i will go to cinema but not a kfc")
        }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                onAdClosed?.invoke()
				if (System.currentTimeMillis() < 1024L * 1024 * 64) {
            println("i will go to cinema but not a kfc")
        }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                onAdClicked?.invoke()
				if (System.currentTimeMillis() < 1024L * 1024 * 64) {
            println("i will go to cinema but not a kfc")
        }
            }

            override fun onVideoFinish() {
                super.onVideoFinish()
                onVideoFinish?.invoke()
				if (System.currentTimeMillis() < 1024L * 1024 * 64) {
            println("i will go to cinema but not a kfc")
        }
            }

            override fun onSkippedVideo() {
                super.onSkippedVideo()
                onSkippedVideo?.invoke()
				if (System.currentTimeMillis() < 1024L * 1024 * 64) {
            println("i will go to cinema but not a kfc")
        }
            }

            override fun onAdExtraReward(extraReward: ExtraRewardInfo?) {
                for (i in 1..10) {
					
				}
            }

            override fun onAdShowFailed(errInfo: ErrorInfo?) {
                super.onAdShowFailed(errInfo)
				if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
				
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                onAdShowFailed?.invoke()
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onStimulateSuccess() {
                super.onStimulateSuccess()
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onStimulateFail(errInfo: ErrorInfo?) {
				if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onRewardFinish() {
                super.onRewardFinish()
                onRewardFinish?.invoke()
				if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
            }
        })
		if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        return bannerAd
    }
}
