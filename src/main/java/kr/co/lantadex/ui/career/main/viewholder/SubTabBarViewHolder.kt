/*
 * Shows the job-posting categories as a sub tab bar and forwards each selection to the model.
 */
package kr.co.lantadex.ui.career.main.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import kr.co.lantadex.binding.CareerJobPostingCategoryBinding
import kr.co.lantadex.ui.career.main.item.CareerMainItem.CategoryModel

class SubTabBarViewHolder(
    private val binding: CareerJobPostingCategoryBinding
) : RecyclerView.ViewHolder(binding.root) {
    // Only the first category selection scrolls the tab bar to center
    private var shouldScrollToCenter: Boolean = true

    fun bind(model: CategoryModel) {
        // The argument is set only once per holder; later binds, even with a different model,
        // return here, so the bar keeps the categories and callback of the first model.
        if (binding.tab.argument != null) return

        binding.tab.argument = SubTabBarTemplate.Argument(
            model.categories.map { it.label }, SubTabBarTemplate.TypoOption.SubTitle1,
            firstSelectedPosition = model.categories.indexOf(model.defaultJobPostingCategory)
        ) { position ->
            onCategorySelected(model, position)
        }
    }

    private fun onCategorySelected(model: CategoryModel, position: Int) {
        // position indexes the same list whose labels built the tabs, so it maps back to that
        // category.
        model.onChangedCategory(model.categories[position])
        if (shouldScrollToCenter) {
            binding.tab.scrollToCenter()
            shouldScrollToCenter = false
        }
    }
}
