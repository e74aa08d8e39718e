/*
 * A gallery picker that turns checked pictures into card media. It requests storage permission,
 * then loads the pictures of the current folder. Tapping the toolbar opens a folder list for
 * result 3004; on return, the title and the picture list are rebuilt for the chosen folder, and
 * the checked ids are kept. Importing stores the checked pictures as front-only CardMediaPairs in
 * SelectionStore, then opens the confirm screen for result 3003. manager is only assigned after
 * the grant, so nothing that reads it may run earlier.
 */
package kr.co.lantadex.ui.camera.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import kr.co.lantadex.R
import kr.co.lantadex.data.store.SelectionStore
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar
import kr.co.lantadex.ui.gallery.folder.GalleryFolderListActivity
import kr.co.lantadex.ui.gallery.folder.GalleryFolderSource
import kr.co.lantadex.ui.gallery.picture.AbstractGalleryActivity
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.ui.gallery.picture.view.GalleryItemList
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory

class RequestCardGalleryActivity : AbstractGalleryActivity() {

	/**
	 * Assigned only in onPermissionResult. Reading it before the grant throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var manager: GalleryFolderSource
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			// Runs for any resultCode, including a cancelled folder pick.
			3004 -> {
				importCheckedImages()

				// The ids of every currently checked picture are passed into the new snapshot, so
				// checks made before switching folders carry over.
				val ids = presenter.allCheckedImages.map { it.id }
				presenter.reload(createPictureSelection(ids))
			}
		}
	}

	/**
	 * @return : Adapter에 띄울 GalleryPicture 데이터 snapshot 가져온다.
	 */
	private fun createPictureSelection(selection: List<Long>? = null): GalleryItemList {
		// With no argument, the selection is null. The first load uses this form.
		return GalleryItemList(manager.current.images(), selection)
	}

	override fun checkPermission() = PermissionUtils.requestPermissions(
		permissionHelper,
		viewContract,
		{ onPermissionResult(it) },
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	)
	
	private fun onPermissionResult(granted: Boolean) {
		if (granted) {
			// A fresh source is built on each grant. It must be set before refreshSelection, which
			// reads manager.current.name for the title.
			manager = GalleryFolderSource()
			refreshSelection()
			presenter.load(createPictureSelection())
		} else {
			// Request code 103. The first callback opens the app settings and the second closes
			// the screen.
			PermissionUtils.showRationalDialog(
				this@RequestCardGalleryActivity,
				103,
				{ openAppSettings() },
				{ finishWithoutPermission() }
			)
		}
	}

	private fun openAppSettings() {
		ActivityStarter.startActivityForResult(this, IntentFactory.getSettingsIntent(), 40003)
	}

	private fun finishWithoutPermission() = finish()
	
	override fun setImportText(view: TextView, size: Int) {
		// For example, size 3 formats import_camcard_start with 3, while size 0 shows word_next.
		if (size > 0) view.text = String.format(ResourceUtil.getString(R.string.import_camcard_start), size) else view.setText(R.string.word_next)
	}
	
	override fun importToShareBook(sharedbookId: Long?) {
		// Each checked picture becomes a pair with only a front side. The list replaces
		// SelectionStore's contents instead of travelling in the intent.
		val items = presenter.allCheckedImages.map { it.toMediaItem() }
		SelectionStore.get().reload(items)
		ActivityStarter.startActivityForResult(compatible(), Intent(context(), CreateCardConfirmActivity::class.java)
			.putExtra("TYPE_KEY", CreateCardConfirmActivity.Type.GALLERY.toString())
			.putExtra("SHAREBOOK_ID_INTENT_KEY", sharedbookId), 3003)
	}
	
	override fun onHeaderCreated(header: CheckSelectToolbar) = header.setCheckText(R.string.word_check_all)

	/**
	 * 현재 폴더 이름을 Toolbar 제목에 반영한다.
	 */
	private fun importCheckedImages() = toolbarConfiguration().setTitle(manager.current.name)
	
	/**
	 * Toolbar 선택 이벤트 등록
	 */
	private fun refreshSelection() {
		// The whole toolbar acts as the folder switcher, with a down arrow as the cue.
		toolbarConfiguration().setOnClickListener { onToolbarClicked(it) }
		toolbarConfiguration().setArrow(ToolbarConfiguration.ARROW.DOWN)
		importCheckedImages()
	}
	
	private fun onToolbarClicked(view: View) = setupToolbar2()
	
	/**
	 * selected folder가 보이는 다른 갤러리 보기 화면으로 이동한다.
	 */
	private fun setupToolbar2() {
		// manager is put into ArgumentStore, and the value returned by put is what goes into the
		// extra.
		val intent = Intent(context(), GalleryFolderListActivity::class.java)
			.putExtra("GALLERY_FOLDER_INTENT_KEY", ArgumentStore.put(manager))
		ActivityStarter.startActivityForResult(compatible(), intent, 3004)
	}

	private fun GalleryPicture.toMediaItem(): CardMediaPair {
		// External media carries the picture's uri, size and rotation, and the back side stays
		// null.
		val media = LocalMedia.from(this)
		return CardMediaPair(media)
	}
}
