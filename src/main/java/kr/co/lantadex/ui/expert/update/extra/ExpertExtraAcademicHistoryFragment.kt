/*
 * Step of the expert profile flow that lists the profile's academic histories, opens
 * AcademicHistoryEditActivity to add or edit one, and moves to the next step. newInstance parks
 * the FlowNode in ArgumentStore and passes its key along with the profile. onCreateView restores
 * both through unregisterEventBus before onViewCreated uses them for the progress dots and the
 * list. Updated profiles arriving through subscribeData replace the held profile and rebuild the
 * list. Next, enabled only when at least one history exists, and the toolbar skip item both ask
 * the node for the following fragment.
 */
package kr.co.lantadex.ui.expert.update.extra

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertExtraAcademicHistoryBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.fragment.BaseFragment
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.expert.common.FlowNode
import kr.co.lantadex.ui.expert.common.FragmentFactory
import kr.co.lantadex.ui.expert.create.ExpertLinkedListException
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryEditActivity
import kr.co.lantadex.ui.expert.update.academy.AcademicHistoryItemView
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.ui.common.listener.ItemClickListener

/**
 * 전문가 추가정보 입력 - 학력정보
 */
class ExpertExtraAcademicHistoryFragment : BaseFragment(), FragmentFactory {

    /**
     * Called on an existing instance but returns a fresh fragment; the node goes into
     * ArgumentStore, and only its string key travels in the Bundle.
     */
    override fun newInstance(profile: ExpertProfile, node: FlowNode): BaseFragment {
        val linkedKey = ArgumentStore.put(node)

        val fragment = ExpertExtraAcademicHistoryFragment()
        fragment.arguments = Bundle().apply {
            putParcelable(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, profile)
            putString("EXPERT_CREATE_LIST_KEY", linkedKey)
        }

        return fragment
    }

    private val logger = PayloadLogger("v3pfEdu")

    /**
     * Replaced when an updated profile with the same id is published, so later reads see the
     * newest copy.
     */
    private lateinit var profile: ExpertProfile
    private lateinit var node: FlowNode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExpertExtraAcademicHistoryBinding.inflate(inflater, container, false)

        // initFields is usable here because binding was assigned just above; the same root is
        // returned at the end.
        val configuration = ToolbarConfiguration.newInstance(initFields().root)
        // Skip does not require any history, unlike the Next button, and goes straight to
        // navigateNext.
        configuration.setMenu(R.menu.menu_skip) { item ->
            if (item.itemId == R.id.action_skip) {
                logEvent("skip")
                navigateNext()
            }
            true
        }
        setToolbarConfiguration(configuration)

        // Must run before onViewCreated, because setupProgress and the list read node and profile,
        // which are lateinit.
        unregisterEventBus()

        logEvent("entry")

        return initFields().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupProgress()
        setupAcademicHistoryList()
        setupClickListeners()

        // 프로필 변경 시 리스트 갱신
        subscribeData(ExpertProfile::class.java) { result: DataResult<ExpertProfile> ->
            if (result.updated().not()) return@subscribeData

            // Results for a different profile id are ignored, as are results that are not updates.
            if (profile.id == result.data.id) {
                profile = result.data
                setupAcademicHistoryList()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        logEvent("back")
    }

    private fun unregisterEventBus() {
        profile = arguments?.getParcelable<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY) ?: ExpertProfile()
        // A missing key falls back to an empty string; if the store holds no FlowNode for the key,
        // ExpertLinkedListException is thrown, while a missing profile falls back to an empty
        // ExpertProfile.
        node = ArgumentStore.find(arguments?.getString("EXPERT_CREATE_LIST_KEY") ?: "") as FlowNode? ?: throw ExpertLinkedListException()
    }

