/*
 * Picture picker for the inquiry screen: it shows one gallery folder at a time, lets the user
 * check at most 5 pictures across folders and returns them to the caller. Setup waits for the
 * storage permission, and only then is manager created. It must exist before the toolbar title or
 * the grid is built, since both read manager.current. Pictures already attached in the caller
 * arrive as an intent extra and are re-checked in the presenter. The final set goes back through
 * ArgumentStore under a key in the result intent. Switching folders goes through
 * GalleryFolderListActivity and reloads the grid with the checked ids kept.
 */
package kr.co.lantadex.ui.inquiry

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import kr.co.lantadex.R
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar
import kr.co.lantadex.ui.gallery.folder.GalleryFolderListActivity
import kr.co.lantadex.ui.gallery.folder.GalleryFolderSource
import kr.co.lantadex.ui.gallery.picture.AbstractGalleryActivity
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.ui.gallery.picture.view.GalleryItem
import kr.co.lantadex.ui.gallery.picture.view.GalleryItemList
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory

class InquiryGalleryActivity : AbstractGalleryActivity() {

    private lateinit var manager: GalleryFolderSource

    override fun checkPermission() {
        PermissionUtils.requestPermissions(
            permissionHelper,
            viewContract,
            {
                if (it!!) {
                    // manager is assigned first because importCheckedImages and refreshSelection
                    // both read manager.current.
                    manager = GalleryFolderSource()
                    importCheckedImages()

                    // Re-checks the pictures the caller already holds, so the limit counts them
                    // and they show as selected.
                    intent.getParcelableArrayListExtra<GalleryPicture>("INQUIRY_GALLERY_CHECKED_IMAGES")?.forEach {
                        presenter.addCheckedImage(it)
                    }
                    presenter.reload(refreshSelection())
                } else {
                    // On denial, the dialog offers the system settings (request 40003) or closes
                    // the picker.
                    PermissionUtils.showRationalDialog(this, 103,
                        { ActivityStarter.startActivityForResult(this, IntentFactory.getSettingsIntent(), 40003) },
                        { finish() })
                }
            }, *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        )
    }

    override fun isItemCheckable(item: GalleryItem): Boolean {
        if (item.viewType() == GalleryItem.ViewType.TYPE_HEADER) return false
        // Headers are never checkable. Otherwise the total after checking may not pass 5: with 4
        // checked, an item reporting 1 unchecked gives 5 and is allowed, while one reporting 2
        // gives 6 and is refused with a toast.
        val isCheckable = presenter.allCheckedImagesCount() + item.uncheckedCount() <= 5

        if (!isCheckable) showToast(String.format(ResourceUtil.getString(R.string.gallery_over_size), 5))

        return isCheckable
    }

    override fun setImportText(txt: TextView, checkedCount: Int) {
        txt.setText(R.string.word_select_complete)
    }

    override fun importToShareBook(shareBookId: Long?) {
        // The whole checked set, from every folder, is stored, and only its key travels in the
        // intent. InquiryActivity pops it as a Set of GalleryPicture under request 10002.
        // shareBookId is not used.
        val key = ArgumentStore.put(presenter.allCheckedImages)
        val intent = Intent().putExtra("INQUIRY_GALLERY_INTENT", key)
        setResult(Activity.RESULT_OK, intent)
        onFinish()
    }

    override fun onHeaderCreated(header: CheckSelectToolbar) {
        // Select-all is hidden and made unclickable, so the 5-picture limit cannot be bypassed in
        // one tap.
        header.setTxtCheckAllVisibility(View.GONE)
        header.setBoxCheckAllClickable(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Runs on return from the folder list, whatever the result code, re-reading
            // manager.current for the title and the grid.
            3004 -> {
                setupToolbar2()
                presenter.reload(refreshSelection())
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////
    // private method
    /////////////////////////////////////////////////////////////////////////////////////////////////
    private fun refreshSelection(): GalleryItemList {
        val picturefolders = manager.current.images()
        // Checked ids come from the presenter, not the folder, so pictures checked in other
        // folders stay checked after a switch.
        val selectedImageIds = presenter.allCheckedImages.map { it.id }
        return GalleryItemList(picturefolders, selectedImageIds)
    }

    private fun importCheckedImages() {
        val toolbarConfiguration = toolbarConfiguration()
        // A tap on the title opens the folder list, and the down arrow marks it as a dropdown.
        toolbarConfiguration.setNavigationListener { onBack() }
        toolbarConfiguration.setOnClickListener { setupRecyclerView() }
        toolbarConfiguration.setArrow(ToolbarConfiguration.ARROW.DOWN)
        setupToolbar2()
    }

    private fun setupToolbar2() {
        toolbarConfiguration().setTitle(manager.current.name)
    }

    private fun setupRecyclerView() {
        // manager is passed by ArgumentStore key so the folder list can change the current folder.
        val intent = Intent(context(), GalleryFolderListActivity::class.java).putExtra(
            "GALLERY_FOLDER_INTENT_KEY", ArgumentStore.put(manager))
        ActivityStarter.startActivityForResult(compatible(), intent, 3004)
    }
}
