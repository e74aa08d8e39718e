/*
 * Fills one preview row from a job offer's organization, recruiter and last message, and sends a
 * tap on the whole row back with the bound preview.
 */
package kr.co.lantadex.ui.career.message.preview

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.lantadex.util.setOnClickListenerWithBackground
import kr.co.lantadex.R
import kr.co.lantadex.binding.JobOfferMessagePreviewItemBinding
import kr.co.lantadex.data.entity.career.JobOfferMessagePreview
import kr.co.lantadex.util.DateUtils

class JobOfferMessagePreviewViewHolder(
    private val binding: JobOfferMessagePreviewItemBinding,
    private val onClickItem: (JobOfferMessagePreview) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(preview: JobOfferMessagePreview) {
        val organization = preview.jobOffer.organization
        val recruiter = preview.jobOffer.recruiter
        val message = preview.lastMessage
        with(binding) {
            imgCompany.argument = CareerCompanyLogo.Argument.Company(
                CareerCompanyLogo.Style.OUTLINE, organization.logo
            )
            // An organization without an id shows only its name; otherwise the organization and
            // recruiter names are joined with nulls dropped, e.g. "Org | Recruiter", or just
            // "Recruiter" when the organization name is null.
            txtRecruiterInfo.text = if (organization.id == null) {
                organization.name
            } else {
                listOfNotNull(organization.name, recruiter.name).joinToString(" | ")
            }
            // The date pattern is read from string resources, so it can differ per locale.
            txtDate.text = DateUtils.convertFormat(message.createdAt, txtDate.resources.getString(R.string.format_print_date))
            txtTitle.text = preview.jobOffer.jobTitle
            // The badge stays visible only while the last message is unread.
            imgNewBadge.isVisible = message.isRead.not()
            txtMessage.text = message.message
            // The listener is set again on every bind, so a recycled row always reports the
            // preview it currently shows.
            root.setOnClickListenerWithBackground(R.color.background100, R.color.background200) {
                onClickItem(preview)
            }
        }
    }
}
