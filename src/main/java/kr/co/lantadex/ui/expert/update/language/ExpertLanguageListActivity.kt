/*
 * Shows an expert profile's languages and opens the edit screen to add a language or change one.
 * The profile from the intent goes to the presenter, which calls initializeView to fill the
 * adapter, and ExpertProfile results received through subscribeResult are forwarded to
 * presenter.onDataChange. Both the add button and an item tap send presenter.profile, so the edit
 * screen works on the presenter's current profile, and they send "add" or "edit" as the log label.
 */
package kr.co.lantadex.ui.expert.update.language

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertLanguageListBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertLanguageListActivity : BaseActivity(), ProfilePresenter.ProfileView {

    private lateinit var binding: ExpertLanguageListBinding
    /**
     * Uses the same "peLanguage" logger name as the edit screen, so events from both screens are
     * grouped together.
     */
    private val pageLogger = PayloadLogger("peLanguage")

    @Inject
    lateinit var presenter: ProfilePresenter

    @Inject
    lateinit var adapter: LanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpertLanguageListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initState()
        pageLogger.log("entry")
        setupViews()
        setupToolbar()
        setupRecyclerView()
        // The presenter is initialized last, after the result subscription, the listeners and the
        // adapter are in place.
        val profile = intent.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
        presenter.initializeWithProfile(profile)
    }

    private fun initState() {
        binding.appBar.run {
            title(R.string.expert_language_edit)
            navigationIcon(R.drawable.icon_arrow_left_m)
            onNavigate { onBackPressed() }
            showBorder()
        }
    }

    override fun initializeView(profile: ExpertProfile) {
        bindLanguages(profile)
    }

    private fun setupViews() {
        subscribeResult(ExpertProfile::class.java) { presenter.onDataChange(it) }
        binding.btnAdd.setOnClickListener {
            // Adding is allowed only when presenter.canAddLanguage returns true; otherwise a toast
            // about the maximum is shown. No language extra is sent, so the edit screen opens in
            // add mode.
            if (presenter.canAddLanguage()) {
                ActivityStarter.startActivity(
                    context,
                    Intent(context, ExpertLanguageEditActivity::class.java)
                        .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, presenter.profile)
                        .putExtra("LOG_LABEL_KEY", "add")
                )
            } else {
                showToast(R.string.expert_add_language_max_guide)
            }
        }
    }

    private fun setupToolbar() {
        // Opens the edit screen for the tapped row, passing that Language under
        // LANGUAGE_INTENT_KEY so the edit screen shows the delete button.
        adapter.onClickItem = {
            ActivityStarter.startActivity(
                context,
                Intent(context, ExpertLanguageEditActivity::class.java)
                    .putExtra("LANGUAGE_INTENT_KEY", it)
                    .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, presenter.profile)
                    .putExtra("LOG_LABEL_KEY", "edit")
            )
        }
    }

    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    private fun bindLanguages(profile: ExpertProfile) {
        // Clearing first replaces the whole list on each profile update, so rows are not
        // duplicated.
        adapter.clear()
        adapter.addAll(profile.languages)
    }

}
