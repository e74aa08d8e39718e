/*
 * A screen where the user checks device contacts and passes them on as card requests to the
 * confirm screen. onCreate wires a presenter and an adapter that share one StackSearchModel, reads
 * the Team and the Sharebook from the intent, and starts the first load. Each search event from
 * the toolbar runs loadContacts again. Check changes go through onItemChecked, which asks the
 * presenter about the stack limit and updates the import button. Import builds the requests in the
 * presenter, which calls back into openConfirmActivity.
 */
package kr.co.lantadex.ui.cards.card.create.contacts

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.ImportContactBinding
import kr.co.lantadex.data.entity.card.request.DirectCardRequest
import kr.co.lantadex.data.entity.contact.Contact
import kr.co.lantadex.data.entity.model.StackSearchModel
import kr.co.lantadex.data.entity.sharebook.Sharebook
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.event.CameraCompleteEvent
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration
import kr.co.lantadex.ui.common.listener.ScrollTouchListener
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog
import kr.co.lantadex.util.KeyboardUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import org.greenrobot.eventbus.Subscribe

/**
 * 기기 내 연락처에서 카드 추가
 */
class ImportContactActivity : BaseActivity(), ContactItemView.OnItemCheckedListener, ContactPresenter.ContactListView, ScrollTouchListener.ItemCounter {
    private lateinit var binding: ImportContactBinding

    private lateinit var presenter: ContactPresenter
    private lateinit var adapter: ContactAdapter

    private var team: Team? = null
    private lateinit var book: Sharebook

    /**
     * The same instance goes to the presenter and to the toolbar search, so the text typed in the
     * toolbar is what loadSource reads.
     */
    private val searchModel = StackSearchModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ImportContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        presenter = ContactPresenter(this, searchModel)
        // The adapter takes the presenter, so the presenter must be created first. Both must exist
        // before initState calls presenter.setTeam.
        adapter = ContactAdapter(appContext, this, presenter)

        ensureActivityInjector()
        initState()
        setupViews()
        setupToolbar()
        setupList()
        setupTouchListener()

        // 연락처 추가
        binding.btnImport.setOnClickListener({ importSelected() })
        // The button starts disabled because nothing is checked yet.
        setImportEnabled(false)

        // 기기 내 연락처 정보 불러오기
        presenter.loadContacts()
    }

    private fun initState() {
        team = intent.getParcelableExtra<Team>("TEAM_INTENT_KEY")
        // Without a Sharebook extra, the screen falls back to Sharebook.createMybook(), so book is
        // never left unset.
        book = intent.getParcelableExtra<Sharebook>("SHAREBOOK_INTENT_KEY")?:Sharebook.createMybook()
        presenter.setTeam(book)
    }

    private fun setupViews() {
        val toolbarVo = ToolbarConfiguration.newInstance(this)
        toolbarVo.setTitle(R.string.add_card_contact_title)
        toolbarVo.setNavigationListener {
            onBack()
        }
    }

    private fun setupToolbar() {
        binding.toolbarSearch.initialize(this, searchModel, R.string.word_search)
        // Every search reruns loadContacts. Once contacts are cached, this only filters the cache.
        subscriptions.add(binding.toolbarSearch.onSearch().subscribe(
                { presenter.loadContacts() },
                { error: Throwable -> error.printStackTrace() }
        ))
    }

    private fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(appContext)
        // The decoration asks the adapter for header ids and header views.
        binding.list.addItemDecoration(StickyHeaderDecoration(adapter))
        binding.list.adapter = adapter
    }

    private fun setupTouchListener() {
        val listener = object : ScrollTouchListener() {
            override fun onActionMove() {
                KeyboardUtils.hideKeyboard(activity())
            }
        }
        // The counter is this activity, and its itemCount delegates to the presenter.
        listener.setCounter(this)
        binding.list.addOnItemTouchListener(listener)
    }

    private fun updateImportButton() {
        val checkedCount = presenter.checkedCount()
        if (checkedCount > 0) {
            setImportEnabled(true)
            // The count fills the format string. For example, three checked contacts put 3 into
            // the completion label.
            binding.txtImport.text = String.format(ResourceUtil.getString(R.string.add_card_contact_select_complete), checkedCount)
        } else {
            setImportEnabled(false)
            binding.txtImport.setText(R.string.word_next)
        }
    }

    private fun setImportEnabled(enabled: Boolean) {
        if (enabled) {
            binding.btnImport.alpha = 1.0f
            binding.btnImport.isClickable = true
        } else {
            binding.btnImport.alpha = 0.3f
            // The button is disabled by a 0.3 alpha and by turning off clicks, not through
            // setEnabled.
            binding.btnImport.isClickable = false
        }
    }

    private fun importSelected() {
        presenter.importContacts()
    }

    /**
     * The return value tells the caller whether the change was accepted. It is false only when a
     * check is refused because of the stack limit.
     */
    override fun onItemChecked(contact: Contact, isChecked: Boolean): Boolean {
        if (isChecked) {
            // canAddItem counts the contacts already checked, not this one. If it allows the
            // check, the total reaches at most the maximum.
            if (presenter.canAddItem()) {
                presenter.check(contact)
                updateImportButton()
                return true
            } else {
                showProductGuide(team)
                return false
            }
        } else {
            presenter.uncheck(contact)
            updateImportButton()
            return true
        }
    }

    override fun onItemsLoaded() {
        adapter.notifyDataSetChanged()
    }

    override fun openConfirmActivity(requests: List<DirectCardRequest>) {
        // The request list is stored in ArgumentStore, and only its key travels in the Intent.
        val storeKey = ArgumentStore.put(requests)
        val intent = Intent(appContext, CreateCardConfirmActivity::class.java)
                .putExtra("TYPE_KEY", CreateCardConfirmActivity.Type.CONTACT.toString())
                .putExtra("DIRECT_CARD_REQUESTS_KEY", storeKey)
        // The Sharebook id goes with the requests so the confirm screen knows the target book.
        ActivityStarter.startActivity(appContext, intent.putExtra("SHAREBOOK_ID_INTENT_KEY", book.id))
    }

    override fun itemCount(): Int {
        return presenter.getItemCount()
    }

    @Subscribe
    fun onEvent(event: CameraCompleteEvent) {
        // Closes this screen whenever a CameraCompleteEvent is received.
        finish()
    }

    private fun showProductGuide(team: Team?) {
        val title =  resources.getString(R.string.team_product_guide_dialog_title_to_save_over_available_basic_stack_count)
        val message =  resources.getString(R.string.team_product_guide_dialog_message_to_save_over_available_basic_stack_count)
        // The team may be null and is passed on as it is, together with a fixed tag naming this
        // import path.
        val dialog = TeamProductGuideDialog.newInstance(title, message, team, "teambookImportFromContacts")
        dialog.show(baseActivity.supportFragmentManager, TeamProductGuideDialog::class.java.simpleName)
    }
}
