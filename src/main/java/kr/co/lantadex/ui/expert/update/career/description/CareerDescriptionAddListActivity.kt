/*
 * Hosts the list of an expert's careers so each one can get a description, acting as the view side
 * of CareerDescriptionPresenter. onCreate builds the toolbar, wires the result subscription and
 * the list, and disables the complete button. Only then does it ask the presenter to load the
 * profile, and the outcome comes back through the load, update and enable callbacks. Tapping a row
 * to edit opens CareerDescriptionEditActivity, and Career results received through subscribeResult
 * are handed to presenter.handle. The activity finishes through its overridden finish, which marks
 * the profile screen's flag as CAREER.
 */
package kr.co.lantadex.ui.expert.update.career.description

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ActivityCareerDescriptionAddListBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.myprofile.expert.ExpertProfileFragment
import kr.co.lantadex.util.decoration.DialogBuilder
import kr.co.lantadex.util.intent.ActivityStarter

class CareerDescriptionAddListActivity : BaseActivity(), CareerDescriptionPresenter.CareerDescriptionView {

    @Inject
    lateinit var presenter: CareerDescriptionPresenter
    @Inject
    lateinit var adapter: CareerDescriptionAdapter
    private lateinit var binding: ActivityCareerDescriptionAddListBinding
    private val careerLogger: PayloadLogger = PayloadLogger("careerDbDesc")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCareerDescriptionAddListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeToolbar(
            ToolbarConfiguration.newInstance(this)
                .apply {
                    hideNavigationIcon()
                    setMenu(R.menu.menu_skip) {
                        onSkipMenuClicked(it)
                    }
                }
        )

        setEvent()
        setList()
        setupToolbar()

        // Loading runs last, so the adapter already holds the presenter and the complete button is
        // already disabled when callbacks arrive.
        presenter.loadProfile()
    }

    private fun onSkipMenuClicked(item: MenuItem): Boolean {
        // Only the skip item logs and closes the screen, but the method returns true for any item,
        // so every click counts as handled.
        if (item.itemId == R.id.action_skip) {
            careerLogger.log(
                "skip",
                payload = LogPayloadBuilder()
                    .add("descCount", presenter.getDescriptionCount())
                    .build()
            )
            finish()
        }

        return true
    }

    override fun onStart() {
        super.onStart()
        careerLogger.log("entry")
    }

    override fun onBackPressed() {
        // Back is held behind a confirmation dialog. The default back handling and the "back" log
        // run only when its positive button is pressed.
        showDialog(
            DialogBuilder(context)
                .setMessage(R.string.expert_create_finish_guide)
                .setPositiveButtonListener {
                    super.onBackPressed()
                    careerLogger.log("back")
                }
                .setPositiveButtonText(R.string.word_finish)
                .setPositiveButtonColor(R.color.accent100)
                .setNegativeEnabled(true)
                .build()
        )
    }

    override fun finish() {
        // Set before super.finish, so skip, complete and a failed load all leave the same flag.
        ExpertProfileFragment.flag = ExpertProfileFragment.Companion.Flag.CAREER
        super.finish()
    }

    private fun setEvent() {
        subscribeResult(Career::class.java) {
            presenter.handle(it)
        }
    }

    private fun setList() {
        adapter.run {
            presenter = this@CareerDescriptionAddListActivity.presenter
            // Here presenter is the adapter's, the same instance assigned above. Without a loaded
            // profile the tap does nothing, and the edit screen needs both extras under these
            // keys.
            editOpener = { career ->
                if (presenter.profile != null) {
                    ActivityStarter.startActivity(
                        context,
                        Intent(context, CareerDescriptionEditActivity::class.java)
                            .putExtra(ExpertProfile.EXPERT_PROFILE_INTENT_KEY, presenter.profile)
                            .putExtra("CAREER_INTENT_KEY", career)
                    )
                }
            }
        }

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
    }

    private fun setupToolbar() {
        // The button starts disabled and stays so until the presenter calls enableBtnComplete.
        enableBtnComplete(false)
        binding.btnComplete.setOnClickListener { onCompleteClicked(it) }
    }

    private fun onCompleteClicked(view: View) {
        careerLogger.log(
            "complete",
            payload = LogPayloadBuilder()
                .add("descCount", presenter.getDescriptionCount())
                .build()
        )
        finish()
    }

    override fun onCareersLoaded() {
        adapter.notifyDataSetChanged()
    }

    override fun onCareersLoadFailed() {
        finish()
    }

    override fun onCareerUpdated(index: Int) {
        adapter.notifyItemChanged(index)
    }

    override fun enableBtnComplete(enable: Boolean) {
        binding.btnComplete.isEnabled = enable
    }
}
