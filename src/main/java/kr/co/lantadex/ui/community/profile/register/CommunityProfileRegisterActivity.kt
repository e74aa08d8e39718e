/*
 * Screen for entering name, nickname, company and job category to register a community profile.
 * The activity only wires inputs and draws state. Text changes and input clicks go to the
 * presenter, which decides when the register button is enabled and which picker screen to open.
 * Picker results come back through onActivityResult and are passed on to the presenter. The launch
 * Argument, including its onJoined callback, travels through ArgumentStore under a key in the
 * intent. The screen closes through one of three finish callbacks, each setting what the caller
 * receives.
 */
package kr.co.lantadex.ui.community.profile.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.MotionEvent
import androidx.core.view.isVisible
import com.lantadex.util.throttleClick
import java.util.regex.Pattern
import kr.co.lantadex.R
import kr.co.lantadex.binding.ActivityCommunityProfileRegisterBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.listener.FragmentHost
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivity
import kr.co.lantadex.ui.expert.search.company.ExpertSearchCompanyActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.intent.ActivityStarter

/**
 * 커뮤니티 프로필 등록 화면. Creates the expert profile and nickname, and joins the given community
 * when one is passed in.
 */
class CommunityProfileRegisterActivity : BaseActivity(), CommunityProfileRegisterPresenter.View {

    companion object {
        /**
         * The default Argument has no community, message or log argument, and an onJoined that
         * does nothing.
         */
        fun newIntent(context: Context, argument: Argument = Argument()): Intent {
            // The callback can't be parcelled, so the intent carries only the ArgumentStore key.
            return Intent(context, CommunityProfileRegisterActivity::class.java)
                .putExtra(COMMUNITY_PROFILE_REGISTER_ACTIVITY, ArgumentStore.put(argument))
        }

        private const val COMMUNITY_PROFILE_REGISTER_ACTIVITY = "COMMUNITY_PROFILE_REGISTER_ACTIVITY"
        /**
         * Extra that holds the Boolean join outcome returned by onJoinResultFinish.
         */
        const val SUCCESS_JOIN_INTENT_KEY = "SUCCESS_JOIN_INTENT_KEY"
        /**
         * The three request codes must differ, since onActivityResult chooses its branch by
         * request code alone.
         */
        const val REQUEST_JOB_CATEGORY = 8001
        const val REQUEST_SELECT_COMPANY = 8002
        const val REQUEST_SEARCH_COMPANY = 7001
        const val JOB_CATEGORY_ID_KEY = "JOB_CATEGORY_ID_KEY"
    }

    /**
     * Must be assigned before onCreate reaches presenter.onCreate, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: CommunityProfileRegisterPresenter
    private lateinit var binding: ActivityCommunityProfileRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated first because every init step below reads views from binding.
        binding = ActivityCommunityProfileRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initScrollView()
        initNicknameFilter()
        initInputListeners()
        initRegisterButton()
        // Runs last because the presenter calls back into the views.
        presenter.onCreate(findArgument())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the company and job category as they were.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            REQUEST_JOB_CATEGORY ->
                presenter.onActivityResultJobCategory(data?.getLongExtra(JOB_CATEGORY_ID_KEY, 0L))
            REQUEST_SELECT_COMPANY -> {
                val company = data?.getParcelableExtra<Company>(Company.COMPANY_INTENT_KEY)
                // A missing result extra defaults to NOT_MATCHED. For example, RESULT_OK with a
                // company but no result extra goes to onSelectCompanyResultNotMatched with that
                // company's name.
                val result = data?.getIntExtra(
                    CommunityProfileSelectCompanyFragment.SELECT_COMPANY_RESULT_KEY,
                    CommunityProfileSelectCompanyFragment.SELECT_COMPANY_RESULT_NOT_MATCHED
                )
                if (result == CommunityProfileSelectCompanyFragment.SELECT_COMPANY_COMPLETE && company != null) {
                    presenter.updateCompanyInfo(company)
                } else {
                    presenter.onSelectCompanyResultNotMatched(company?.name)
                }
            }
            REQUEST_SEARCH_COMPANY ->
                data?.getParcelableExtra<Company>(Company.COMPANY_INTENT_KEY)?.let { presenter.updateCompanyInfo(it) }
        }
    }

    /**
     * A missing key or an expired entry gives null, and the presenter then registers without a
     * community.
     */
    private fun findArgument(): Argument? {
        val key = intent.getStringExtra(COMMUNITY_PROFILE_REGISTER_ACTIVITY) ?: return null
        return ArgumentStore.find<Argument?>(key)
    }

    private fun initToolbar() {
        // The close icon asks for confirmation instead of closing at once.
        binding.appBar.navigationIcon(R.drawable.icon_close_m).onNavigate {
            showConfirmCloseDialog()
        }
    }

