/*
 * Shows an entry screen whose single image, when tapped, opens PickActivity. onCreateView inflates
 * the layout, onViewCreated then looks up the image in it and attaches the click handler, and
 * onDestroyView empties the view map through clearViewCache.
 */
package com.quavafen.stepaward.module.fake.clickpick

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.fragment.BaseFragment
import unnamed.onClick

class ClickPickFragment : BaseFragment() {
    /**
     * Within this class the map is only ever cleared, never filled; clearViewCache empties it when
     * the view is destroyed.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var beginImage: ImageView? = null

    override fun onLazyInit() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * The result does not depend on the branch above it; the method returns false on every call.
     */
    override fun onBackPressed(): Boolean {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_click_pick, container, false)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup is done here, once the inflated view has been handed to this method, and the
        // result is kept in a nullable field.
        beginImage = findViewById(R.id.click_iv_begin)
        // Each tap starts a new PickActivity from the fragment's context; requireContext throws if
        // the fragment is not attached when the tap arrives.
        beginImage.onClick {
            startActivity(Intent(requireContext(), PickActivity::class.java))
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun clearViewCache() {
        viewCache.clear()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the map once the view is gone means the fragment keeps no View from the old
        // hierarchy in it.
        clearViewCache()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
