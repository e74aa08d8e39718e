/*
 * Shows a dialog listing the device's contact accounts with their groups, pre-checks what a
 * strategy reports as saved, and on save hands the selection to that strategy and then to
 * subscribers. Subclasses choose the strategy and the title and button labels. onViewCreated must
 * create the strategy before the checkbox setup and account loading that call it. The account rows
 * are ContactAccountItemView children of boxAccountList: they are built while reading the Groups
 * cursor and read back when the save button is pressed.
 */
package kr.co.lantadex.ui.more.sync.dialog

import android.os.Bundle
import android.provider.ContactsContract.Groups
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kr.co.lantadex.R
import kr.co.lantadex.binding.DialogSaveContactBinding
import kr.co.lantadex.data.entity.contact.ContactAccount
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils
import rx.subjects.PublishSubject

abstract class ContactAccountDialog : BaseDialog() {

    abstract fun provideStrategy(): AccountStrategy

    abstract val titleRes: Int
    abstract val confirmRes: Int

    private var _binding: DialogSaveContactBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Emits the checked accounts after each accepted save; nothing is emitted when the user picks
     * no account.
     */
    private val onSave = PublishSubject.create<List<ContactAccount>>()
    private var strategy: AccountStrategy? = null

    fun onSave(): PublishSubject<List<ContactAccount>> = onSave

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSaveContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first: setCheckBox and loadAccounts below go through the strategy, and while it
        // is null the checkbox keeps its layout state and no saved selection is applied.
        initStrategy()
        strategy?.setCheckBox(binding.chkAlways)

        applyLabels()
        setupSaveButton()

        loadAccounts()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initStrategy() {
        strategy = provideStrategy()
    }

    private fun applyLabels() {
        binding.txtToolbar.text = ResourceUtil.getString(titleRes)
        binding.btnSave.text = ResourceUtil.getString(confirmRes)
    }

    private fun setupSaveButton() {
        binding.btnSave.setOnClickListener {
            val (checked, unchecked) = collectAccounts()

            // An empty selection is rejected with a toast, and the stored checkbox state and
            // accounts stay untouched.
            if (checked.isEmpty()) {
                showToast(R.string.save_contact_empty)
                return@setOnClickListener
            }

            // The strategy stores the choice before onSave fires, so subscribers run after the new
            // selection has been persisted.
            strategy?.setSelectedEnabled(binding.chkAlways.isChecked)
            strategy?.setDefaultAccounts(checked, unchecked)
            onSave.onNext(checked)
        }
    }

    private fun loadAccounts() {
        // Rows come sorted by account name descending and by group title within one account, so
        // each account's groups arrive together; a null cursor leaves the list empty.
        val cursor = appContext.contentResolver.query(
            Groups.CONTENT_URI,
            arrayOf(Groups._ID, Groups.TITLE, Groups.ACCOUNT_NAME, Groups.ACCOUNT_TYPE),
            null, null,
            "${Groups.ACCOUNT_NAME} DESC, ${Groups.TITLE} ASC"
        ) ?: return

        // Saved accounts to pre-check, or an empty list when no strategy is set.
        val defaultAccounts = strategy?.getDefaultAccounts() ?: ArrayList()

        while (cursor.moveToNext()) {
            val groupId = cursor.getLong(cursor.getColumnIndex(Groups._ID))
            val title = cursor.getString(cursor.getColumnIndex(Groups.TITLE))
            val account = cursor.getString(cursor.getColumnIndex(Groups.ACCOUNT_NAME))
            val type = cursor.getString(cursor.getColumnIndex(Groups.ACCOUNT_TYPE))

            // Groups with no account name or type are skipped and never get a row.
            if (StringUtils.isEmpty(account) || StringUtils.isEmpty(type)) continue

            // Views are keyed by account name alone through their tag, so a later group row with
            // the same name joins the existing view, which keeps the type it was first bound with.
            val view = binding.boxAccountList.findViewWithTag<ContactAccountItemView>(account)
                ?: ContactAccountItemView(appContext).also {
                    it.tag = account
                    it.bind(account, type)
                    binding.boxAccountList.addView(it)
                }

            // Called on every row, so only the view that holds the cursor's final row ends with
            // setLast(true), because that is its last call.
            view.setLast(cursor.isLast)
            view.addGroup(groupId, title)

            applySavedGroups(defaultAccounts, view, groupId)
        }

        cursor.close()
    }

    /**
     * Checks the account row when a saved account matches its name and type, and checks this group
     * only if that saved account's groupSet holds groupId. Example: for a saved account with
     * groupSet {5}, group 5 checks both the row and the group, while group 6 checks only the row.
     */
    private fun applySavedGroups(
        defaultAccounts: List<ContactAccount>,
        view: ContactAccountItemView,
        groupId: Long
    ) {
        for (account in defaultAccounts) {
            if (account.name == view.accountName && account.type == view.accountType) {
                view.setChecked(true)
                if (account.groupSet.contains(groupId)) {
                    view.checkGroup(groupId)
                    break
                }
            }
        }
    }

    /**
     * Splits the rows into checked and unchecked accounts, each carrying the row's name, type and
     * groupSet; every child of boxAccountList must be a ContactAccountItemView or the cast throws.
     */
    private fun collectAccounts(): Pair<List<ContactAccount>, List<ContactAccount>> {
        val checked = mutableListOf<ContactAccount>()
        val unchecked = mutableListOf<ContactAccount>()

        val childCount = binding.boxAccountList.childCount

        for (i in 0 until childCount) {
            val view = binding.boxAccountList.getChildAt(i) as ContactAccountItemView

            val account = ContactAccount().apply {
                name = view.accountName
                type = view.accountType
                groupSet = view.groupSet
            }

            if (view.isChecked) {
                checked.add(account)
            } else {
                unchecked.add(account)
            }
        }

        return checked to unchecked
    }
}
