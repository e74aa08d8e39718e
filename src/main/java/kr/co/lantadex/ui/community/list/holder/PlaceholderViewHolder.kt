/*
 * Holds a fixed vertical spacing layout as a row with nothing to bind.
 */
package kr.co.lantadex.ui.community.list.holder

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.VerticalSpace8ItemBinding

class PlaceholderViewHolder(binding: VerticalSpace8ItemBinding) : RecyclerView.ViewHolder(binding.root)
