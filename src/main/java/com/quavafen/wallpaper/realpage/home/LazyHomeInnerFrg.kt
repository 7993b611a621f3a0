package com.quavafen.wallpaper.realpage.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.step_obraren.StringCipher
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.NetworkUrls
import com.obraren.tool.network.response.IResponse
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.realpage.details.view.real.ChargeWallPaperActivity
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeListAdapter
import com.quavafen.wallpaper.utils.WallPaperCache

/**
 * 首页壁纸列表 (两列): 从服务端取壁纸并缓存, 失败时显示缓存; 点击打开壁纸详情页
 */
class LazyHomeInnerFrg : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_lazy_home_inner, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = LazyHomeListAdapter(this, requireActivity(), ArrayList())
        adapter.setOnItemClickListener(object : LazyHomeListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                WallPaperCache.saveCachedPapers(adapter.getItems())
                WallPaperCache.setPosition(position)
                // 与 ChargeWallPaperActivity$$ARouter$$Autowired 相同的参数 key
                startActivity(Intent(requireContext(), ChargeWallPaperActivity::class.java)
                        .putExtra(StringCipher.decrypt("ATVrOpYXd16twhKGBQqKzEnuWRlLWxq9hMO/fnDDk54="), position))
            }
        })
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_wallpaper_list)!!
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        recyclerView.adapter = adapter
        NetworkClient.lookupWithBrand(NetworkUrls.buildUrl("wallpaper/api/list")).execute(object : IResponse<WallPaperSourceBean> {
            override fun onSuccess(data: WallPaperSourceBean?) {
                val records = data?.records ?: emptyList()
                WallPaperCache.saveCachedPapers(records)
                show(adapter, records)
            }

            override fun onFailure(code: String?, msg: String?) {
                show(adapter, WallPaperCache.getCachedPapers())
            }
        })
    }

    private fun show(adapter: LazyHomeListAdapter, records: List<WallPaperSourceBean.RecordsBean>) {
        adapter.getItems().clear()
        adapter.getItems().addAll(records)
        adapter.notifyDataSetChanged()
    }

    companion object {
        private const val KEY_INDEX = "home_index"

        @JvmStatic
        fun obtain(index: Int): Fragment {
            return LazyHomeInnerFrg().apply {
                arguments = Bundle().apply { putInt(KEY_INDEX, index) }
            }
        }
    }
}
