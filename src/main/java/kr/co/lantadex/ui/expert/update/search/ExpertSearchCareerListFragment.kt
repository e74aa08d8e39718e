/*
 * Lists the careers found for the user as checkable rows, so the user can pick careers to register
 * to their expert profile and can add or edit careers. After the presenter loads the profile,
 * onProfileLoaded fills the list and wires the add button. Each check is sent with the checked
 * count to presenter.checkCareerCount. The onChecked and onOverMax callbacks then refresh the row
 * and the button, or undo the check and show a limit dialog. Edits from rows and from the edit
 * screen replace the adapter item by id. The register button sends the checked careers to the
 * presenter. The binding exists only between onCreateView and onDestroyView.
 */
package kr.co.lantadex.ui.expert.update.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchCareerListBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment
import kr.co.lantadex.ui.expert.update.career.CareerEditActivity
import kr.co.lantadex.ui.expert.update.career.TemporalCareerEditActivity
import kr.co.lantadex.ui.expert.update.career.description.CareerDescriptionAddListActivity
import kr.co.lantadex.util.AppDialog
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter

class ExpertSearchCareerListFragment : BaseCheckFragment<Career>(), ExpertCareerUpdatePresenter.ExpertCareerUpdateView {
    private var binding: ExpertSearchCareerListBinding? = null

    @Inject
    lateinit var presenter: ExpertCareerUpdatePresenter

    @Inject
    lateinit var adapter: ExpertSearchCareerAdapter

    private var pageLog: PayloadLogger? = null

    override fun onCheck(id: Long) {
        super.onCheck(id)
        // The count is read after super.onCheck, so the presenter sees the count as it stands once
        // the base class has handled this id.
        presenter.checkCareerCount(id, adapter.getCheckedItemIds().size)
    }

    override fun onUncheck(id: Long) {
        super.onUncheck(id)
        // Redraws the unchecked row and refreshes the count on the register button.
        adapter.notifyItemChanged(adapter.getPositionById(id))
        updateRegisterButton(adapter.getCheckedItemIds().size)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ExpertSearchCareerListBinding.inflate(inflater, container, false)
        ButterKnife.bind(this, binding!!.root)

        setupToolbar(binding!!.root)
        setupCheckViews(presenter, adapter, null, null, binding!!.root)

        val arguments = getArguments()
        // A missing argument falls back to an empty name.
        val name = arguments?.getString(EXPERT_SEARCH_CAREER_NAME_KEY) ?: ""

        presenter.name = name
        presenter.phone = SessionPreferences.USER_NORMALIZED_NUMBER()

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCheckCancelable(false)
        setupList()
        setupButtons()
        presenter.loadProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared when the view goes away. Every binding!! use in this class expects to run while
        // the view exists.
        binding = null
    }

    override fun onBack() {
        pageLog?.log("back")
        activity.clearFragmentBackStack(2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // Result of adding a career
            7006 -> {
                // A missing profile ends quietly. Otherwise the completion toast and description
                // screen from onProfileUpdated run first, and then onFinish.
                val profile = data?.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
                if (profile == null) return
                onProfileUpdated(profile)
                onFinish()
            }
            // Result of editing a career
            7009 -> {
                val career = data?.getParcelableExtra<Career>("CAREER_INTENT_KEY")
                if (career == null) return
                // A career without an id is looked up as -1L.
                adapter.replaceById(career.id ?: -1L, career)
            }
        }
    }

    private fun setupList() {
        adapter.enableCheckMode()
        adapter.onClickEditListener = object : ExpertSearchCareerItemView.OnCareerEditListener {
            override fun onClickEdit(career: Career) {
                pageLog?.log("edit")
                ActivityStarter.startActivityForResult(
                    compatible,
                    TemporalCareerEditActivity.newIntent(context, career),
                    7009
                )
            }

            override fun onCareerChanged(career: Career) {
                // Rows change the Career in place, and this puts it back into the adapter entry
                // with the same id.
                adapter.replaceById(career.id ?: -1L, career)
            }
        }

        binding!!.list.setLayoutManager(LinearLayoutManager(context))
        binding!!.list.setAdapter(adapter)
    }

