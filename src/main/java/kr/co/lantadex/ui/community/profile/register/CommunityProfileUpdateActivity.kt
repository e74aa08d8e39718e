/*
 * Edits a community profile's nickname and job category, acting as the view for
 * RegisterProfilePresenter. newIntent stores an Argument in ArgumentStore and passes only its key
 * as an extra, and initState reads it back, so it must run in onCreate before
 * presenter.initialize. Nickname edits, the job-category field and the register button forward to
 * the presenter. The presenter calls back through the ProfileView2 methods to fill fields, enable
 * the button and finish with a result. The job category is picked in another activity started for
 * a result and returns through onActivityResult.
 */
package kr.co.lantadex.ui.community.profile.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Spanned
import android.view.MotionEvent
import com.lantadex.util.throttleClick
import java.util.regex.Pattern
import kr.co.lantadex.R
import kr.co.lantadex.binding.ActivityCommunityProfileUpdateBinding
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.listener.FragmentHost
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.profile.job.CommunityProfileSearchJobCategoryActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.intent.ActivityStarter

class CommunityProfileUpdateActivity : BaseActivity(), RegisterProfilePresenter.ProfileView2 {

    companion object {
        fun newIntent(
            context: Context,
            community: Community? = null,
            joinedMessage: String? = null,
            onJoined: (Community) -> Unit = {},
            completeLogArgument: CompleteLogArgument? = null,
            profile: ExpertProfile
        ): Intent {
            // The intent carries only the string key returned by ArgumentStore.put; the Argument,
            // including the onJoined callback, is looked up by that key in initState.
            return Intent(context, CommunityProfileUpdateActivity::class.java)
                .putExtra(
                    COMMUNITY_PROFILE_UPDATE_ACTIVITY,
                    ArgumentStore.put(
                        Argument(
                            community,
                            joinedMessage,
                            onJoined = onJoined,
                            completeLogArgument = completeLogArgument,
                            profile = profile
                        )
                    )
                )
        }

        private const val COMMUNITY_PROFILE_UPDATE_ACTIVITY = "COMMUNITY_PROFILE_UPDATE_ACTIVITY"
        const val SUCCESS_JOIN_INTENT_KEY = "SUCCESS_JOIN_INTENT_KEY"
        /**
         * onActivityResult handles only this request code, so the presenter must pass it to
         * moveToSelectJobCategories for the chosen category to arrive.
         */
        const val REQUEST_JOB_CATEGORY = 8001
        const val JOB_CATEGORY_ID_KEY = "JOB_CATEGORY_ID_KEY"
    }

