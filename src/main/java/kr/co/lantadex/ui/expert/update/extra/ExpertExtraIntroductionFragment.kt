/*
 * Shows a step in an expert-profile flow where the user edits the profile's introduction text.
 * newInstance stores the FlowNode in ArgumentStore and puts only its key and the profile into the
 * arguments. onCreateView reads them back, builds the presenter with a remote-config template
 * provider, and onViewCreated wires the input, progress dots and next button before handing the
 * job categories to the presenter. The presenter then drives the view through the IntroductionView
 * callbacks below. Skipping or going back with edited text asks for confirmation first, and saving
 * runs as a network call before moving to the node's next fragment.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertExtraIntroductionBinding
import kr.co.lantadex.data.analytics.Logger
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileTemplate
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.base.view.NetworkCall
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.create.ExpertLinkedListException
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.KeyboardVisibilityListener
import kr.co.lantadex.util.ResourceUtil

class ExpertExtraIntroductionFragment : BaseFragment(), FragmentFactory, ExpertIntroductionPresenter.IntroductionView {

    private var binding: ExpertExtraIntroductionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView nulls binding, so every callback
     * below depends on the view being alive.
     */
    private val safeBinding: ExpertExtraIntroductionBinding
        get() = binding!!

    private lateinit var profile: ExpertProfile
    private lateinit var node: FlowNode
    private lateinit var presenter: ExpertIntroductionPresenter
    /**
     * Cleared once the user confirms the abort dialog, so the onBack that follows no longer asks
     * again.
     */
    private var backActionEnabled = true

    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        // The node itself is not put in the bundle; initArguments later uses this key to look it
        // up in ArgumentStore.
        val key = ArgumentStore.put(node)
        val fragment = ExpertExtraIntroductionFragment()
        val args = Bundle()
        args.putParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
        args.putString("EXPERT_CREATE_LIST_KEY", key)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ExpertExtraIntroductionBinding.inflate(inflater, container, false)
        val configuration = ToolbarConfiguration.newInstance(safeBinding.root)
        configuration.setMenu(R.menu.menu_skip) { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.action_skip) {
                // Edited text is compared with the saved introduction, and only a change triggers
                // the confirmation dialog.
                if (isIntroductionChanged) {
                    showEditAbortPopUp { presenter.onSkipClicked() }
                } else {
                    presenter.onSkipClicked()
                }
            }
            true
        }
        setToolbarConfiguration(configuration)
        // Must run before profile.id is read and before the presenter is built, since both use the
        // restored arguments.
        initArguments()
        val logger: Logger = PayloadLogger("v3pfOther")
        val id = profile.id
        val remoteConfigProfileTemplate = RemoteConfigManager.getConfigByType(RemoteConfigProfileTemplate::class.java, "profileTemplateConfig")
        val provider: TemplateProvider = RemoteConfigTemplateProvider(remoteConfigProfileTemplate)
        presenter = ExpertIntroductionPresenter(this, logger, id, provider)
        presenter.onCreateView()
        addKeyboardListener(activityFrag.window)
        return safeBinding.root
    }

    private fun addKeyboardListener(window: Window) {
        lifecycle.addObserver(KeyboardVisibilityListener(window, { presenter.onShowKeyboard() }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNextButton()
        setupInputListener()
        setupProgress()
        fillIntroduction()
        observeProfileUpdates()
        // Called last, so every view the presenter's callbacks touch is already set up.
        presenter.onViewCreated(profile.jobCategories)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun hideTemplateView() {
        safeBinding.viewTemplate.visibility = View.GONE
    }

    override fun hideTooltipView() {
        safeBinding.tooltipTemplate.visibility = View.GONE
    }

    override fun hideSubtitle() {
        safeBinding.txtSubtitle.visibility = View.GONE
    }

    override fun setInputIntroductionHintText(@StringRes stringRes: Int) {
        safeBinding.inputIntroduction.placeholder = ResourceUtil.getString(stringRes)
    }

    override fun setInputIntroductionHintText(text: String) {
        safeBinding.inputIntroduction.placeholder = text
    }

    override fun setTemplateTopMargin() {
        val observer = safeBinding.scrollView.viewTreeObserver
        // Waits for layout so the real heights are known. The template is pushed down by the space
        // left under the content: a 1000px scroll view with 700px of content gives a 300px top
        // margin.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val availableHeight = safeBinding.scrollView.height - safeBinding.scrollChild.height
                val layoutParams = safeBinding.viewTemplate.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = availableHeight
                safeBinding.viewTemplate.layoutParams = layoutParams
                // Removed after the first pass, so the margin is set only once.
                observer.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun setTemplate(templateContents: List<RemoteConfigProfileTemplate.Content>) {
        // Passes the current text and whether the tooltip is showing, so the presenter can decide
        // how to apply the chosen template.
        val adapter = TemplateAdapter(templateContents) { content: RemoteConfigProfileTemplate.Content ->
            presenter.onTemplateClicked(safeBinding.inputIntroduction.text, content, safeBinding.tooltipTemplate.visibility == View.VISIBLE)
        }
        safeBinding.viewpagerTemplate.adapter = adapter
        // The tab callback is empty, so the tabs carry no text and act only as a page indicator
        // for the pager.
        TabLayoutMediator(safeBinding.tablayoutTemplateIndicator, safeBinding.viewpagerTemplate) { _: TabLayout.Tab, _: Int -> }.attach()
        safeBinding.inputIntroduction.setOnInputFocusChangeListener { view: View, hasFocus: Boolean -> presenter.onInputIntroductionFocusChanged(hasFocus, safeBinding.tooltipTemplate.visibility == View.VISIBLE) }
        safeBinding.tooltipTemplate.setOnClickListener { presenter.onTemplateTooltipClicked() }
        safeBinding.tooltipTemplate.showWithAnimation()
    }

    override fun setInputTextWithFocus(text: String) {
        safeBinding.inputIntroduction.text = text
        // Puts the cursor at the end of the inserted text.
        safeBinding.inputIntroduction.setSelection(text.length)
        safeBinding.inputIntroduction.showKeyboard()
    }

    override fun hasBackAction(): Boolean {
        // True only while the text differs from the saved value and the user has not already
        // confirmed leaving.
        return backActionEnabled && isIntroductionChanged
    }

    override fun onBack() {
        if (hasBackAction()) {
            // Confirming calls the superclass onBack directly and does not re-enter this override.
            showEditAbortPopUp { super@ExpertExtraIntroductionFragment.onBack() }
        } else {
            super.onBack()
        }
    }

    override fun scrollToInputView() {
        val scrollView = safeBinding.scrollView
        // The input's bottom edge within the scroll content. Subtracting the viewport height
        // aligns that edge with the bottom of the screen: y 800 plus height 200 with a 600px
        // viewport scrolls to 400.
        val scrollY = safeBinding.inputIntroduction.height + safeBinding.inputIntroduction.y.toInt()
        scrollView.smoothScrollTo(scrollView.scrollX, scrollY - scrollView.height)
    }

    private val isIntroductionChanged: Boolean
        get() {
            val currentValue = safeBinding.inputIntroduction.text
            // A null saved introduction counts as empty text, so an empty field on such a profile
            // counts as unchanged.
            val beforeValue = profile.introduction ?: ""
            return currentValue != beforeValue
        }

    private fun showEditAbortPopUp(closeButtonAction: () -> Unit) {
        showDialog(AppDialog.DialogBuilder(context)
                .setTitle(R.string.alert_edit_abort_title)
                .setMessage(R.string.alert_edit_abort_description)
                .setPositiveButtonListener {
                    // Cleared before the action runs, so hasBackAction returns false when that
                    // action goes back.
                    backActionEnabled = false
                    closeButtonAction()
                }
                .setPositiveButtonText(R.string.word_finish)
                .setPositiveButtonColor(R.color.accent100)
                .setNegativeEnabled(true)
                .build())
    }

    private fun initArguments() {
        // Missing arguments fall back to a fresh ExpertProfile.
        profile = arguments?.getParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: ExpertProfile()
        val key = arguments?.getString("EXPERT_CREATE_LIST_KEY") ?: ""
        // A key that ArgumentStore cannot resolve ends in ExpertLinkedListException, because the
        // screen cannot navigate without its node.
        node = ArgumentStore.find(key) as FlowNode? ?: throw ExpertLinkedListException()
    }

    private fun setupNextButton() {
        // Starts disabled; only the text-change listener turns it on.
        setNextButtonEnabled(false)
        safeBinding.btnNext.setOnClickListener { presenter.onNextButtonClicked()
            // The save runs in a NetworkCall. On success the view is restored and the flow
            // advances; failures go to handleError and stay on this screen.
            executeTask(NetworkCall(
                    { presenter.save(safeBinding.inputIntroduction.text) },
                    {
                        onView()
                        goToNextFragment()
                    },
                    this::handleError
            ))
        }
    }

    private fun setupInputListener() {
        safeBinding.inputIntroduction.doAfterTextChanged { editable ->
            val isNotEmpty = !editable.isNullOrBlank()
            setNextButtonEnabled(isNotEmpty)
        }
    }

    private fun setupProgress() {
        // The node's progress argument sets the number of dots, the current one and the active and
        // inactive drawables before they are built.
        val progressArgument = node.progressArgument
        safeBinding.viewProgress.totalCount = progressArgument.totalCount
        safeBinding.viewProgress.currentPosition = progressArgument.index
        safeBinding.viewProgress.activeDrawable = ContextCompat.getDrawable(safeBinding.viewProgress.context, progressArgument.activeDrawableRes)
        safeBinding.viewProgress.inactiveDrawable = ContextCompat.getDrawable(safeBinding.viewProgress.context, progressArgument.inactiveDrawableRes)
        safeBinding.viewProgress.initializeDots()
    }

    private fun fillIntroduction() {
        val introductionText = profile.introduction ?: ""
        safeBinding.inputIntroduction.text = introductionText
    }

    private fun observeProfileUpdates() {
        // Ignores results that are not updates and updates for other profile ids. A matching
        // update replaces the profile and overwrites the input with the new introduction.
        subscribeData(ExpertProfile::class.java) { result: DataResult<ExpertProfile> ->
            if (!result.updated()) return@subscribeData
            if (profile.id != result.data.id) return@subscribeData
            profile = result.data
            fillIntroduction()
        }
    }

    private fun setNextButtonEnabled(isEnabled: Boolean) {
        safeBinding.btnNext.isEnabled = isEnabled
        safeBinding.btnNext.alpha
    }

    override fun goToNextFragment() {
        // The node picks the next screen from the current profile, which may have been replaced by
        // a profile update.
        val nextFragment = node.getNextFragment(profile)
        activityFrag.addFragment(nextFragment, true)
    }

}
