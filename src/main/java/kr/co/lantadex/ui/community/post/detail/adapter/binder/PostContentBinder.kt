/*
 * Supplies the post-detail list with exactly one row that shows the post body. It inflates the row
 * with the context of the DialogHost it is given. The row's click is forwarded to the presenter's
 * onClickContentBox.
 */
package kr.co.lantadex.ui.community.post.detail.adapter.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.binding.CommunityPostDetailContentBinding
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.adapter.ItemBinder
import kr.co.lantadex.ui.community.post.detail.presenter.CommunityPostDetailPresenter

class PostContentBinder(
    private val environment: DialogHost,
    private val presenter: CommunityPostDetailPresenter
) : ItemBinder {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(environment.context())
        val binding = CommunityPostDetailContentBinding.inflate(inflater, parent, false)
        // The presenter method is passed as a bound reference, so every tap calls
        // onClickContentBox on this same presenter instance.
        return PostContentViewHolder(binding, presenter::onClickContentBox)
    }

    override fun bind(holder: RecyclerView.ViewHolder, position: Int) {
        // presenter.postItem is read on every bind, so a rebind shows the presenter's current
        // post; a holder of any other type is silently left untouched.
        when (holder) {
            is PostContentViewHolder -> holder.bind(presenter.postItem)
        }
    }

    /**
     * The body is always a single row, whatever the post contains.
     */
    override fun itemCount(): Int = 1
}
