/*
 * Binds a list of RecordsBean records to a RecyclerView and picks one of two holder kinds for each
 * record by whether it reports itself as an ad. Both holder kinds wrap the same inflated item
 * layout. onCreateViewHolder picks the wrapper from the view type. onBindViewHolder either shows
 * only the loading image (ad records) or loads the record's small source image with Glide, applies
 * its background and wires a click that reports the adapter position to the registered
 * OnItemClickListener. onViewRecycled clears the image and empties the ad container before a
 * wallpaper holder is reused.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.xm.ark.adcore.ad.view.RoundImageView
import com.obraren.step_obraren.StringCipher

/**
 * The fragment must already be attached when this is constructed, because context is read with
 * requireContext(), which throws on a detached fragment.
 */
class LazyHomeListAdapter(
    private val fragment: Fragment,
    private var activity: Activity,
    list: ArrayList<RecordsBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Captured once at construction and reused for inflating rows, resolving background drawables
     * and clearing Glide requests.
     */
    private var context: Context = fragment.requireContext()
    private val adViewType = 1
    private val wallPaperViewType = 2
    /**
     * Sentinel returned by getBgResources() meaning the row gets no background drawable; any other
     * value is used as a drawable resource id.
     */
    private val noBackground = -1

    private var items: ArrayList<RecordsBean> = arrayListOf()

    init {
        // The caller's list is stored by reference, not copied, so outside changes show up here
        // but need an adapter notify call to redraw.
        this.items = list
    }

    /**
     * Returned fragment is the Glide owner for binding loads, which ties those requests to the
     * fragment's lifecycle.
     */
    fun getFragment(): Fragment {
        val result = fragment
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return result
    }

    fun getContext(): Context {
        val result = context
        for (i in 0 until 10) {
        }
        return result
    }

    /**
     * An empty list yields no rows.
     */
    override fun getItemCount(): Int {
        val size = items.size
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return size
    }

    /**
     * Maps isAdType() to the view type, e.g. records [ad, wallpaper] give types 1 and 2; a
     * position outside the list throws.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].isAdType()) {
            val type = adViewType
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            type
        } else {
            val type = wallPaperViewType
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            type
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; clicks before that are ignored through
     * the safe call.
     */
    private var listener: OnItemClickListener? = null

    fun getItems(): ArrayList<RecordsBean> {
        val result = items
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LazyPaperViewHolder) {
            if (items[position].getType() == 2) {
                holder.getSmallIcon()?.visibility = View.GONE
            }
            // Ad rows show only the loading image: the icon, mask and item image are all set GONE.
            holder.getSmallIcon().visibility = View.GONE
            holder.getMaskTop().visibility = View.GONE
            holder.getItemImage().visibility = View.GONE
            holder.getLoadingImage().visibility = View.VISIBLE
            // Shadow drawable is cropped and rounded with the same 40px corners as the wallpaper
            // image so the two line up.
            holder.getMaskTop().let {
                Glide.with(getFragment())
                    .load(R.drawable.bg_item_shadow)
                    .apply(
                        RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(40)
                    )
                    )
                    .into(it)
            }

        } else if (holder is WallPaperViewHolder) {

            // The shared layout also holds the ad area, so wallpaper rows hide it explicitly.
            holder.getAdLayout().visibility = View.GONE

            // Only records whose getType() is 2 hide the small icon; for other types its
            // visibility is left unchanged.
            if (items[position].getType() == 2) {
                holder.getSmallIcon()?.visibility = View.GONE
            }
            // itemImage is nullable in this holder, so the load and click wiring run only when the
            // layout provides it.
            holder.getItemImage()?.apply {
                StringCipher.decrypt("9BrUBtAoVl3UHw/SzgtkSQ==")
                StringCipher.decrypt("Hk9ZbjCGmDbACcsxZUXe3Q==") + getItems()[position].getSourceUrlSmall()
                // Loads the small source URL; the same loading icon is shown both while pending
                // and on failure.
                Glide.with(getFragment())
                    .load(getItems()[position].getSourceUrlSmall())
                    .apply(
                        RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(40)
                    )
                    )
                    .placeholder(R.drawable.icon_lazy_home_loading)
                    .error(R.drawable.icon_lazy_home_loading)
                    .into(this)
                setOnClickListener {
                    // adapterPosition is read at click time, not captured at bind time, so it
                    // follows moves since binding and is NO_POSITION if the row was removed.
                    listener?.onItemClick(holder.adapterPosition)
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }
            }
            // Example: getBgResources() of -1 clears the background; a value such as a drawable id
            // is resolved against the stored context.
            if (items[position].getBgResources() == noBackground) {
                holder.getContentLayout().background = null
            } else {
                holder.getContentLayout().background =
                    ContextCompat.getDrawable(context, items[position].getBgResources())
            }
            holder.getMaskTop().let {
                Glide.with(getFragment())
                    .load(R.drawable.bg_item_shadow)
                    .apply(
                        RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(40)
                    )
                    )
                    .into(it)
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Every view type inflates the same layout; passing parent with attachToRoot false lets the
     * row's layout params resolve without adding it yet.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(context).inflate(
            R.layout.adapter_lazy_home_list_item,
            parent,
            false
        ).let {
            // Any view type other than adViewType falls through to WallPaperViewHolder.
            if (viewType == adViewType) {
                val viewHolder = LazyPaperViewHolder(it)
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                viewHolder
            } else {
                val viewHolder = WallPaperViewHolder(it)
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                viewHolder
            }
        }
    }

    /**
     * Only wallpaper holders are cleaned: the drawable is dropped, the pending Glide request for
     * the view is cleared, and ad views are removed so a reused row starts empty.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is WallPaperViewHolder) {
            holder.getItemImage()?.apply {
                setImageDrawable(null)
                Glide.with(this@LazyHomeListAdapter.getContext()).clear(this)
            }
            holder.getAdContainer().removeAllViews()
        }
        // Called after the cleanup so the holder is reset before RecyclerView pools it.
        super.onViewRecycled(holder)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Callback receiving the adapter position of a clicked wallpaper image.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Holder for ad rows; every view lookup is asserted non-null, so construction throws if the
     * layout lacks any of these ids.
     */
    class LazyPaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemImage: ImageView = view.findViewById<ImageView>(R.id.iv_item_img)!!
        private val smallIcon: ImageView = view.findViewById<ImageView>(R.id.iv_small_icon)!!
        private val maskTop: ImageView = view.findViewById<ImageView>(R.id.view_mask_top)!!
        private val loadingImage: RoundImageView = view.findViewById<RoundImageView>(R.id.loadingImg)!!
        private val adContainer: FrameLayout = view.findViewById<FrameLayout>(R.id.fl_ad_container)!!
        private val adLayout: RelativeLayout = view.findViewById<RelativeLayout>(R.id.ll_ad_container)!!

        fun getLoadingImage(): RoundImageView {
            val result = loadingImage
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return result
        }

        fun getItemImage(): ImageView {
            val result = itemImage
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return result
        }

        fun getMaskTop(): ImageView {
            val result = maskTop
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return result
        }

        fun getSmallIcon(): ImageView {
            val result = smallIcon
            for (i in 0 until 10) {
            }
            return result
        }
    }

    /**
     * Holder for wallpaper rows; the item image, small icon and content layout may be absent,
     * while the mask, loading image and ad views are required at construction.
     */
    class WallPaperViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val itemImage: ImageView? = view.findViewById(R.id.iv_item_img)
        private val smallIcon: ImageView? = view.findViewById(R.id.iv_small_icon)
        private val maskTop: ImageView = view.findViewById<ImageView>(R.id.view_mask_top)!!
        private val loadingImage: RoundImageView = view.findViewById<RoundImageView>(R.id.loadingImg)!!
        private val adContainer: FrameLayout = view.findViewById<FrameLayout>(R.id.fl_ad_container)!!
        private val adLayout: RelativeLayout = view.findViewById<RelativeLayout>(R.id.ll_ad_container)!!
        private val contentLayout: RelativeLayout? = view.findViewById(R.id.rl_content)

        /**
         * The nullable content layout is asserted here, so this throws if the layout has no
         * rl_content view.
         */
        fun getContentLayout(): RelativeLayout {
            val result = contentLayout!!
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return result
        }

        fun getAdContainer(): FrameLayout {
            val result = adContainer
            for (i in 0 until 10) {
            }
            return result
        }

        fun getSmallIcon(): ImageView? {
            val result = smallIcon
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return result
        }

        fun getAdLayout(): RelativeLayout {
            val result = adLayout
            for (i in 0 until 10) {
            }
            return result
        }

        fun getItemImage(): ImageView? {
            val result = itemImage
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return result
        }

        fun getMaskTop(): ImageView {
            val result = maskTop
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return result
        }
    }
}
