/*
 * Shows an expert profile's career year and career list, taking the profile from the launching
 * intent or, when it is absent, downloading it through downloader.me(false) before any view is
 * built. Once a profile is held in expertProfile, initState wires the list, the click handlers and
 * a DataBus listener. That listener replaces expertProfile and redraws when an update for the same
 * id arrives, and closes the screen when that profile is deleted. Every click opens another edit
 * screen and passes along the current profile's id, first job category and job-seeking status.
 */
package kr.co.lantadex.ui.expert.update.career

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertCareerListBinding
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.expert.update.main.ExpertCareerYearEditActivity
import kr.co.lantadex.util.decoration.DividerDecoration
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ExpertCareerListActivity : BaseActivity() {

    /**
     * Not assigned in this class, so both must be set before the download path in setupViews runs,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var downloader: ExpertOptionsSource
    lateinit var schedulers: SchedulerProvider

    private lateinit var binding: ExpertCareerListBinding
    private var expertProfile: ExpertProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ExpertCareerListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        PayloadLogger("peCareer").log("entry")

        expertProfile = intent.getParcelableExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
        // With a profile in the intent the screen builds at once; otherwise it waits for the
        // download callbacks, which then call initState.
        if (expertProfile != null) {
            initState()
        } else {
            setupViews()
        }
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()

        setToolbarTitle(R.string.expert_edit_career)
        setNavigationIcon(R.drawable.icon_close_m)
    }

    private fun initState() {
        setupToolbar()
        setupCareerList()
        setupCareerYearsInput()
        setupAddCareerButton()
        updateViews()
    }

    // The profile was not passed in the intent, so it is downloaded first.
    private fun setupViews() {
        // The views stay off while loading; both onProfileLoaded and onProfileLoadFailed turn them
        // back on.
        offView()

        val observable = Observable.fromCallable { downloader.me(false) }
            .toNetworkObservable(schedulers)
            .subscribe({ onProfileLoaded(it) }, { onProfileLoadFailed(it) })
        // Added to the same subscription container that the DataBus registration in setupToolbar
        // uses.
        subscription.add(observable)
    }

    private fun onProfileLoaded(profile: ExpertProfile?) {
        onView()

        // A null result is handled like a failed download: a toast, then the screen closes.
        if (profile == null) {
            showToast(R.string.expert_profile_not_exist)
            finish()
        } else {
            expertProfile = profile
            initState()
        }
    }

    private fun onProfileLoadFailed(e: Throwable) {
        e.printStackTrace()

        onView()
        showToast(R.string.expert_profile_not_exist)
        finish()
    }

    private fun setupToolbar() {
        // Despite the method name, this registers the profile-update listener, and it only runs
        // after expertProfile is set.
        DataBus.get().register(subscription, ExpertProfile::class.java) { subscribeProfileUpdates(it) }
    }

    private fun subscribeProfileUpdates(observable: Observable<DataResult<ExpertProfile>>): Subscription = observable
        .observeOn(AndroidSchedulers.mainThread())
        .filter { isSameProfile(it) }
        .subscribe({ handleProfileUpdate(it) }, { logUpdateError(it) })

    private fun isSameProfile(result: DataResult<ExpertProfile>): Boolean {
        val id: Long = (result.data as ExpertProfile).id
        // Drops updates for other profiles, and every update while expertProfile is still null.
        return expertProfile != null && id == expertProfile!!.id
    }

    private fun handleProfileUpdate(result: DataResult<ExpertProfile>) {
        // Any result that is neither updated nor deleted is ignored.
        if (result.updated()) {
            expertProfile = result.data as ExpertProfile
            updateViews()
        } else if (result.deleted()) {
            finish()
        }
    }

    private fun logUpdateError(e: Throwable) {
        e.printStackTrace()
    }

    private fun setupCareerList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.addItemDecoration(DividerDecoration(context, R.dimen.spacing_24))
        // A profile without careers shows an empty list rather than failing.
        binding.list.adapter = createCareerAdapter(expertProfile?.careers ?: listOf())
    }

    private fun setupCareerYearsInput() {
        binding.inputCareerYears.setOnClickListener { view: View -> openCareerYearEdit(view) }
    }

    private fun openCareerYearEdit(view: View) = ActivityStarter.startActivity(context,
        Intent(context, ExpertCareerYearEditActivity::class.java)
            .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, expertProfile)
    )

    private fun setupAddCareerButton() {
        binding.btnAddCareer.setOnClickListener { view: View -> openAddCareer(view) }
    }

    private fun openAddCareer(view: View) {
        val id = expertProfile?.id
        // Only the first job category is sent, and it is null when the list is empty.
        val jobCategory = expertProfile?.jobCategories?.firstOrNull()
        val jobSeekingStatus = expertProfile?.jobSeekingStatus

        ActivityStarter.startActivity(context,
            CareerEditActivity.newIntent(context, id, null, jobCategory, jobSeekingStatus, false, "peCareer", "add")
        )
    }

    private fun updateViews() {
        // A null careerYear leaves the field empty.
        binding.inputCareerYears.setText(expertProfile?.careerYear?.toString())
        // A new adapter replaces the old one, so the list always matches the newest profile.
        binding.list.adapter = createCareerAdapter(expertProfile?.careers ?: listOf())
    }

    /**
     * The click handler reads expertProfile when the click happens, so after an update it sends
     * the latest id and job data.
     */
    private fun createCareerAdapter(list: List<Career>): CareerListAdapter = CareerListAdapter(list, StackService.getMaster()?.mainCard) { career ->
        val id = expertProfile?.id
        val jobCategory = expertProfile?.jobCategories?.firstOrNull()
        val jobSeekingStatus = expertProfile?.jobSeekingStatus

        ActivityStarter.startActivity(context,
            CareerEditActivity.newIntent(context, id, career, jobCategory, jobSeekingStatus, false, "peCareer", "edit")
        )
    }
}