    lateinit var presenter: RegisterProfilePresenter
    private var community: Community? = null
    private var joinedMessage: String? = null
    private var completeLogArgument: CompleteLogArgument? = null
    private lateinit var binding: ActivityCommunityProfileUpdateBinding
    private lateinit var profile: ExpertProfile
    /**
     * This no-op default is replaced by the callback from Argument in initState.
     */
    private var onJoined: (Community) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityProfileUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initState()
        initToolbar()
        initScrollView()
        initNicknameFilter()
        initInputListeners()
        initRegisterButton()
        // This runs last because it reads community and profile, which initState sets.
        presenter.initialize(community, profile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the current job category stays as it was.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_JOB_CATEGORY -> {
                    // A null data intent passes null to the presenter, and a missing extra passes
                    // 0L.
                    presenter.onActivityResultJobCategory(data?.getLongExtra(JOB_CATEGORY_ID_KEY, 0L))
                }
            }
        }
    }

    private fun initState() {
        val key = intent.getStringExtra(COMMUNITY_PROFILE_UPDATE_ACTIVITY)
        // Without a key there is no Argument to restore, so the screen finishes.
        if (key == null) {
            onFinish()
        } else {
            (ArgumentStore.find(key) as Argument).also {
                community = it.community
                onJoined = it.onJoined
                joinedMessage = it.joinedMessage
                completeLogArgument = it.completeLogArgument
                profile = it.profile
            }
        }
    }

    private fun initToolbar() {
        binding.appBar.navigationIcon(R.drawable.icon_close_m).onNavigate {
            showConfirmCloseDialog()
        }
    }

    private fun initScrollView() {
        // Each touch-down hides the keyboard, and returning false leaves the event to the
        // ScrollView so scrolling still works.
        binding.scrollView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> KeyboardUtils.hideKeyboard(this)
            }
            false
        }
    }

    private fun initNicknameFilter() {
        binding.inputNickname.addInputFilter { source, start, end, dest, dstart, dend ->
            filterNickname(source, start, end, dest, dstart, dend)
        }
    }

    // Rejects input that isn't Latin letters, digits, Hangul or whitespace.
    private fun filterNickname(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // The pattern is compiled on every call and must match the whole inserted source.
        // Returning null keeps the input unchanged, and "" drops all of it. For example, pasting
        // "ab!" inserts nothing, while "ab" is kept. A deletion has an empty source, which matches
        // the trailing *, so it always passes.
        val pattern = Pattern.compile("([a-zA-Z0-9ㄱ-ㅎㅏ-ㅣ가-힣\\s]|[\\u318D\\u119E\\u11A2\\u2025])*", Pattern.CANON_EQ)
        return if (pattern.matcher(source).matches()) null else ""
    }

    private fun initInputListeners() {
        binding.inputNickname.setOnTextChangedListener { text ->
            presenter.updateNickname(text)
        }
        binding.inputJobCategory.onClickInputListener = {
            presenter.navigateInputJob()
        }
    }

    private fun initRegisterButton() {
        binding.btnRegister.apply {
            // The button stays disabled until the presenter calls enableBtnNext(true).
            isEnabled = false
            throttleClick {
                presenter.updateProfile()
            }
        }
    }

    private fun showConfirmCloseDialog() {
        val dialog = AppDialog.DialogBuilder(context)
            .setMessage(R.string.expert_create_finish_guide)
            .setPositiveButtonListener {
                // Choosing finish reports RESULT_CANCELED to the caller before leaving.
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
     * Holds the launch arguments passed through ArgumentStore and read once in initState.
     */
    data class Argument(
        val community: Community?,
        val joinedMessage: String?,
        val onJoined: (Community) -> Unit = {},
        val completeLogArgument: CompleteLogArgument?,
        val profile: ExpertProfile
    ) : AbstractParcel() {
        // Android finds a Parcelable's creator through a static CREATOR field, and @JvmField
        // exposes this one as that field.
        companion object {
            @JvmField
            val CREATOR = GsonCreator(Argument::class.java)
        }
    }

    data class CompleteLogArgument(
        val category: String,
        val action: String,
        val label: String,
        val payloads: List<Payload>
    )

    override fun setNicknameError(error: String) {
        binding.inputNickname.errorText = error
    }

    override fun enableBtnNext(enable: Boolean) {
        binding.btnRegister.isEnabled = enable
    }

    override fun onJoinCompleted(community: Community?) {
        // Logging happens only when the caller supplied a CompleteLogArgument. The toast is shown
        // either way, and onJoined runs only for a non-null community.
        completeLogArgument?.also {
            CommunityLogger(it.category).log(it.action, it.label, it.payloads)
        }
        showToast(joinedMessage)
        community?.also {
            onJoined(it)
        }
    }

    override fun moveToSelectJobCategories(requestCode: Int, logLabel: String) {
        // The picker is started with requestCode from the presenter and isSaveJobCategory = false.
        // Its chosen id comes back through onActivityResult under JOB_CATEGORY_ID_KEY.
        ActivityStarter.startActivityForResult(
            baseActivity as FragmentHost,
            CommunityProfileSearchJobCategoryActivity.newIntent(
                context,
                null,
                isSaveJobCategory = false,
                logLabel = logLabel
            ),
            requestCode
        )
    }

    override fun setJobCategoryName(jobName: String) {
        binding.inputJobCategory.text = jobName
    }

    override fun setNickname(nickName: String) {
        binding.inputNickname.text = nickName
    }

    override fun onJoinResultFinish(isShowProfessionalMessage: Boolean) {
        // The caller reads the boolean under SUCCESS_JOIN_INTENT_KEY from the RESULT_OK intent.
        setResult(RESULT_OK, Intent().putExtra(SUCCESS_JOIN_INTENT_KEY, isShowProfessionalMessage))
        onFinish()
    }

    override fun onUpdateProfileSuccess(expertProfile: ExpertProfile) {
        // The cast to Parcelable selects the Parcelable overload of putExtra, so the updated
        // profile returns under EXPERT_PROFILE_INTENT_KEY.
        setResult(
            RESULT_OK,
            Intent().putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, expertProfile as Parcelable)
        )
        onFinish()
    }

    override fun onUpdateProfileFail() {
        // No result is set here, so the caller gets whatever result was last set, which by default
        // is RESULT_CANCELED.
        onFinish()
    }
}