    private fun initScrollView() {
        // Hides the keyboard on touch down. Returning false lets the scroll view still handle the
        // touch.
        binding.scrollView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) KeyboardUtils.hideKeyboard(this)
            false
        }
    }

    private fun initNicknameFilter() {
        binding.inputNickname.addInputFilter { source, start, end, dest, dstart, dend ->
            filterNickname(source, start, end, dest, dstart, dend)
        }
    }

    // Same rule as the profile update screen: Latin letters, digits, Hangul and whitespace only.
    private fun filterNickname(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Returning null keeps the typed text, and "" drops all of it. The pattern is tested
        // against the whole source, not just start..end, so one bad character rejects the whole
        // inserted text, for example pasting "ab!". A deletion has an empty source, which matches
        // the starred pattern, so it is always allowed.
        val pattern = Pattern.compile("([a-zA-Z0-9ㄱ-ㅎㅏ-ㅣ가-힣\\s]|[\\u318D\\u119E\\u11A2\\u2025])*", Pattern.CANON_EQ)
        return if (pattern.matcher(source).matches()) null else ""
    }

    private fun initInputListeners() {
        binding.inputName.setOnTextChangedListener { text -> presenter.updateName(text) }
        binding.inputNickname.setOnTextChangedListener { text -> presenter.updateNickname(text) }
        // The company and job category fields act as buttons; the presenter chooses which screen
        // to open.
        binding.inputCompany.onClickInputListener = { presenter.navigateInputCompany() }
        binding.inputJobCategory.onClickInputListener = { presenter.navigateInputJobCategory() }
    }

    private fun initRegisterButton() {
        binding.btnRegister.apply {
            // Stays disabled until the presenter calls enableBtnNext(true).
            isEnabled = false
            throttleClick { presenter.onClickRegister() }
        }
    }

    private fun showConfirmCloseDialog() {
        val dialog = AppDialog.DialogBuilder(context)
            .setMessage(R.string.expert_create_finish_guide)
            .setPositiveButtonListener {
                // RESULT_CANCELED is set before closing.
                setResult(RESULT_CANCELED)
                onBack()
            }
            .setPositiveButtonText(R.string.word_finish)
            .setPositiveButtonColor(R.color.secondary100)
            .setNegativeButtonColor(R.color.contents200)
            .build()
        showDialog(dialog)
    }

    /**
     * Kept in ArgumentStore rather than the intent, because onJoined is a callback.
     */
    data class Argument(
        override val community: Community? = null,
        override val joinedMessage: String? = null,
        override val onJoined: (Community) -> Unit = {},
        override val completeLogArgument: CompleteLogArgument? = null
    ) : CommunityProfileRegisterPresenter.Arguments

    /**
     * Logged on completion only when category and action are both set.
     */
    data class CompleteLogArgument(
        val category: String? = null,
        val action: String? = null,
        val label: String? = null,
        val payloads: List<Payload>
    )

    override fun showInputName(isVisible: Boolean) {
        binding.inputName.isVisible = isVisible
    }

    override fun setNickname(name: String) {
        binding.inputNickname.text = name
    }

    override fun setGuideText(stringId: Int) {
        binding.txtGuide.setText(stringId)
    }

    override fun setJobCategoryVisibility(visible: Boolean) {
        binding.inputJobCategory.isVisible = visible
    }

    override fun setCompanyName(companyName: String?) {
        // A null company name clears the field.
        binding.inputCompany.text = companyName.orEmpty()
    }

    override fun setJobCategoryName(jobCategoryName: String) {
        binding.inputJobCategory.text = jobCategoryName
    }

    override fun enableBtnNext(enable: Boolean) {
        binding.btnRegister.isEnabled = enable
    }

    override fun setNicknameError(message: String) {
        binding.inputNickname.errorText = message
    }

    override fun moveToSearchCompany(name: String?, cardSource: String, communityParams: Map<String, Any>) {
        // Assumes baseActivity is a FragmentHost; any other type makes the cast throw
        // ClassCastException. The chosen company returns through the REQUEST_SEARCH_COMPANY
        // branch.
        ActivityStarter.startActivityForResult(
            baseActivity as FragmentHost,
            ExpertSearchCompanyActivity.newIntent(
                context,
                ExpertSearchCompanyActivity.Argument(name),
                ExpertSearchCompanyActivity.LogArgument("cmpfstart", cardSource, communityParams)
            ),
            REQUEST_SEARCH_COMPANY
        )
    }

    override fun moveToSelectCompany(communityId: Long?, cardSource: String) {
        // The result returns through the REQUEST_SELECT_COMPANY branch, which reads both the
        // company and the match result.
        ActivityStarter.startActivityForResult(
            baseActivity as FragmentHost,
            CommunityProfileSelectCompanyActivity.newIntent(
                context,
                CommunityProfileSelectCompanyActivity.LogArgument(communityId, cardSource)
            ),
            REQUEST_SELECT_COMPANY
        )
    }

    override fun moveToSelectJobCategories(requestCode: Int, cardSource: String) {
        // The request code comes from the presenter, so the REQUEST_JOB_CATEGORY branch handles
        // the result only when the presenter passes that code. isSaveJobCategory = false.
        ActivityStarter.startActivityForResult(
            baseActivity as FragmentHost,
            CommunityProfileSearchJobCategoryActivity.newIntent(
                context,
                null,
                isSaveJobCategory = false,
                logLabel = cardSource
            ),
            requestCode
        )
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED.
     */
    override fun onCreateProfileFail() {
        onFinish()
    }

    override fun onCreateProfileSuccess(profile: ExpertProfile) {
        // Casting to Parcelable selects the Parcelable overload of putExtra.
        setResult(RESULT_OK, Intent().putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile as Parcelable))
        onFinish()
    }

    override fun onJoinResultFinish(isJoinSuccess: Boolean) {
        // RESULT_OK is set even when the join fails; the caller reads the outcome from the Boolean
        // extra.
        setResult(RESULT_OK, Intent().putExtra(SUCCESS_JOIN_INTENT_KEY, isJoinSuccess))
        onFinish()
    }
}
