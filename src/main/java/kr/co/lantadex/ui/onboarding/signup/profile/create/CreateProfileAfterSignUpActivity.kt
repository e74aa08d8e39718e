/*
 * Acts as the passive view of CreateProfilePresenter for the profile step that follows signup.
 * After inflating its binding it hands control to presenter.onCreate(). From then on, name edits,
 * taps on the required and added job sub-categories, the add and next buttons, back presses and
 * activity results all go to the presenter. The presenter in turn drives this class through the
 * CreateProfileView methods, which wire listeners, toggle buttons and progress, keep the added
 * sub-category rows and open job search, profile editing, main or a deep link. The Activity makes
 * no decisions itself.
 */
package kr.co.lantadex.ui.onboarding.signup.profile.create

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantadex.util.throttleClick
import javax.inject.Inject
import kr.co.lantadex.binding.CreateProfileAfterSignUpBinding
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.search.job.ExpertSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.ui.main.MainActivity
import kr.co.lantadex.ui.onboarding.signup.profile.edit.EditProfileAfterSignUpActivity
import kr.co.lantadex.util.DeepLinkUtil
import kr.co.lantadex.util.intent.ActivityStarter

class CreateProfileAfterSignUpActivity : BaseActivity(), CreateProfilePresenter.CreateProfileView {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, CreateProfileAfterSignUpActivity::class.java)
        }
    }

    /**
     * lateinit: reading it before it has been injected throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: CreateProfilePresenter

    private lateinit var binding: CreateProfileAfterSignUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is assigned before presenter.onCreate() because the view callbacks the
        // presenter may call all touch binding.
        binding = CreateProfileAfterSignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.onCreate()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Every request and result code is forwarded, and the presenter filters by requestCode. If
     * data is null or lacks the extra, result is null. The current name text is sent along so the
     * presenter can re-evaluate the form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        @Suppress("DEPRECATION")
        val result: ExpertSearchSkillFragment.Result? =
            data?.getParcelableExtra("EXPERT_SEARCH_SKILL_RESULT_KEY")
        presenter.onActivityResult(requestCode, resultCode, result, binding.inputName.text.toString())
    }

    override fun setNameChangedListener() {
        binding.inputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Fires on every keystroke; a null sequence is reported as null instead of an empty
            // string.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onNameChanged(s?.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun clearNameFocus() {
        binding.inputName.clearFocus()
    }

    override fun setRequiredJobSubCategoryClickListener() {
        binding.inputRequiredJobSubCategory.setOnClickListener {
            // Sends the currently shown sub-category text so the presenter knows what is selected
            // when opening the search.
            presenter.onClickRequiredJobSubCategory(
                binding.inputRequiredJobSubCategory.text.toString()
            )
        }
    }

    override fun setRequiredJobSubCategory(jobSubCategoryName: String) {
        binding.inputRequiredJobSubCategory.text = jobSubCategoryName
    }

    override fun setBtnAddJobSubCategoriesClickListener() {
        binding.btnAddJobSubCategories.setOnClickListener { presenter.onClickAddJobSubCategories() }
    }

    override fun setBtnAddJobSubCategoriesVisibility(visible: Boolean) {
        binding.btnAddJobSubCategories.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setBtnNextClickListener() {
        // Passes the Editable itself, not a String, so the presenter reads the name at click time.
        binding.btnNext.throttleClick { presenter.onClickNext(binding.inputName.text) }
    }

    override fun setBtnNextEnable(enabled: Boolean) {
        binding.btnNext.isEnabled = enabled
    }

    override fun removeAllAddedJobSubCategories() {
        binding.boxAddedJobSubCategories.removeAllViews()
    }

    override fun addJobSubCategory(label: String, jobSubCategoryName: String) {
        // Each row gets two callbacks. A click on the row goes to the presenter. A delete removes
        // this row from the container before telling the presenter, so the presenter's list must
        // drop the same id or the two will differ.
        CreateProfileJobSubCategoryView(context).also { jobSubCategory ->
            CreateProfileJobSubCategoryView.Argument(
                label,
                jobSubCategoryName,
                presenter::onClickAddedJobSubCategory,
                { jobSubCategoryId ->
                    binding.boxAddedJobSubCategories.removeView(jobSubCategory)
                    presenter.onClickDeleteJobSubCategory(jobSubCategoryId)
                }
            ).let {
                jobSubCategory.setArgument(it)
            }
            binding.boxAddedJobSubCategories.addView(jobSubCategory)
        }
    }

    override fun setProgressVisibility(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Calls BaseActivity's onBackPressed directly; routing through this class's override would
     * send control back to the presenter in a loop.
     */
    override fun executeParentOnBackPressed() {
        super.onBackPressed()
    }

    override fun goToSearchJobSubCategoryActivity(
        jobCategoryId: Int,
        selectedJobCategoryIds: List<Long>,
        requestCode: Int
    ) {
        // The chosen result comes back through onActivityResult with this requestCode and the
        // EXPERT_SEARCH_SKILL_RESULT_KEY extra.
        ActivityStarter.startActivityForResult(
            this,
            ExpertSearchJobCategoryActivity.newIntent(
                context,
                jobCategoryId,
                null,
                selectedJobCategoryIds,
                false
            ),
            requestCode
        )
    }

    override fun goToEditProfileAfterSignUpActivity(profile: ExpertProfile) {
        ActivityStarter.startActivity(
            context,
            EditProfileAfterSignUpActivity.newIntent(context, profile)
        )
    }

    /**
     * MainActivity receives FROM_SIGNUP as its origin plus a flag choosing whether it shows the
     * master card inducement bottom sheet.
     */
    override fun goToMainActivity(showMasterCardInducement: Boolean) {
        ActivityStarter.startActivity(
            context,
            Intent(context, MainActivity::class.java)
                .putExtra("FROM_KEY", "FROM_SIGNUP")
                .putExtra("SHOW_MASTER_CARD_INDUCEMENT_BOTTOM_SHEET", showMasterCardInducement)
        )
    }

    override fun goToDeepLinkActivity(uri: Uri) {
        // MainActivity, marked as coming from signup, is listed before the deep-link intent, so it
        // sits beneath the deep-link target.
        ActivityStarter.startActivities(
            context,
            arrayOf(
                Intent(context, MainActivity::class.java).putExtra("FROM_KEY", "FROM_SIGNUP"),
                DeepLinkUtil.getIntent(context, uri)
            )
        )
    }
}
