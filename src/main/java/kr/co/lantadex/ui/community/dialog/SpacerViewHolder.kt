/*
 * Holds the spacing row layout; there is nothing to bind.
 */
package kr.co.lantadex.ui.community.dialog

import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.Space16ItemBinding

internal class SpacerViewHolder(binding: Space16ItemBinding) : RecyclerView.ViewHolder(binding.root)
