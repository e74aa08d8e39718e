/*
 * Lists ExpertProfileCareerItem rows and hands each row the adapter's two click callbacks, along
 * with flags that are false on the first and last rows.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

class CareerAdapter(private val context: Context) : BaseListAdapter<ExpertProfileCareerItem>() {

    /**
     * Defaults to a no-op, so rows can bind before a handler is set; each bind passes the value
     * current at that moment, so a new handler reaches only rows bound afterwards.
     */
    var onEmptyButtonClicked: (Career, String?) -> Unit = { _: Career, text: String? -> }
    var onClickCardRegistrationInducement: (()->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CareerViewHolder(ExpertProfileCareerItemView(context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as ExpertProfileCareerItemView
        val item = getItem(position)
        view.bind(item, position != 0, !isLastItem(position), onEmptyButtonClicked, onClickCardRegistrationInducement)
    }


    class CareerViewHolder(view: ExpertProfileCareerItemView) : RecyclerView.ViewHolder(view)

}
