/*
 * Lets the user pick gallery pictures to attach to a community post and hands the checked set back
 * to the screen that launched it. checkPermission asks for storage permission. When it is granted,
 * refreshSelection hides the view and builds the GalleryFolderSource through RxThreadUtils on the
 * io scheduler. onManagerReady then reads how many images the post already has, sets up the
 * toolbar and loads the current folder's images into the presenter. Tapping the toolbar opens the
 * folder list, and an OK result from it reloads the title and pictures. isItemCheckable enforces
 * the image cap, and importToShareBook returns the checked images through ArgumentStore.
 */
package kr.co.lantadex.ui.community.post.create.gallery

import android.Manifest
import android.app.Activity
import android.content.Context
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
import kr.co.lantadex.ui.gallery.picture.view.GalleryItem
import kr.co.lantadex.ui.gallery.picture.view.GalleryItemList
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory
import rx.schedulers.Schedulers
import java.util.concurrent.Executors

class PostGalleryActivity : AbstractGalleryActivity() {
    /**
     * lateinit and set only in createManager, so the title and list helpers must not run before
     * the background creation has finished.
     */
    private lateinit var manager: GalleryFolderSource

    /**
     * Number of images the post already holds, read from the launching intent; it is 0 when the
     * extra is absent.
     */
    private var currentCount: Int = 0

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed result leaves the current folder and list as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            // Another folder was chosen: show its title and pictures
            Request.IMPORT_ALL -> {
                setupRecyclerView()
                val list = buildPictureList()
                presenter.reload(list)
            }
        }
    }

    override fun checkPermission() {
        PermissionUtils.requestPermissions(
                permissionHelper,
                viewContract,
                ::onPermissionResult,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * On denial, the dialog lets the user either open system settings or close this screen.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            refreshSelection()
        } else {
            PermissionUtils.showRationalDialog(
                    this,
                    103,
                    ::openSettings,
                    ::finishActivity
            )
        }
    }


    private fun openSettings() {
        ActivityStarter.startActivityForResult(
                this,
                IntentFactory.getSettingsIntent(),
                40003
        )
    }

    private fun finishActivity() {
        finish()
    }

    // Loads the gallery folders on a background thread, then sets up the screen
    private fun refreshSelection() {
        // The view stays hidden until onManagerReady calls onView; a creation error is only
        // printed.
        offView()
        subscriptions.add(RxThreadUtils.runOnThreadObservable(Schedulers.io(), ::createManager)
                .subscribe(::onManagerReady, ::printError))
    }


    private fun createManager() {
        manager = GalleryFolderSource()
    }

    private fun onManagerReady(result: Boolean) {
        // currentCount is read first so the cap in isItemCheckable counts attached images, and the
        // toolbar title reads manager.current, so the manager must already exist here.
        importCheckedImages()
        setupToolbar2()
        presenter.reload(buildPictureList())
        onView()
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    private fun importCheckedImages() {
        currentCount = intent.getIntExtra(INTENT_PARAMETER, 0)
    }

    private fun setupToolbar2() {
        toolbarConfiguration().apply {
            setNavigationIcon(R.drawable.icon_arrow_left_m)
            setNavigationListener(::onNavigationClick)
            setOnClickListener(::onToolbarClick)
            setArrow(ToolbarConfiguration.ARROW.DOWN)
        }

        setupRecyclerView()
    }

    private fun onNavigationClick(view: View) {
        onBack()
    }

    private fun onToolbarClick(view: View) {
        openFolderList()
    }

    private fun setupRecyclerView() {
        toolbarConfiguration().apply {
            setTitle(manager.current.name)
        }
    }

    private fun buildPictureList(): GalleryItemList {
        val list = manager.current.images()
        return GalleryItemList(list)
    }

    private fun openFolderList() {
        // The intent carries only the key that ArgumentStore returns for the manager, under
        // GALLERY_FOLDER_INTENT_KEY, not the manager itself.
        val key = ArgumentStore.put(manager)
        val intent = Intent(appContext, GalleryFolderListActivity::class.java).putExtra("GALLERY_FOLDER_INTENT_KEY", key)

        ActivityStarter.startActivityForResult(compatible(), intent, Request.IMPORT_ALL)
    }

    // A post holds at most MAX_COUNT images, counting those already attached
    override fun isItemCheckable(item: GalleryItem): Boolean {
        // Header rows can never be checked and never trigger the over-size toast.
        if (item.viewType() == GalleryItem.ViewType.TYPE_HEADER) {
            return false
        }

        val selected = presenter.allCheckedImagesCount()
        val left = MAX_COUNT - currentCount
        // Example: currentCount 3 gives left = 7; with 5 already checked and an item adding 3
        // unchecked images, 8 > 7, so the toast shows and the check is refused.
        val isAvailable = selected + item.uncheckedCount() <= left

        if (!isAvailable) {
            val msg = String.format(ResourceUtil.getString(R.string.gallery_over_size), MAX_COUNT)
            showToast(msg)
        }

        return isAvailable
    }

    override fun setImportText(view: TextView, count: Int) {
        // Shows the presenter's total of checked images; the count argument is not used.
        val text = String.format(ResourceUtil.getString(R.string.community_post_gallery_import_description), presenter.allCheckedImagesCount())
        view.text = text
    }

    override fun importToShareBook(shareBookId: Long?) {
        // The result holds only the ArgumentStore key under POST_GALLERY_RESULT, and shareBookId
        // plays no part.
        val key = ArgumentStore.put(presenter.allCheckedImages)
        val intent = Intent().putExtra("POST_GALLERY_RESULT", key)

        setResult(Activity.RESULT_OK, intent)
        onFinish()
    }

    override fun onHeaderCreated(header: CheckSelectToolbar) {
        // The check-all control is hidden and not clickable, leaving only per-item checks.
        header.setTxtCheckAllVisibility(View.GONE)
        header.setBoxCheckAllClickable(false)
    }

    private object Request {
        const val IMPORT_ALL = 3004
    }

    companion object {
        const val MAX_COUNT = 10

        private const val INTENT_PARAMETER: String = "POST_GALLERY_INTENT_PARAMETER"

        /**
         * Callers pass the number of images already attached, and that number is subtracted from
         * MAX_COUNT when checks are allowed.
         */
        fun newIntent(context: Context, currentCount: Int): Intent {
            return Intent(context, PostGalleryActivity::class.java).putExtra(INTENT_PARAMETER, currentCount)
        }
    }
}
