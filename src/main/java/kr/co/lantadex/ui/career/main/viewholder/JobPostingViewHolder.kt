/*
 * Binds one job-posting card: title, bookmark toggle, chips, company name and logo. A tap on the
 * card passes the posting id to model.onClick through a listener registered with the background100
 * and background200 colors; a tap on the bookmark passes the same id to onClickBookmark.
 */
package kr.co.lantadex.ui.career.main.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.lantadex.util.setOnClickListenerWithBackground
import com.lantadex.domain.entity.career.JobPosting
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerJobPostingItemBinding
import kr.co.lantadex.ui.career.main.item.CareerMainItem.JobPostingModel

class JobPostingViewHolder(
    private val binding: CareerJobPostingItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: JobPostingModel) {
        val jobPosting = model.jobPosting
        val bookmark = model.isBookmark

        binding.txtTitle.text = jobPosting.title

        // INVISIBLE keeps the button's space, so the card layout does not shift when bookmarks are
        // hidden.
        binding.btnBookmark.visibility = if (model.showBookmark) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        // Set on every bind, so a recycled card never keeps the previous posting's bookmark state.
        binding.btnBookmark.isChecked = bookmark

        binding.chipGroup.bind(model.chips)

        val organization = jobPosting.organization
        // A missing organization or a null headhunter flag counts as not headhunting; headhunter
        // postings show a generic label and a logo built from the organization id instead of the
        // company name and logo.
        val headhunter = organization?.headhunter ?: false
        if (headhunter) {
            binding.txtName.text = binding.txtName.resources.getString(R.string.word_headhunting)
            val argument = CareerCompanyLogo.Argument.Headhunter(CareerCompanyLogo.Style.OUTLINE, organization?.id)
            binding.imgLogo.argument = argument
        } else {
            // With no organization both the name and the logo value are null.
            binding.txtName.text = organization?.name
            val argument = CareerCompanyLogo.Argument.Company(CareerCompanyLogo.Style.OUTLINE, organization?.logo)
            binding.imgLogo.argument = argument
        }

        binding.root.setOnClickListenerWithBackground(
            R.color.background100,
            R.color.background200
        ) {
            model.onClick(jobPosting.id)
        }
        binding.btnBookmark.setOnClickListener { view ->
            onBookmarkClicked(model, jobPosting, view)
        }
    }

    private fun onBookmarkClicked(model: JobPostingModel, jobPosting: JobPosting, view: View) {
        model.onClickBookmark(jobPosting.id)
    }
}
