/*
 * Shows the renewal list kept by RenewalListViewModel and opens a stack's detail screen when a row
 * is tapped. onCreate binds the layout to the view model and sets up the toolbar and list. It then
 * sends uiModels to the adapter and errorMessage to a failure toast. A tap logs a click, marks the
 * owner's logs as viewed and launches StackActivity for a result. When that screen returns, only a
 * live-blocked result makes the view model re-check that stack's row.
 */
package kr.co.lantadex.ui.mybook.renewal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import kr.co.lantadex.R
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.binding.RenewalListBinding
import kr.co.lantadex.domain.entity.renewal.Renewal
import kr.co.lantadex.ui.cards.stack.detail.StackActivity

@AndroidEntryPoint
class RenewalListActivity : Hilt_RenewalListActivity() {
    private lateinit var binding: RenewalListBinding
    private val viewModel: RenewalListViewModel by viewModels()
    /**
     * This is registered as a field initializer because the activity result API requires
     * registration before the activity is started.
     */
    private val stackResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleStackResult(result)
        }
    private val adapter: RenewalListAdapter =
        RenewalListAdapter(object : RenewalListAdapter.OnItemClickListener {
            override fun onClickItem(renewal: Renewal) {
                viewModel.sendClickLog()
                viewModel.viewLogs(renewal.stack.userId)

                // The stack id and the renewal message travel as extras. The same
                // STACK_ID_INTENT_KEY is read back from the result in handleStackResult.
                stackResultLauncher.launch(
                    Intent(this@RenewalListActivity, StackActivity::class.java)
                        .putExtra("STACK_ID_INTENT_KEY", renewal.stack.id)
                        .putExtra("UPDATED_MESSAGE_KEY", renewal.message)
                )
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_renewal_list)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        initToolbar()
        initList()

        observeViewModel()
    }

    private fun initToolbar() {
        binding.appBar.title(R.string.renewal_list_title)
            .navigationIcon(R.drawable.icon_arrow_left_m)
            .onNavigate { onBackPressed() }
            .showBorder(true)
    }

    private fun initList() {
        binding.list.adapter = adapter
        binding.list.addItemDecoration(RenewalItemDecoration(this))
    }

    private fun observeViewModel() {
        viewModel.uiModels.observe(this) { uiModels -> applyUiModels(uiModels) }
        viewModel.errorMessage.observe(this) { errorMessage -> showError(errorMessage) }
    }

    private fun applyUiModels(uiModels: List<RenewalsUIModel>) {
        adapter.submitList(uiModels)
    }

    private fun showError(errorMessage: Throwable) {
        ErrorHandler.failToast(this, errorMessage)
    }

    private fun handleStackResult(result: ActivityResult) {
        // Only StackActivity.RESULT_LIVE_BLOCKED updates the stack's row.
        if (result.resultCode != StackActivity.RESULT_LIVE_BLOCKED) return

        // A result with no intent ends here. An intent without the extra yields -1, which
        // updateRenewal ignores because it rejects negative ids.
        val stackId = result.data?.getLongExtra("STACK_ID_INTENT_KEY", -1) ?: return

        viewModel.updateRenewal(stackId)
    }

    /**
     * The intent carries no extras, because the view model loads the first page by itself when it
     * is created.
     */
    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, RenewalListActivity::class.java)
        }
    }
}
