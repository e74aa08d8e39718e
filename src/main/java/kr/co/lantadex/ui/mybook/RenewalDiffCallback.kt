/*
 * Tells the adapter's ListAdapter which old and new models are the same entry and whether that
 * entry's content changed. This lets submitList dispatch only the needed inserts, removals and
 * changes.
 */
package kr.co.lantadex.ui.mybook

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.ui.mybook.model.MyBookItemModel

/**
 * 리뉴얼 항목은 스택 id와 열람 시각이 같은 경우 같은 아이템으로 판단
 */
internal class RenewalDiffCallback : DiffUtil.ItemCallback<MyBookItemModel>() {
    /**
     * Two renewals match only when both stack id and viewedAt are equal, so a renewal that becomes
     * viewed counts as a removal plus an insertion. Any other pair falls back to equals.
     */
    override fun areItemsTheSame(oldItem: MyBookItemModel, newItem: MyBookItemModel): Boolean {
        return if (oldItem is MyBookItemModel.RenewalModel && newItem is MyBookItemModel.RenewalModel) {
            oldItem.renewal.stack.id == newItem.renewal.stack.id &&
                    oldItem.renewal.viewedAt == newItem.renewal.viewedAt
        } else {
            oldItem == newItem
        }
    }

    /**
     * Relies entirely on the models' equals.
     */
    override fun areContentsTheSame(oldItem: MyBookItemModel, newItem: MyBookItemModel): Boolean {
        return oldItem == newItem
    }
}
