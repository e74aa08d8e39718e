/*
 * Describes one attached image, picked either from the gallery as a local file or from an already
 * uploaded PostImage shown by its thumbnail URL, with both kinds exposing the same size and
 * orientation. isAdded is true only for local images.
 */
package kr.co.lantadex.ui.community.post.create.view.image

import kr.co.lantadex.data.entity.community.PostImage
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.ui.photo.vo.PhotoImage
import kr.co.lantadex.ui.photo.vo.PhotoLocalImage
import kr.co.lantadex.ui.photo.vo.PhotoUrlImage

class PostImageItem {
    val photoImage: PhotoImage
    val width: Int
    val height: Int
    val orientation: Int
    val image: PostImage?
    val isAdded get() = photoImage is PhotoLocalImage

    constructor(data: GalleryPicture) : this(PhotoLocalImage(LocalMedia.from(data)), data.width, data.height, data.orientation)

    /**
     * Uploaded images always get orientation 0 and keep their PostImage; gallery images leave
     * image null.
     */
    constructor(image: PostImage) : this(PhotoUrlImage(image.thumbnailUrl), image.thumbnailWidth, image.thumbnailHeight, 0, image)

    private constructor(photoImage: PhotoImage, width: Int, height: Int, orientation: Int, image: PostImage? = null) {
        this.photoImage = photoImage
        this.width = width
        this.height = height
        this.orientation = orientation
        this.image = image
    }

    /**
     * Two uploaded images are equal when their URLs match, and two local images when their media
     * match; a local image never equals an uploaded one.
     */
    override fun equals(other: Any?): Boolean {
        other as PostImageItem
        if (photoImage is PhotoUrlImage && other.photoImage is PhotoUrlImage) return photoImage.url == other.photoImage.url
        if (photoImage is PhotoLocalImage && other.photoImage is PhotoLocalImage) return photoImage.media == other.photoImage.media

        return false
    }
}
