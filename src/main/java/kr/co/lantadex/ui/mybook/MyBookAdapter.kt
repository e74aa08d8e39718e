/*
 * Shows renewal profile entries and, when present, a trailing footer that opens the full list,
 * using RenewalDiffCallback to diff each submitted list. Each row's view type is its layout
 * resource id, which onCreateViewHolder uses to choose the holder. Click handlers are attached
 * once when a holder is created and read the listener only at click time. Because of that,
 * setListener, including setting it to null, affects rows already on screen.
 */
package kr.co.lantadex.ui.mybook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kr.co.lantadex.R
import kr.co.lantadex.binding.MybookRenewalListItemBinding
import kr.co.lantadex.binding.MybookRenewalListItemFooterBinding
import kr.co.lantadex.domain.entity.renewal.Renewal
import kr.co.lantadex.ui.mybook.model.MyBookItemModel

class MyBookAdapter(
    private var listener: Listener?,
) : ListAdapter<MyBookItemModel, RecyclerView.ViewHolder>(RenewalDiffCallback()) {

    interface Listener {
        fun onClickProfile(renewal: Renewal)
        fun onClickShowAll()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * The layout resource id doubles as the view type, so onCreateViewHolder must compare against
     * the same ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is MyBookItemModel.RenewalModel -> R.layout.view_mybook_renewal_list_item
            is MyBookItemModel.FooterModel -> R.layout.view_mybook_renewal_list_item_footer
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the renewal layout gets the footer holder.
        return if (viewType == R.layout.view_mybook_renewal_list_item) {
            val binding = MybookRenewalListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            RenewalViewHolder(binding).apply {
                // Holders are reused across positions, so the model is looked up from the current
                // bindingAdapterPosition on each click. If the holder has no position yet, for
                // example during a pending update or removal, no callback fires.
                itemView.setOnClickListener {
                    val model = bindingAdapterPosition.takeIf { p -> p != RecyclerView.NO_POSITION }
                        ?.let { p -> getItem(p) } as? MyBookItemModel.RenewalModel
                    model?.let { listener?.onClickProfile(it.renewal) }
                }
            }
        } else {
            val binding = MybookRenewalListItemFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FooterViewHolder(binding.root).apply {
                itemView.setOnClickListener {
                    listener?.onClickShowAll()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // Footer rows need no per-item binding. The type check keeps a mismatched holder and model
        // from being bound.
        if (holder is RenewalViewHolder && model is MyBookItemModel.RenewalModel) {
            holder.bind(model.renewal)
        }
    }

    private class RenewalViewHolder(
        private val binding: MybookRenewalListItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Created once per holder, from the holder's own context, and reused on every bind.
         */
        private val requestManager = Glide.with(binding.root.context)

        fun bind(renewal: Renewal) {
            binding.txtName.text = renewal.stack.name
            // The nudge marker shows only while the renewal has no viewedAt.
            binding.imgNudge.visibility = if (renewal.viewedAt != null) View.GONE else View.VISIBLE

            val avatar = renewal.stack.mainCard?.image?.avatar
            // A missing or empty avatar sets the default drawable directly. A failed load falls
            // back to the same drawable through error().
            if (avatar == null || avatar.empty) {
                binding.imgProfile.setImageResource(R.drawable.image_profile)
            } else {
                requestManager
                    .load(avatar.preview)
                    .circleCrop()
                    .error(R.drawable.image_profile)
                    .into(binding.imgProfile)
            }
        }
    }

    class FooterViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout)
}
