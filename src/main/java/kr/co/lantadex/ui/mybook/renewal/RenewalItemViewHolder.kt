/*
 * Holds one inflated renewal row and sets a Renewal on its binding, letting the layout's binding
 * expressions render it.
 */
package kr.co.lantadex.ui.mybook.renewal

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.RenewalListItemBinding
import kr.co.lantadex.domain.entity.renewal.Renewal

class RenewalItemViewHolder(private val binding: RenewalListItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(renewal: Renewal) {
        binding.renewal = renewal
    }
}
