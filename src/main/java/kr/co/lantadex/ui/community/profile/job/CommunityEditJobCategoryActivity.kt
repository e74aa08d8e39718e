/*
 * Screen for editing job categories, where the activity only renders and forwards and the
 * presenter makes every decision. Clicks on the category box and on the save menu go to the
 * presenter. The presenter answers through view methods: showJobCategories redraws the box,
 * goToExpertSearchJobCategoryActivity opens the picker, showConfirmDialog asks before saving, and
 * setResult reports the change. A picker result comes back in through onActivityResult, and a
 * choice in the confirm dialog comes back through the horizontal button callbacks.
 */
package kr.co.lantadex.ui.community.profile.job

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.ViewMenuItem
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityEditJobCategoryBinding
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.detail.ExpertJobCategoryBoxView
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityEditJobCategoryActivity : BaseActivity(), HorizontalButtonAreaListener, CommunityJobCategoryPresenter.CommunityJobCategoryView {
    companion object {
        /**
         * Takes no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, CommunityEditJobCategoryActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: CommunityJobCategoryPresenter

    private lateinit var binding: CommunityEditJobCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is set before presenter.onCreate because view methods such as
        // showJobCategories read this lateinit binding, and reading it before assignment throws.
        binding = CommunityEditJobCategoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onCreate()
    }

    override fun initToolbar() {
        binding.appBar
            .title(R.string.community_settings_edit_job_category)
            .showBorder(true)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .appendMenu(
                MenuItemView(context).apply {
                    setTextColor(R.color.secondary100)
                    setText(R.string.word_save)
                    throttleClick {
                        presenter.onClickSave()
                    }
                }.run { ViewMenuItem(view = this) },
            ).onNavigate { onBack() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded whatever the request code; result is null when there
        // is no data or no such extra.
        presenter.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode,
            result = data?.getParcelableExtra<ExpertSearchSkillFragment.Result>("EXPERT_SEARCH_SKILL_RESULT_KEY"),
        )
    }

    override fun initViews() {
        // Each box event is passed on unchanged, so the presenter decides what adding, deleting
        // and tapping a category do.
        binding.boxJobCategories.listener = (
            object : ExpertJobCategoryBoxView.ExpertJobCategoryBoxListener {
                override fun onClickAddCategory() {
                    presenter.onClickAddCategory()
                }

                override fun onClickDeleteCategory(jobSubCategory: JobSubCategory) {
                    presenter.onClickDeleteCategory(jobSubCategory)
                }

                override fun onClickCategory(position: Int, category: JobSubCategory?) {
                    presenter.onClickCategory(position, category)
                }
            }
        )
    }

    /**
     * The presenter calls this to open the category picker, and each parameter is passed unchanged
     * to the builder's matching argument.
     */
    override fun goToExpertSearchJobCategoryActivity(
        type: Int,
        startCategoryId: Long?,
        jobCategoryIds: List<Long>,
        isMulti: Boolean,
        requestCode: Int,
    ) {
        ExpertSearchJobCategoryActivity.newIntent(
            context = context,
            ordinalIndex = type,
            ordinalProfileId = startCategoryId,
            selectedJobCategoryIds = jobCategoryIds,
            hasJobCategories = isMulti,
        ).let {
            // The picker is started for a result, so its answer arrives in onActivityResult with
            // this requestCode and goes on to the presenter.
            ActivityStarter.startActivityForResult(this, it, requestCode)
        }
    }

    override fun showJobCategories(jobSubCategories: List<JobSubCategory>) {
        binding.boxJobCategories.bind(jobSubCategories)
    }

    override fun showConfirmDialog() {
        // The dialog is shown with a null tag, so no code here looks it up later by tag.
        AlertDialogBuilder()
            .setTitleArgument(
                TitleArgument.Center(
                    title = getString(R.string.community_save_job_categories_confirm_dialog_message),
                ),
            )
            .setButtonArgument(
                ButtonArea.Horizontal(
                    positiveButtonText = getString(R.string.word_save),
                    negativeButtonText = getString(R.string.word_cancel),
                ),
            )
            .show(supportFragmentManager, null)
    }

    /**
     * This no-argument method belongs to the view interface and calls the platform's two-argument
     * setResult, so it does not call itself again. It only stages RESULT_OK with the updated flag
     * and does not finish the activity.
     */
    override fun setResult() {
        val intent = Intent().putExtra("JOB_CATEGORY_UPDATED_INTENT_KEY", true)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        dialog?.let {
            // The presenter learns of the confirmation before the dialog is dismissed.
            presenter.onClickPositiveFromConfirmDialog()
            dialog.dismiss()
        }
    }

    /**
     * Cancel only dismisses the dialog: the presenter is not told, so nothing is saved from here.
     */
    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog?.let {
            dialog.dismiss()
        }
    }
}
