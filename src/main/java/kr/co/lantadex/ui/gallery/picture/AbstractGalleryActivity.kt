package kr.co.lantadex.ui.gallery.picture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.binding.GalleryBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar
import kr.co.lantadex.ui.gallery.picture.view.GalleryHeaderItem
import kr.co.lantadex.ui.gallery.picture.view.GalleryItem

/**
 * Grid of gallery pictures grouped by date, with an import button under it. A subclass asks for
 * the storage permission, loads the pictures into the presenter, words the import button and
 * decides where the checked pictures go.
 */
abstract class AbstractGalleryActivity : BaseActivity(), GalleryItem.GalleryItemListener {

    private lateinit var binding: GalleryBinding

    protected lateinit var presenter: GalleryPresenter

    private lateinit var configuration: ToolbarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configuration = ToolbarConfiguration.newInstance(this)
        presenter = GalleryPresenter(this, this)
        // Every change of the list or of its checks rewords the import button.
        presenter.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = updateImportText()
        })

        val layoutManager = GridLayoutManager(context, GalleryHeaderItem.COLUMN_SIZE)
        layoutManager.spanSizeLookup = presenter.newSpanSizeLookup()
        binding.list.layoutManager = layoutManager
        binding.list.adapter = presenter.adapter
        binding.btnImport.setOnClickListener { importToShareBook(intent.getSerializableExtra(SHAREBOOK_ID) as Long?) }

        updateImportText()
        checkPermission()
    }

    protected fun toolbarConfiguration() = configuration

    /** Asks for the storage permission and loads the pictures once it is granted. */
    protected abstract fun checkPermission()

    /** Words the import button for the number of checked pictures. */
    protected abstract fun setImportText(view: TextView, count: Int)

    /** Hands the checked pictures on; the id is the sharebook the cards go to, if any. */
    protected abstract fun importToShareBook(sharebookId: Long?)

    override fun isItemCheckable(item: GalleryItem) = true

    override fun onItemChecked(item: GalleryPicture) {
        presenter.addCheckedImage(item)
        onCheckChanged()
    }

    override fun onItemUnchecked(item: GalleryPicture) {
        presenter.removeCheckedImage(item)
        onCheckChanged()
    }

    override fun onItemsChecked(items: List<GalleryPicture>) {
        items.forEach { presenter.addCheckedImage(it) }
        onCheckChanged()
    }

    override fun onItemsUnchecked(items: List<GalleryPicture>) {
        items.forEach { presenter.removeCheckedImage(it) }
        onCheckChanged()
    }

    /**
     * A picture's check changes its date header and a header's changes its pictures, so the whole
     * grid is bound again.
     */
    private fun onCheckChanged() {
        presenter.adapter.notifyDataSetChanged()
    }

    private fun updateImportText() {
        setImportText(binding.txtImport, presenter.allCheckedImagesCount())
    }

    /**
     * Once the confirm screen has registered the cards, the gallery closes with the same result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CONFIRM && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            onFinish()
        }
    }

    companion object {
        private const val SHAREBOOK_ID = "SHAREBOOK_ID_INTENT_KEY"
        private const val REQUEST_CONFIRM = 3003
    }
}
