/*
 * Renders a list of job subcategories. The first fills an input field, the rest become deletable
 * item rows, and an add button appears while fewer than five are given. Clicks go to an optional
 * listener with positions counted across the whole list, so the input is 0 and row i below it is i
 * + 1. Each bind clears and rebuilds the rows and replaces the click handlers.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.lantadex.util.ListUtils

import kr.co.lantadex.binding.ExpertJobCategoryBoxBinding
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.base.view.BaseView

class ExpertJobCategoryBoxView : BaseView {
    private val binding: ExpertJobCategoryBoxBinding

    var listener: ExpertJobCategoryBoxListener? = null

    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, set, defStyleAttr)

    init {
        binding = ExpertJobCategoryBoxBinding.inflate(LayoutInflater.from(context), this, true)
        // Kept hidden until bind decides, so an unbound box shows no add button.
        hideAddButton()
    }

    private fun hideAddButton() {
        binding.btnAddCategory.isVisible = false
    }

    fun bind(jobSubCategories: List<JobSubCategory>) {
        // getOrNull means an empty list does not throw; the input then gets null text and its
        // click reports a null category.
        val jobSubCategory = jobSubCategories.getOrNull(0)

        binding.inputJobCategory.also { inputView ->
            inputView.setText(jobSubCategory?.name)

            inputView.setOnClickListener { onSelectedCategoryClick(jobSubCategory, it) }
        }

        // The first category is shown in the input view; the rest are listed below it.
        binding.listJobCategories.also { list ->
            list.removeAllViews()

            ListUtils.subListFrom(jobSubCategories, 1).forEachIndexed { index, jobSubCategory ->
                val itemView = ExpertJobCategoryItemView(context)

                itemView.bind(jobSubCategory) {
                    listener?.onClickDeleteCategory(it)
                }

                itemView.setOnClickListener { onCategoryClick(index, jobSubCategory, it) }

                list.addView(itemView)
            }
        }

        binding.btnAddCategory.also {
            // Example: four categories show the button, while five or more hide it.
            it.isVisible = jobSubCategories.size < 5

            it.setOnClickListener(this::onAddButtonClick)
        }
    }

    private fun onSelectedCategoryClick(jobSubCategory: JobSubCategory?, view: View) {
        listener?.onClickCategory(0, jobSubCategory)
    }

    private fun onCategoryClick(index: Int, jobSubCategory: JobSubCategory, view: View) {
        // Adds one because the rows start after the input's category, so row index 0 reports
        // position 1.
        listener?.onClickCategory(index + 1, jobSubCategory)
    }

    private fun onAddButtonClick(view: View) {
        listener?.onClickAddCategory()
    }

    interface ExpertJobCategoryBoxListener {
        fun onClickCategory(position: Int, jobSubCategory: JobSubCategory?)

        fun onClickAddCategory()

        fun onClickDeleteCategory(category: JobSubCategory)
    }
}