    private fun setupButtons() {
        // Starts at a count of 0, which leaves the button disabled until something is checked.
        updateRegisterButton(0)
        binding!!.btnRegister.setOnClickListener { v -> onRegisterClick(this, v) }
    }

    private fun onRegisterClick(view: ExpertSearchCareerListFragment, v: View) {
        // pageLog is still null if onItemsLoaded has not run, and the presenter receives it as is.
        view.presenter.updateCareer(view.pageLog, view.adapter.getCheckedItems())
    }

    /**
     * Wired only after the profile loads, because the add intent needs its id, first job category
     * and job seeking status.
     */
    private fun setupAddCareer(profile: ExpertProfile) {
        binding!!.btnAddCareer.setOnClickListener { v -> onAddCareerClick(this, profile, v) }
    }

    private fun onAddCareerClick(view: ExpertSearchCareerListFragment, profile: ExpertProfile, v: View) {
        view.pageLog?.log("careerAdd")
        // Request code 7006 matches the add branch in onActivityResult, which accepts the updated
        // profile from the result.
        ActivityStarter.startActivityForResult(
            view.compatible,
            CareerEditActivity.newIntent(
                view.context,
                profile.id,
                null,
                profile.jobCategories?.firstOrNull(),
                profile.jobSeekingStatus,
                false,
                "careerDbNew",
                "add"
            ),
            7006
        )
    }

    /**
     * The checked count is formatted into the string resource, so 3 checked careers puts 3 in the
     * label. The button is enabled only for a count above zero.
     */
    private fun updateRegisterButton(checkedCount: Int) {
        binding!!.btnRegister.setText(
            String.format(ResourceUtil.getString(R.string.expert_search_career_register_cta), checkedCount)
        )
        binding!!.btnRegister.setEnabled(checkedCount > 0)
    }

    override fun onProfileLoaded(profile: ExpertProfile) {
        updateList(true, true)
        setupAddCareer(profile)
    }

    override fun onChecked(id: Long, checkedCount: Int) {
        adapter.notifyItemChanged(adapter.getPositionById(id))
        updateRegisterButton(adapter.getCheckedItemIds().size)
    }

    override fun onOverMax(id: Long, max: Int) {
        // Reverts the check that went past the limit, then shows a dialog without a negative
        // button that states the max.
        adapter.onUncheck(id)
        showDialog(
            AppDialog.DialogBuilder(context)
                .setTitle(R.string.expert_search_career_max_guide_title)
                .setMessage(
                    String.format(ResourceUtil.getString(R.string.expert_search_career_max_guide_description), max)
                )
                .setNegativeEnabled(false)
                .build()
        )
    }

    override fun onProfileUpdated(profile: ExpertProfile) {
        showToast(R.string.expert_search_career_register_complete)
        ActivityStarter.startActivity(context, Intent(context, CareerDescriptionAddListActivity::class.java))
    }

    override fun onItemsLoaded(careers: List<Career>?) {
        // The log name depends on whether any careers came back. Until this runs, pageLog?.log
        // calls for back, edit and careerAdd do nothing.
        pageLog = PayloadLogger(if (careers.isNullOrEmpty()) "careerDbCpEmpty" else "careerDbCpList")
        presenter.logEntry(pageLog, careers)
    }

    public override fun showEmpty(isEmpty: Boolean) {
        super.showEmpty(isEmpty)
        // The list and the empty box are shown one at a time.
        binding!!.boxList.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
        binding!!.boxEmpty.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
    }

    override fun onClickSort(sort: String?) {}

    override fun hasBackAction(): Boolean {
        return true
    }

    companion object {
        private val EXPERT_SEARCH_CAREER_NAME_KEY = "EXPERT_SEARCH_CAREER_NAME_KEY"

        fun getEXPERT_SEARCH_CAREER_NAME_KEY(): String {
            return EXPERT_SEARCH_CAREER_NAME_KEY
        }

        /**
         * Stores the name under the key that onCreateView reads back.
         */
        fun newInstance(name: String): ExpertSearchCareerListFragment {
            val fragment = ExpertSearchCareerListFragment()
            val data = Bundle()
            data.putString(EXPERT_SEARCH_CAREER_NAME_KEY, name)
            fragment.setArguments(data)
            return fragment
        }
    }
}
