/*
 * Pages over the image returned by copy() on the holder card's image. When that image is empty, a
 * tap yields a camera-permission click listener; otherwise it yields a launcher that opens the
 * card photo screen with the holder, the tapped side, the edit flag and the pager's image.
 */
package kr.co.lantadex.data.entity.core.image.pager

import android.view.View
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.data.entity.card.holder.MybookCardHolder
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.camera.activity.EditCardCameraActivity
import kr.co.lantadex.ui.photo.activity.PhotoCardActivity

class MybookCardHolderImagePager(val holder: MybookCardHolder, isFromEdit: Boolean) :
    AbstractCardImagePager(holder.card.image.copy(), isFromEdit) {

    companion object {

        @JvmField val CREATOR = GsonCreator(MybookCardHolderImagePager::class.java)
    }

    override fun newClickListener(env: DialogHost, direction: CardImage.Direction): View.OnClickListener {
        return if (cardImage.isEmpty) {
            EditCardCameraActivity.CameraPermissionClickListener(env, cardImage)
        } else {
            PhotoCardActivity.CardLauncher(env, holder, direction, isFromEdit, cardImage)
        }
    }
}
