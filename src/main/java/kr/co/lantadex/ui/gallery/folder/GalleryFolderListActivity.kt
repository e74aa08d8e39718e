/*
 * Lists the gallery folders and lets the user pick one. The intent carries a name under which a
 * GalleryFolderSource was stored in ArgumentStore. onCreate pops that source, wraps it in
 * FolderListPresenter and binds an adapter that reads from the presenter. A tap selects the folder
 * and closes the screen. finish reports RESULT_OK with an empty intent, so the result carries no
 * data.
 */
package kr.co.lantadex.ui.gallery.folder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.lantadex.R
import kr.co.lantadex.binding.GalleryFolderListBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.ArgumentStore
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration

class GalleryFolderListActivity : BaseActivity(),
        GalleryFolderItemView.OnFolderClickListener {

    private lateinit var binding: GalleryFolderListBinding
    private lateinit var presenter: FolderListPresenter
    private lateinit var adapter: GalleryFolderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalleryFolderListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing key throws IllegalArgumentException, and the cast below throws if the stored
        // value is not a GalleryFolderSource.
        val name: String = intent.getStringExtra("GALLERY_FOLDER_INTENT_KEY") ?: throw IllegalArgumentException()
        val dataSource = ArgumentStore.pop(name) as GalleryFolderSource

        presenter = FolderListPresenter(dataSource)
        adapter = GalleryFolderAdapter(context, this, presenter)

        // initState reads presenter.selected, so it has to come after the presenter is created.
        initState()
        setupViews()

        adapter.notifyDataSetChanged()
    }

    /**
     * The selection is applied and the rows are refreshed before onFinish closes the screen.
     */
    override fun onClickItem(t: GalleryFolder) {
        presenter.select(t)
        adapter.notifyDataSetChanged()
        onFinish()
    }

    private fun initState() {
        val configuration = ToolbarConfiguration.newInstance(this)
        configuration.setTitle(presenter.selected.name)
        configuration.setNavigationIcon(R.drawable.icon_close_m)
        configuration.setArrow(ToolbarConfiguration.ARROW.UP)
        configuration.setOnClickListener { onBack() }
    }

    private fun setupViews() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)
    }

    /**
     * Every path that reaches finish sets RESULT_OK, whether or not a folder was tapped.
     */
    override fun finish() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        super.finish()
    }
}
