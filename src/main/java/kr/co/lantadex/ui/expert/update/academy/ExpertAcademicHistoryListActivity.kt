/*
 * Shows an expert's academic history entries and lets the user open an editor to add or change
 * one. The profile comes from the launching intent, or else is fetched off the main thread while
 * the content view is hidden. Only once a profile is held does initState register for profile
 * results on the data bus, build the adapter and fill the list. Bus results are filtered by
 * profile id, and each update redraws the list from the new profile's histories.
 */
package kr.co.lantadex.ui.expert.update.academy

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertAcademicHistoryListBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.AcademicHistory
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.update.OnClickItemAddListener
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.decoration.DividerDecoration
import kr.co.lantadex.util.intent.ActivityStarter
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ExpertAcademicHistoryListActivity : BaseActivity() {
    private lateinit var binding: ExpertAcademicHistoryListBinding

    /**
     * Null until the intent or the fetch supplies it; later replaced by matching profile updates
     * from the bus.
     */
    private var profile: ExpertProfile? = null

    private lateinit var adapter: AcademicHistoryAdapter

    @Inject
    lateinit var downloader: ExpertOptionsSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ExpertAcademicHistoryListBinding.inflate(layoutInflater)

        setContentView(binding.root)

        PayloadLogger("peEdu").log("entry", "edit")

        // When the caller passes the profile, no fetch is made and setup runs immediately.
        profile = intent.getParcelableExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)

        if (null == profile) {
            setupViews()
        } else {
            initState()
        }
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()
        setToolbarTitle(R.string.expert_edit_academic_history)
        setNavigationIcon(R.drawable.icon_close_m)
    }

    private fun initState() {
        setupToolbar()
        setUpAdapter()
        setUpRecyclerView()
        refreshItems()
    }

    private fun setupViews() {
        // The view stays off until a callback calls onView, on both the success and the failure
        // path.
        offView()

        // The fetch runs on an IO thread; its subscription goes into the same subscriptions list
        // used for the bus registration.
        subscriptions.add(
            RxThreadUtils.runOnIOThreadObservable(::fetchProfile).subscribe(::onProfileLoaded, ::onProfileLoadFailed)
        )
    }

    private fun fetchProfile(): ExpertProfile? {
        return downloader.me(false)
    }

    private fun onProfileLoaded(fetchedProfile: ExpertProfile?) {
        onView()

        // A null profile is handled like a failed fetch: a toast, then the screen closes.
        if (null == fetchedProfile) {
            showToast(R.string.expert_profile_not_exist)
            finish()
            return
        }

        profile = fetchedProfile

        // Runs after profile is set, because the id filter and refreshItems both read it.
        initState()
    }

    private fun onProfileLoadFailed(throwable: Throwable) {
        throwable.printStackTrace()
        onView()
        showToast(R.string.expert_profile_not_exist)
        finish()
    }

    private fun setupToolbar() {
        // The bus hands over an observable of profile results, and the returned subscription is
        // kept in subscriptions.
        DataBus.get().register(subscriptions, ExpertProfile::class.java, ::observeProfileUpdates)
    }

    private fun observeProfileUpdates(observable: Observable<DataResult<ExpertProfile>>): Subscription {
        return observable
            .observeOn(AndroidSchedulers.mainThread())
            .filter(::isCurrentProfileResult)
            .subscribe(::handleProfileResult, ::logProfileError)
    }

    private fun isCurrentProfileResult(dataResult: DataResult<ExpertProfile>): Boolean {
        // Keeps only results whose id equals the shown profile's id; results for any other profile
        // are dropped.
        return (dataResult.data as ExpertProfile).id == profile?.id
    }

    private fun handleProfileResult(dataResult: DataResult<ExpertProfile>) {
        // Updates replace the held profile and redraw the list; a deletion closes the screen; any
        // other result is ignored.
        if (dataResult.updated()) {
            profile = dataResult.data as ExpertProfile
            refreshItems()
        } else if (dataResult.deleted()) {
            finish()
        }
    }

    private fun logProfileError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun setUpAdapter() {
        adapter = AcademicHistoryAdapter(this).apply {
            onClickItemAddListener = object : OnClickItemAddListener {
                override fun onClickItemAdd() {
                    // At most 20 academic histories can be added
                    if (adapter.realItemCount >= 20) {
                        showToast(R.string.expert_add_academic_history_max_guide)
                    } else {
                        // An add passes only the profile id, so the editor gets no history to
                        // prefill; the log label marks it as an add.
                        ActivityStarter.startActivity(
                            context,
                            Intent(context, AcademicHistoryEditActivity::class.java)
                                .putExtra(ExpertProfile.EXPERT_PROFILE_ID_INTENT_KEY, profile?.id)
                                .putExtra("LOG_CATEGORY_KEY", "peEdu")
                                .putExtra("LOG_LABEL_KEY", "add")
                        )
                    }
                }
            }

            // Tapping an entry passes that history along with the profile id, labelled as an edit.
            setOnClickItemListener { academicHistory ->
                ActivityStarter.startActivity(
                    context,
                    Intent(context, AcademicHistoryEditActivity::class.java)
                        .putExtra(ExpertProfile.EXPERT_PROFILE_ID_INTENT_KEY, profile?.id)
                        .putExtra(AcademicHistory.ACADEMIC_HISTORY_INTENT_KEY, academicHistory)
                        .putExtra("LOG_CATEGORY_KEY", "peEdu")
                        .putExtra("LOG_LABEL_KEY", "edit")
                )
            }
        }
    }

    private fun setUpRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(DividerDecoration(context, R.dimen.spacing_24))
    }

    private fun refreshItems() {
        // Clearing first means each refresh rebuilds the whole list rather than appending to it.
        adapter.clear()
        adapter.addAll(profile?.academicHistories)
    }
}
