/*
 * Inflates its binding, then asks the subclass to fill itemList and gives those entries to a
 * BottomSheetItemAdapter shown in a vertical RecyclerView.
 */
package kr.co.lantadex.ui.base.view

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.binding.BaseCheckBottomSheetBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.adapter.BottomSheetItemAdapter

abstract class BaseCheckBottomSheet(env: DialogHost) : BaseView(env.context(), env) {
    lateinit var adapter: BottomSheetItemAdapter
    val itemList: ArrayList<BaseCheckBottomSheetItem> = ArrayList()

    val binding: BaseCheckBottomSheetBinding =
        BaseCheckBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * initializeList runs in the base init, before any subclass property initializers, so subclass
     * fields are still unset there. It must fill itemList before setUpRecyclerView, which passes
     * the list to the adapter only once.
     */
    init {
        initializeList()
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        adapter = BottomSheetItemAdapter(context)

        // set up recycler view
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter

        adapter.addAll(itemList)
    }

    abstract fun initializeList()
}
