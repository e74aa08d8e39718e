/*
 * Shows one CareerDescriptionAddItemView per career held by the presenter, and forwards a row's
 * tap as that row's Career to editOpener. The presenter must be assigned before RecyclerView first
 * asks for the item count, or the lateinit access throws.
 */
package kr.co.lantadex.ui.expert.update.career.description

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.ui.base.DialogHost

class CareerDescriptionAdapter(private val env: DialogHost) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var editOpener: ((Career) -> Unit)? = null
    lateinit var presenter: CareerDescriptionPresenter

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = CareerDescriptionAddItemView(env)
        return AddItemViewHolder(view)
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row's flag is true only for the final row, for example position 2 when the count is
        // 3.
        val item = presenter.getItem(position)
        (holder.itemView as CareerDescriptionAddItemView).bind(item, position == itemCount - 1) {
            // While editOpener is null, taps on a row do nothing.
            editOpener?.invoke(it)
        }
    }

    override
    fun getItemCount(): Int {
        return presenter.getItemCount()
    }

    class AddItemViewHolder(view: CareerDescriptionAddItemView) : RecyclerView.ViewHolder(view)
}
