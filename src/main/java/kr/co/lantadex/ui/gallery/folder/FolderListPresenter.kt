package kr.co.lantadex.ui.gallery.folder

/**
 * Folder list state: the folders come from the source, and the selection is written back to its
 * current folder, so the screen that opened the list sees the chosen folder.
 */
class FolderListPresenter(private val source: GalleryFolderSource) {

    val selected: GalleryFolder
        get() = source.current

    val itemCount: Int
        get() = source.folders.size

    fun getItem(position: Int): GalleryFolder = source.folders[position]

    fun select(folder: GalleryFolder) {
        source.current = folder
    }
}
