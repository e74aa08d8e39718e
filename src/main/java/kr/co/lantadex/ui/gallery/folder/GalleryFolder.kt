/*
 * Immutable gallery folder: the Int id becomes a Long identity, count is fixed at the image list's
 * size when the folder is built, and folders sort by name ignoring case.
 */
package kr.co.lantadex.ui.gallery.folder

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong
import kr.co.lantadex.ui.gallery.picture.GalleryPicture

class GalleryFolder : Comparable<GalleryFolder>, IdentifiableLong {

    companion object {

        @JvmStatic
        fun newDefaultInstance(name: String, images: List<GalleryPicture>) = GalleryFolder(0, name, images)
    }

    override val identity: Long
    val name: String
    val count: Int
    private val images: List<GalleryPicture>

    constructor(id: Int, name: String, images: List<GalleryPicture>) {
        this.identity = id.toLong()
        this.name = name
        this.images = images
        this.count = images.size
    }

    fun isEmpty() = count == 0

    fun images() = images

    override fun compareTo(other: GalleryFolder) = name.lowercase().compareTo(other.name.lowercase())

    /**
     * Compares identity only, so a null other gives false and two folders with the same id match
     * even if their names differ.
     */
    fun identical(other: GalleryFolder?) = identity == other?.identity
}
