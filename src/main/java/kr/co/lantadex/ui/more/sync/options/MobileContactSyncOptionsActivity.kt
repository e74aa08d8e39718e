/*
 * Mobile variant of the options screen: it pairs with MobileSyncOptionsPresenter and, once options
 * are shown, adds a visible row that opens an account selection dialog.
 */
package kr.co.lantadex.ui.more.sync.options

import android.view.View
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.ui.more.sync.dialog.SyncContactAccountDialog
import kr.co.lantadex.ui.more.sync.entity.ContactOption

class MobileContactSyncOptionsActivity : ContactSyncOptionsActivity(), MobileSyncOptionsPresenter.MobileSyncOptionsView {
    override fun providePresenter(): SyncOptionsPresenter {
        return MobileSyncOptionsPresenter(subscription, this)
    }

    override fun initView(contactOption: ContactOption){
        super.initView(contactOption)

        setupViews()
    }

    /**
     * This setupViews is private to this class and separate from the parent's, which still runs in
     * onCreate; this one runs on each initView call.
     */
    private fun setupViews(){
        binding.boxSelectAccounts.apply {
            setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.contact_sync_select_account)), ListMenuItem.RightArgument.Arrow)
            visibility = View.VISIBLE

            setOnClickListener {
                val dialog = SyncContactAccountDialog()
                dialog.onSave()
                        .subscribe({
                            dialog.dismiss()
                        }, Throwable::printStackTrace)
                showDialog(dialog)
            }
        }
    }
}
