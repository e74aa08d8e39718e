/*
 * Hosts the screen for adding or clearing a memo on a set of request cards. It reads the card ids
 * and any existing memo from the launching intent and prefills the input. A save click is
 * throttled, then the current text goes to RequestCardMemoPresenter. The activity is the
 * presenter's view, so the presenter answers and ends the screen through it.
 */
package kr.co.lantadex.ui.memo.request

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.binding.FragmentMemoAddBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.util.KeyboardUtils

class RequestCardMemoActivity : BaseActivity(), RequestCardMemoPresenter.RequestCardMemoView {

    companion object {
        /**
         * Required extra holding a LongArray of card ids; initState throws when it is missing.
         */
        const val REQUEST_CARD_IDS_KEY = "REQUEST_CARD_IDS_KEY"
        /**
         * Optional extra on the way in and, set by the presenter, the result extra on the way out.
         */
        const val MEMO_KEY = "MEMO_KEY"
    }

    private lateinit var binding: FragmentMemoAddBinding

    private lateinit var presenter: RequestCardMemoPresenter
    private lateinit var requestCardIds: LongArray
    private lateinit var memo: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentMemoAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent == null) {
            throw IllegalArgumentException("Intent must be provided")
        }

        // initState must run before setupViews, which reads the lateinit memo and would fail
        // uninitialized otherwise.
        initState()
        setupViews()
        setupToolbar()
        KeyboardUtils.showKeyboard(binding.inputMemo)
    }

    private fun initState() {
        presenter = RequestCardMemoPresenter(this)
        requestCardIds = intent.getLongArrayExtra(REQUEST_CARD_IDS_KEY)
            ?: throw IllegalArgumentException()
        memo = intent.getStringExtra(MEMO_KEY) ?: ""
    }

    private fun setupViews() {
        binding.boxMemoNotiMember.visibility = View.GONE
        binding.inputMemo.setText(memo)
        binding.inputMemo.setSelection(memo.length)
    }

    private fun setupToolbar() {
        val configuration = ToolbarConfiguration.newInstance(this).apply {
            setTitle(R.string.memo_add)
            setNavigationIcon(R.drawable.icon_close_m)
            setMenu(R.menu.menu_save, null)
            setNavigationListener(::handleNavigationClick)
        }
        // throttleFirst lets the first click through and drops the rest for 1000 ms, so a double
        // tap on save starts processing once; an error ends this subscription and is only logged.
        val save = RxToolbar.itemClicks(configuration.toolbar())
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(::handleMenuItemClick, ::logError)
        subscriptions.add(save)
    }

    private fun handleNavigationClick(view: View) {
        onBack()
    }

    private fun handleMenuItemClick(item: MenuItem) {
        if (item.itemId == R.id.action_save) {
            saveMemo()
        }
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun saveMemo() {
        val cardIds = requestCardIds.toList()
        // The edited text is sent, not the initial memo; an empty field takes the removal path in
        // RequestCardMemoChunkProcessor.
        val memoText = binding.inputMemo.text.toString()
        presenter.addOrRemoveMemo(cardIds, memoText)
    }
}
