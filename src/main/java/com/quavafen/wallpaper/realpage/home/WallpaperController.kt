/*
 * Keeps the host activity and a mutable page index, and once added as an observer of a lifecycle
 * it receives pause and resume events through its annotated methods.
 */
package com.quavafen.wallpaper.realpage.home

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class WallpaperController(private val activity: AppCompatActivity) : LifecycleObserver {

    /**
     * Starts at zero and can be read or set by any code in the same module.
     */
    internal var pageIndex : Int = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
    }

    fun getActivity(): AppCompatActivity {
        return activity
    }
}
