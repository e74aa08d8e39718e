/*
 * Builds the folder list from MediaStore images when the object is constructed. Pictures are
 * grouped by folder name, each group becomes a folder numbered from 1, and the list is sorted by
 * name. Then an all-photos folder with id 0 holding every image is put in front, and current
 * starts as that folder. Images whose folder name is null or empty appear only in the all-photos
 * folder.
 */
package kr.co.lantadex.ui.gallery.folder

import com.lantadex.util.StringUtils
import kr.co.lantadex.R
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.media.MediaStoreHelper

/**
 * 0. all(큰분류로써 바로 앞부분에 딸랑 하나만 존재하는 전체)
 * 1. ~ : 이름순으로 정렬된 각 폴더
 */
class GalleryFolderSource {

    val folders: ArrayList<GalleryFolder> = ArrayList()
    var current: GalleryFolder

    init {
        buildFolders()
        // folders[0] always exists because the all-photos folder is added even when no images are
        // found.
        current = folders[0]
    }

    private fun buildFolders() {
        val pictures = HashMap<String, MutableList<GalleryPicture>>()
        val images = MediaStoreHelper.findImages(null, null)
        for (image in images) {
            val name: String = folderNameOf(image) ?: continue

            if (!pictures.containsKey(name)) {
                pictures.put(name, ArrayList())
            }
            (pictures.get(name))?.add(image)
        }
        addFoldersFrom(pictures)
        // Inserted after sorting, so it stays at index 0 whatever its name.
        folders.add(0, createAllFolder(images))
    }

    private fun folderNameOf(image: GalleryPicture): String? {
        val name = image.folderName
        return if (StringUtils.isNotNullNorEmpty(name)) name else null
    }

    private fun addFoldersFrom(folders: Map<String, List<GalleryPicture>>) {

        // Ids follow the HashMap's key order and are given before sorting, so a folder's id does
        // not match its position in the list.
        var identity = 1
        for (key in folders.keys) {
            val images = folders[key]
            this.folders.add(GalleryFolder(identity, key, images!!))
            ++identity
        }

        this.folders.sort()
    }

    private fun createAllFolder(images: List<GalleryPicture>): GalleryFolder {
        val name = ResourceUtil.getString(R.string.word_photo_all)
        return GalleryFolder.newDefaultInstance(name, images)
    }
}
