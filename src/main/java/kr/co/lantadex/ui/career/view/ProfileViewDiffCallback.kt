/*
 * Tells DiffUtil which profile-view rows match. Rows with the same companyId count as the same
 * item, and an item counts as changed only when equals reports a difference between the old and
 * new ProfileView.
 */
package kr.co.lantadex.ui.career.view

import androidx.recyclerview.widget.DiffUtil
import kr.co.lantadex.data.entity.career.ProfileView

internal class ProfileViewDiffCallback : DiffUtil.ItemCallback<ProfileView>() {

    override fun areItemsTheSame(
        oldItem: ProfileView,
        newItem: ProfileView,
    ): Boolean {
        return oldItem.companyId == newItem.companyId
    }

    override fun areContentsTheSame(
        oldItem: ProfileView,
        newItem: ProfileView,
    ): Boolean {
        return oldItem == newItem
    }
}
