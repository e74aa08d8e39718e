/*
 * Shows one job posting row with its title, organization logo and name, and a read marker. Taps on
 * the row or on its more button are forwarded as adapter positions. The listeners are set once in
 * init and read the position at click time, so they stay correct after rows move.
 */
package kr.co.lantadex.ui.career.status.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.lantadex.util.setOnClickListenerWithBackground
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobApplicationStatusItemBinding
import kr.co.lantadex.ui.career.status.item.JobApplicationStatusModel

class JobApplicationViewHolder(
    private val binding: CareerJobApplicationStatusItemBinding,
    private val onClickJobApplication: (position: Int) -> Unit,
    private val onClickMore: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListenerWithBackground(
            R.color.background100,
            R.color.background200,
        ) {
            // bindingAdapterPosition is negative (NO_POSITION) while the holder is not bound to an
            // adapter item, so such taps are dropped.
            val position = bindingAdapterPosition
            if (position >= 0) {
                onClickJobApplication(position)
            }
        }
        binding.btnMore.setOnClickListener(::onMoreClicked)
    }

    private fun onMoreClicked(view: View) {
        val position = bindingAdapterPosition
        if (position >= 0) {
            onClickMore(position)
        }
    }

    fun bind(model: JobApplicationStatusModel.JobApplicationModel) {
        val jobPosting = model.jobPosting
        binding.txtTitle.text = jobPosting.title
        // The marker shows only when the application has a latestReadAt value and isRecruiterRead
        // is also true. A null application hides the marker.
        binding.boxRead.isVisible = jobPosting.application?.latestReadAt != null && model.isRecruiterRead
        // Rows without an organization get the logo with no image and an empty name.
        val organization = jobPosting.organization
        binding.imgLogo.argument = CareerCompanyLogo.Argument.Company(
            CareerCompanyLogo.Style.OUTLINE,
            organization?.logo,
        )
        if (organization == null) {
            binding.txtName.text = null
            return
        }

        // Headhunter organizations get the localized headhunting word in brackets before the name,
        // for example "[word] Name".
        binding.txtName.text = if (organization.headhunter) {
            "[${binding.txtName.context.getString(R.string.word_headhunting)}] ${organization.name}"
        } else {
            organization.name
        }
    }
}