    /**
     * 프로그레스 바 설정
     */
    private fun setupProgress() {
        val viewProgress = initFields().viewProgress
        val progressArgument = node.progressArgument
        // Dot count, current dot and both drawables come from the node's progress argument, and
        // initializeDots runs only after all of them are set.
        viewProgress.totalCount = progressArgument.totalCount
        viewProgress.currentPosition = progressArgument.index
        ContextCompat.getDrawable(viewProgress.context, progressArgument.inactiveDrawableRes)
        viewProgress.activeDrawable = ContextCompat.getDrawable(viewProgress.context, progressArgument.activeDrawableRes)
        viewProgress.inactiveDrawable = ContextCompat.getDrawable(viewProgress.context, progressArgument.inactiveDrawableRes)
        viewProgress.initializeDots()
    }

    /**
     * 학력 정보 리스트 설정
     */
    private fun setupAcademicHistoryList() {
        // 다음 버튼 상태 갱신
        updateNextButton()

        // 리스트 초기화
        initFields().listAcademicHistory.removeAllViews()

        // 리스트 표시 여부 결정
        if (profile.academicHistories.isEmpty()) {
            // The container was cleared just before, so a rebuild after a profile update does not
            // duplicate items; an empty list hides it.
            initFields().listAcademicHistory.visibility = View.GONE
        } else {
            initFields().listAcademicHistory.visibility = View.VISIBLE

            // 학력 항목 추가
            profile.academicHistories.forEach { academicHistory ->
                addHistoryItem(academicHistory)
            }
        }
    }

    /**
     * Next 버튼 상태 업데이트
     */
    private fun updateNextButton() {
        // With two histories, Next is enabled at full opacity; with none, it is disabled and drawn
        // at 0.3 alpha.
        val hasAcademicHistory = profile.academicHistories.isNotEmpty()
        initFields().btnNext.isEnabled = hasAcademicHistory
        initFields().btnNext.alpha = if (hasAcademicHistory) 1.0f else 0.3f
    }

    /**
     * 학력 아이템 추가
     */
    private fun addHistoryItem(academicHistory: AcademicHistory) {
        val itemView = AcademicHistoryItemView(this).apply {
            bind(academicHistory)
            // The edit screen gets the profile id plus the clicked entry, whereas adding sends
            // only the id.
            onClickItemListener = ItemClickListener { history ->
                // 수정 화면으로 이동
                ActivityStarter.startActivity(context, Intent(this.context, AcademicHistoryEditActivity::class.java)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_ID_INTENT_KEY, profile.id)
                    .putExtra(AcademicHistory.ACADEMIC_HISTORY_INTENT_KEY, history))
            }
        }

        initFields().listAcademicHistory.addView(itemView)
    }

    /**
     * 클릭 리스너 설정
     */
    private fun setupClickListeners() {
        // 학력 추가 버튼
        initFields().btnAddAcademicHistory.setOnClickListener {
            // Logged before the limit check, so a tap that only shows the maximum toast is still
            // recorded.
            logEvent("setEdu")

            // 최대 개수 제한 확인
            if (profile.hasMaximumAcademicHistory()) {
                showToast(R.string.expert_add_academic_history_max_guide)
                return@setOnClickListener
            }

            startAddHistory()
        }

        // 다음 버튼
        initFields().btnNext.setOnClickListener {
            val eduCount = profile.academicHistories.size
            // The payload carries the current count, for example 3 when three histories are
            // listed.
            logEvent("next", EduCountPayload(eduCount))

            navigateNext()
        }
    }

    /**
     * 학력 추가 화면 시작 (Activity)
     */
    private fun startAddHistory() {
        ActivityStarter.startActivity(context, Intent(context, AcademicHistoryEditActivity::class.java)
            .putExtra(ExpertProfile.EXPERT_PROFILE_ID_INTENT_KEY, profile.id))
    }

    /**
     * 다음 화면으로 이동
     */
    private fun navigateNext() {
        // The node picks the next fragment based on the current profile.
        val fragment = node.getNextFragment(profile)
        activityFrag.addFragment(fragment, true)
    }

    private fun logEvent(eventName: String, payload: Payload? = null) {
        logger.log(eventName, payload = payload)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; initFields throws if called outside that
     * span.
     */
    private var binding: ExpertExtraAcademicHistoryBinding? = null
    private fun initFields(): ExpertExtraAcademicHistoryBinding {
        return binding!!
    }
}
