/*
 * Fills one profile-view row with the company logo, drawn in the outline style from the item's
 * logo URL, and the company name.
 */
package kr.co.lantadex.ui.career.view

import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import kr.co.lantadex.binding.ProfileViewItemBinding
import kr.co.lantadex.data.entity.career.ProfileView

internal class ProfileViewHolder(val binding: ProfileViewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(profileView: ProfileView) {
        // A new Argument is assigned on every bind, replacing whatever a recycled holder showed
        // before.
        binding.imgCompanyLogo.argument =
            CareerCompanyLogo.Argument.Company(
                CareerCompanyLogo.Style.OUTLINE,
                profileView.companyLogoUrl
            )
        binding.txtCompany.text = profileView.companyName
    }
}
