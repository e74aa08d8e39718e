/*
 * Hosts a group-selection settings screen whose behaviour comes from a presenter created by the
 * Parameter parcel passed in the launching intent. onCreate builds the presenter and adapter
 * first, then the toolbar, list, confirm-click stream and event subscriptions, and only then calls
 * presenter.load(), so every lateinit field exists before the presenter can call back. The
 * presenter drives the screen through refresh, onItemLoaded and onStateChanged, and it receives
 * back presses, menu taps, confirm clicks and bus events.
 */
package kr.co.lantadex.ui.group.settings

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.binding.GroupSettingsBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsContract
import kr.co.lantadex.ui.group.settings.presenter.GroupSettingsPresenter
import kr.co.lantadex.ui.group.settings.state.State
import kr.co.lantadex.util.KeyboardUtils

class GroupActivity : BaseActivity(), GroupSettingsContract.View {

    /**
     * Carried in the intent under INTENT_KEY, each concrete subclass decides which
     * GroupSettingsPresenter the screen uses.
     */
    abstract class Parameter : AbstractParcel() {
        abstract fun newPresenter(view: GroupSettingsContract.View): GroupSettingsPresenter

        companion object {
            const val INTENT_KEY = "GROUP_FRAGMENT_PARAMETER"
        }

    }

    private lateinit var binding: GroupSettingsBinding
    private lateinit var adapter: GroupAdapter
    private lateinit var presenter: GroupSettingsPresenter
    private lateinit var toolbarConfiguration: ToolbarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = GroupSettingsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        setupViews()
        setupToolbar()
        setupRecyclerView()
        subscribeConfirmClicks()
        subscribeEvents()

        // Runs last because refresh uses toolbarConfiguration and onItemLoaded uses adapter, both
        // lateinit and unset until the setup calls above finish.
        presenter.load()
    }

    override fun onBackPressed() {
        // The presenter gets the first chance to consume back; only when it returns false does the
        // activity finish normally.
        if (!presenter.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun refresh(state: State) {
        // Every state change dismisses the soft keyboard, then syncs the edit menu title, toolbar
        // and confirm button with the new State.
        KeyboardUtils.hideKeyboard(activity())
        editMenuItem().setTitle(state.menuTitle)
        setToolbarEnabled(state.isViewEnabled)
        setConfirmEnabled(state.isCheckable)
    }

    override fun onItemLoaded() {
        // Rebinds all rows, because the adapter reads its count and items straight from the
        // presenter and holds no copy of them.
        adapter.notifyDataSetChanged()
    }

    override fun onStateChanged() {
        adapter.notifyDataSetChanged()
    }

    private fun setupViews() {
        // The activity cannot work without a Parameter, so a missing extra fails at once with
        // IllegalArgumentException.
        val options = intent.getParcelableExtra<Parameter>(Parameter.INTENT_KEY) ?: throw IllegalArgumentException()
        presenter = options.newPresenter(this)

        adapter = GroupAdapter(this, presenter)
    }

    private fun setupToolbar() {
        toolbarConfiguration = ToolbarConfiguration.newInstance(this).apply {
            setTitle(R.string.segment_select_group)
            setNavigationIcon(R.drawable.icon_close_m)

            setMenu(R.menu.menu_group_settings) {
                presenter.onMenuClicked()
            }
            val editMenuTitle = SpannableString(getString(R.string.word_edit))
            // The colour span covers the whole title, from index 0 to its length.
            editMenuTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.secondary100)), 0,
                editMenuTitle.length, 0)
            menu.findItem(R.id.action_group_edit).title = editMenuTitle
            // refresh later replaces this listener through setToolbarEnabled.
            setNavigationListener { onBack() }
        }
    }

    private fun editMenuItem(): MenuItem {
        return toolbarConfiguration.menu.findItem(R.id.action_group_edit)
    }

    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(appContext)
        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)
    }

    private fun subscribeConfirmClicks() {
        // throttleFirst lets the first tap through and drops any others within the next 1000 ms,
        // so taps at 0, 400 and 1200 ms call assignSelected twice, at 0 and 1200.
        subscriptions.add(RxView.clicks(binding.btnConfirm).throttleFirst(1000L,
            TimeUnit.MILLISECONDS).subscribe({ assignSelected() }, Throwable::printStackTrace))
    }

    private fun subscribeEvents() {
        val eventSubject = EventBus.createSubject()
        // Events from EventBus and from DataBus both end up in presenter.handle.
        subscriptions.add(eventSubject.subscribe({ presenter.handle(it) }, Throwable::printStackTrace))
        EventBus.get().register(this, eventSubject)

        DataBus.subscribe(subscriptions) {
            presenter.handle(it)
        }
    }

    private fun setToolbarEnabled(enabled: Boolean) {
        // An alpha of 0.3 shows the toolbar as dimmed while the state disables the view.
        toolbarConfiguration.toolbar().alpha = if (enabled) 1f else .3f

        // A disabled toolbar gets no navigation listener
        val listener = if (enabled) {
            // Going through onBackPressed sends the tap through the override above, so the
            // presenter can still intercept it.
            View.OnClickListener { activity()?.onBackPressed() }
        } else {
            null
        }
        toolbarConfiguration.setNavigationListener(listener)
    }

    private fun setConfirmEnabled(enabled: Boolean) {
        binding.btnConfirm.alpha = if (enabled) 1f else 0.3f
        // A view that is not clickable does not turn taps into clicks, so taps stop reaching the
        // throttled confirm stream.
        binding.btnConfirm.isClickable = enabled
    }

    private fun assignSelected() {
        presenter.assign()
    }

}
