package kr.co.lantadex.ui.photo.vo

import android.os.Parcelable
import kr.co.lantadex.ui.photo.request.ImageRenderer
import kr.co.lantadex.ui.photo.request.LoadOptions

/**
 * Subclasses write their own parcel fields, so adding a property here means updating every
 * writeToParcel and CREATOR.
 */
sealed class PhotoImage : Parcelable {

    abstract val name: String?

    abstract val rotation: Int

    /**
     * [PhotoImage]을 사진보기 화면 UI에서 pager에 그려질 수 있는 [ImageRenderer]로 변환합니다.
     */
    abstract fun asRenderImage(): ImageRenderer

    /**
     * [PhotoImage]을 사진보기 화면 UI에서 외부 앱에 공유할 수 있도록 [Bitmap]으로 변환 가능한
     * [ImageRenderer]로 변환합니다.
     */
    abstract fun asBitmapImage(): ImageRenderer

    /**
     * Every load option carries this image's rotation, so pager and sharing renderers apply the
     * same angle.
     */
    protected fun newImageOption(): LoadOptions {
        return LoadOptions().apply {
            this.rotationAngle = this@PhotoImage.rotation
        }
    }
}
