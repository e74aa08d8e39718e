/*
 * Holder for the row the adapter shows for SeparatorModel items; it never receives bound data.
 */
package kr.co.lantadex.ui.career.main.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class SearchEmptyViewHolder(layout: ConstraintLayout) :
    RecyclerView.ViewHolder(layout)
