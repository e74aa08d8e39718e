/*
 * Lists pictures found by CamcardScanner so the user can check them and send them to card
 * confirmation. Nothing loads until storage permission is granted, and granting also sets the
 * title and the select-all menu. The pictures checked in the current folder become CardMediaPair
 * items in SelectionStore before CreateCardConfirmActivity starts. When that screen returns, every
 * check in the folder is cleared.
 */
package kr.co.lantadex.ui.more.imports

import android.content.Intent
import android.view.MenuItem
import android.widget.TextView

import java.io.Serializable

import kr.co.lantadex.R
import kr.co.lantadex.data.store.SelectionStore
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar
import kr.co.lantadex.ui.gallery.picture.AbstractGalleryActivity
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.ui.gallery.picture.view.GalleryItemList
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory
import kr.co.lantadex.util.media.CamcardScanner

class CamcardGalleryActivity : AbstractGalleryActivity() {

    override fun checkPermission() {
        PermissionUtils.requestPermissions(permissionHelper, viewContract, { granted: Boolean ->
            onPermissionResult(granted)
        }, *arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
    }

    /**
     * When permission is granted, the toolbar is set up before the presenter loads the list. When
     * it is denied, a dialog offers the settings screen or closes the activity.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            refreshSelection()
            presenter.load(getItemList())
        } else {
            PermissionUtils.showRationalDialog(this, 103, this::openAppSettings, this::finishOnDenied)
        }
    }

    private fun openAppSettings() {
        ActivityStarter.startActivityForResult(this, IntentFactory.getSettingsIntent(), 40003)
    }

    private fun finishOnDenied() {
        finish()
    }

    /**
     * A positive count fills the start text, so 3 selected is formatted into it as 3. Zero or less
     * shows the plain next label.
     */
    override fun setImportText(view: TextView, selected: Int) {
        if (selected > 0) {
            val text = ResourceUtil.getString(R.string.import_camcard_start).format(selected)
            view.text = text
        } else {
            view.setText(R.string.word_next)
        }
    }

    /**
     * The selection goes into SelectionStore before launch, because the intent carries only the
     * type and the optional share book id.
     */
    override fun importToShareBook(sharebookId: Long?) {
        val selectedImages = presenter.getCheckedImagesOnCurrentFolder()
        val cameraMediaList = selectedImages.map(this::toCameraMedia)
        SelectionStore.get().reload(cameraMediaList)
        ActivityStarter.startActivityForResult(
                compatible(),
                Intent(context(), CreateCardConfirmActivity::class.java)
                        .putExtra("TYPE_KEY", CreateCardConfirmActivity.Type.CAMCARD.toString())
                        .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId as Serializable?),
                3003
        )
    }

    override fun onHeaderCreated(header: CheckSelectToolbar) {
        header.setCheckText(R.string.word_select)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3003 matches the request made in importToShareBook. Checks are cleared whatever the
        // result code is.
        if (requestCode == 3003) {
            presenter.uncheckAllOnCurrentFolder()
        }
    }

    /**
     * The title changes to cancel only once every picture in the folder is checked. A partial
     * selection leaves it as it is.
     */
    override fun onItemChecked(picture: GalleryPicture) {
        super.onItemChecked(picture)
        val selectAllItem = toolbarConfiguration().toolbar().menu.findItem(R.id.action_select)
        if (presenter.isAllCheckedOnCurrentFolder()) {
            selectAllItem.setTitle(R.string.word_check_cancel)
        }
    }

    /**
     * After any uncheck, not everything can be checked, so the title goes back to check-all.
     */
    override fun onItemUnchecked(picture: GalleryPicture) {
        super.onItemUnchecked(picture)
        toolbarConfiguration().toolbar().menu.findItem(R.id.action_select).setTitle(R.string.word_check_all)
    }

    private fun getItemList(): GalleryItemList {
        return GalleryItemList(CamcardScanner.findCamcard())
    }

    private fun refreshSelection() {
        toolbarConfiguration().setTitle(R.string.gallery_title)
        toolbarConfiguration().setMenu(R.menu.menu_select) { item ->
            onMenuItemSelected(item)
        }
    }

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_select -> {
                setupToolbar2()
            }
        }
        return true
    }

    /**
     * Toggles between checking and unchecking the whole folder. The title is set to the action the
     * next tap will perform.
     */
    private fun setupToolbar2() {
        val selectAllItem = toolbarConfiguration().toolbar().menu.findItem(R.id.action_select)
        if (presenter.isAllCheckedOnCurrentFolder()) {
            selectAllItem.setTitle(R.string.word_check_all)
            presenter.uncheckAllOnCurrentFolder()
        } else {
            selectAllItem.setTitle(R.string.word_check_cancel)
            presenter.checkAllOnCurrentFolder()
        }
    }

    /**
     * Each picture keeps its uri, size and rotation as external LocalMedia.
     */
    private fun toCameraMedia(picture: GalleryPicture): CardMediaPair {
        return CardMediaPair(
                LocalMedia.External(
                        picture.uri,
                        picture.width,
                        picture.height,
                        picture.rotation
                )
        )
    }
}
