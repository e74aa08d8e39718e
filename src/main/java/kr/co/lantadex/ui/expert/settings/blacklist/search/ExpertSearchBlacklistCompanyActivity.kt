/*
 * Lets an expert search companies by name and add one to their search blacklist, then returns the
 * updated blacklist to the caller. Search input is throttled, then either clears the shared
 * BlacklistSearchAdapter or fills it from a network search. The RecyclerView adapter reads its
 * rows from that same object, so every change is followed by notifyDataSetChanged. Tapping a row
 * stores the company in selectedCompany and opens a confirm dialog. The dialog's positive callback
 * reads that field, logs the action and runs the add call, whose success finishes the activity
 * with RESULT_OK.
 */
package kr.co.lantadex.ui.expert.settings.blacklist.search

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertSearchBlacklistCompanyBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.Company
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.SearchBlackListItem
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.base.view.NetworkCall
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.listener.ScrollTouchListener
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ExpertSearchBlacklistCompanyActivity : BaseActivity(), HorizontalButtonAreaListener {

    companion object {
        /**
         * The extra under this key is a string, used as the ArgumentStore key of the
         * ExpertProfile. initState throws IllegalArgumentException when the extra is missing.
         */
        const val INTENT_KEY = "EXPERT_SEARCH_BLACKLIST_COMPANY_INTENT_KEY"
    }

    private lateinit var binding: ExpertSearchBlacklistCompanyBinding
    private lateinit var profile: ExpertProfile
    /**
     * Holds the current result items and runs the search and add calls. The same instance is
     * handed to the list adapter, so both see the same data.
     */
    private lateinit var presenter: BlacklistSearchAdapter
    private lateinit var adapter: ExpertSearchBlacklistCompanyAdapter

    // Hides the keyboard while the result list is being scrolled
    private val listTouchListener = object : ScrollTouchListener() {
        override fun onActionMove() {
            KeyboardUtils.hideKeyboard(this@ExpertSearchBlacklistCompanyActivity)
        }
    }

    /**
     * Company from the last tapped row. It is kept here because the dialog callbacks receive only
     * the Dialog, not the company.
     */
    private var selectedCompany: Company? = null

    /**
     * Optional, read from the "EXPERT_CAMPAIGN_KEY" extra. When it is null, the block action is
     * logged without a CampaignPayload.
     */
    private var campaignId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ExpertSearchBlacklistCompanyBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        initState()
        // The presenter must exist before the adapter, because the adapter's constructor takes it.
        // The adapter in turn must exist before setupList and setupViews use it.
        presenter = BlacklistSearchAdapter()
        adapter = ExpertSearchBlacklistCompanyAdapter(context, presenter, createItemListener())
        setupList()
        setupViews()
        setupToolbar()
    }

    private fun initState() {
        val intentKey = intent.getStringExtra(INTENT_KEY) ?: throw IllegalArgumentException()
        // The cast throws if the object stored under the key is not an ExpertProfile.
        profile = ArgumentStore.pop(intentKey) as ExpertProfile
        campaignId = intent.getStringExtra("EXPERT_CAMPAIGN_KEY")
    }

    private fun setupViews() {
        binding.inputSearch.initialize(this)
        binding.inputSearch.setHint(R.string.expert_hint_search_company)
        // throttleWithTimeout emits a text only after 300 ms with no newer text. For example,
        // typing "abc" quickly leads to one search, for "abc". Results are then moved to the main
        // thread, because the handler updates views.
        subscription().add(binding.inputSearch.onSearch()
            .throttleWithTimeout(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSearchTextChanged(it) }, { this.printError(it) }))

        binding.btnClose.setOnClickListener { this.onCloseClicked(it) }
        KeyboardUtils.showKeyboard(binding.inputSearch)
    }

    private fun onSearchTextChanged(text: String) {
        binding.btnClose.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        // Set before the search so rows bound from the new results highlight the new text.
        adapter.searchText = text
        searchCompany(text)
    }

    private fun printError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onCloseClicked(view: View) {
        binding.inputSearch.setText("")
        KeyboardUtils.showKeyboard(binding.inputSearch)
    }

    private fun onCancelClicked(view: View) {
        onFinish()
    }

    private fun setupToolbar() {
        binding.btnCancel.setOnClickListener { this.onCancelClicked(it) }
    }

    private fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.addOnItemTouchListener(listTouchListener)
    }

    private fun searchCompany(text: String) {
        // An empty query makes no network call. The list is cleared and the empty-state text
        // hidden, so the screen shows an empty list rather than the "no results" message.
        if (text.isEmpty()) {
            presenter.clear()
            adapter.notifyDataSetChanged()
            showEmptyState(false)
        } else {
            // The first lambda performs the search, the second receives its result list and the
            // third receives the failure.
            execute(NetworkCall(
                    { presenter.search(text) },
                    {
                        presenter.reload(it)
                        adapter.notifyDataSetChanged()
                        // An empty result hides the list and shows txtEmpty instead.
                        showEmptyState(it.isEmpty())
                    }, {
                 it.printStackTrace()
                 // Clearing on failure keeps results from an earlier query from staying on screen.
                 presenter.clear()
                 adapter.notifyDataSetChanged()
                 handleError(it)
            }))
        }
    }

    private fun showEmptyState(empty: Boolean) {
        binding.list.visibility = if (empty) View.GONE else View.VISIBLE
        binding.txtEmpty.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private fun finishWithResult(result: List<SearchBlackListItem>) {
        // The result list is copied into an ArrayList so it can go into the extra under
        // SEARCH_BLACKLIST_ITEM_INTENT_KEY.
        val intent = Intent().putExtra("SEARCH_BLACKLIST_ITEM_INTENT_KEY", ArrayList(result))
        setResult(Activity.RESULT_OK, intent)
        onFinish()
    }

    private fun addSearchBlacklist(company: Company) {
        // profile.id selects whose blacklist is changed. Only a successful add finishes the
        // activity; on failure handleError runs and the screen stays open.
        execute(NetworkCall(
                { presenter.addSearchBlacklist(profile.id, company) },
                { finishWithResult(it) },
                this::handleError))
    }

    private fun showAddConfirmDialog(company: Company) {
        // Stored before the dialog appears so the positive callback can find the company.
        selectedCompany = company
        // The company name fills the placeholder in the guide string.
        val guide = String.format(ResourceUtil.getString(R.string.expert_search_blacklist_add_confirm_guide), company.name)
        // Two horizontal buttons, block and cancel, with the positive button styled as ALERT.
        val dialog = AlertDialogBuilder()
                .setTitleArgument(TitleArgument.Center(guide))
                .setButtonArgument(ButtonArea.Horizontal(getString(R.string.word_block), getString(R.string.word_cancel)))
                .setPositiveButtonType(ButtonStyleType.ALERT)
        dialog.show(supportFragmentManager, null)
    }

    private fun createItemListener(): ExpertSearchBlacklistCompanyItemView.OnItemClickListener {
        return object : ExpertSearchBlacklistCompanyItemView.OnItemClickListener {
            override fun onClickItem(company: Company) {
                showAddConfirmDialog(company)
            }
        }
    }

    // Confirms blocking the selected company: logs the action and adds it to the blacklist
    override fun onClickPositiveFromHorizontalModuleDialog(dialog: Dialog) {
        // If no row has been tapped yet, the callback does nothing.
        selectedCompany?.let { company ->
            if (dialog != null) {
                // The log is written before the add call starts, so it is recorded even if the add
                // later fails.
                PayloadLogger("peRecruitSetting").log("profileViewBlock", "companyAdd",
                        campaignId?.let { CampaignPayload(it) })

                addSearchBlacklist(company)
                dialog.dismiss()
            }
        }
    }

    /**
     * selectedCompany is not cleared here; the next row tap overwrites it.
     */
    override fun onClickNegativeFromHorizontalModuleDialog(dialog: Dialog) {
        dialog.dismiss()
    }
}
