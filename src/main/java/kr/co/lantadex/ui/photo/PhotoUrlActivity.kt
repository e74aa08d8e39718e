/*
 * Opens the photo viewer for a list of PhotoImage items passed as a Parcelable Parameter, which
 * LaunchClickListener puts into the launch intent. After the base setup, onCreate reads the
 * parameter and sets the title and the optional save menu. It then fills the adapter, keeps the
 * title in step with the selected page, and binds the indicator when there is more than one image.
 * Saving asks for storage permission, loads the current image's bitmap off the main thread and
 * writes it to the gallery. The view is hidden during the save and restored afterwards, and a
 * toast reports the result.
 */
package kr.co.lantadex.ui.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding.support.v7.widget.RxToolbar
import com.lantadex.util.isNotNullNorEmpty
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.photo.vo.PhotoImage
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.intent.ActivityStarter.startActivity
import kr.co.lantadex.util.media.MediaStoreHelper
import kr.co.lantadex.util.requestStoragePermissions
import kr.co.lantadex.util.text.random
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func0
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PhotoUrlActivity : PhotoActivity() {

  private lateinit var parameter: Parameter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    readParameter()
    initTitleAndMenu()
    initImages()
    initPageListener()
    initIndicator()
  }

  private fun readParameter() {
    // A missing extra ends onCreate with IllegalArgumentException, because every later step reads
    // the parameter.
    parameter = intent.getParcelableExtra(Parameter.INTENT_KEY) ?: throw IllegalArgumentException()
  }

  private fun initTitleAndMenu() {
    updateTitle(parameter.position)
    initMenu()
  }

  private fun initImages() {
    val images = parameter.images.map { it.asRenderImage() }
    adapter.images = images
  }

  private fun initPageListener() {
    pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) = Unit
      override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
      ) = Unit

      override fun onPageSelected(position: Int) {
        updateTitle(position)
      }
    })
  }

  private fun initIndicator() {
    // A single image gets no indicator. Its title also stays null unless the image has a name, so
    // updateTitle leaves the toolbar title unchanged.
    if (parameter.images.size > 1) {
      binding.indicator.setViewPager(pager)
      binding.indicator.setCurrentItem(parameter.position)
    }
  }

  private fun updateTitle(pos: Int) {
    // Example: for the third of five unnamed images, name(2) gives "3/5". A null result leaves the
    // title as it was.
    parameter.name(pos)?.let(toolbarConf::setTitle)
  }

  private fun initMenu() {
    if (!parameter.canSave) {
      toolbarConf.clearMenu()
    } else {
      toolbarConf.setMenu(R.menu.menu_save, null)
      // throttleFirst passes only the first click in each one-second window, so rapid taps do not
      // start several saves.
      subscriptions.add(RxToolbar.itemClicks(getToolbar())
          .throttleFirst(1000L, TimeUnit.MILLISECONDS)
          .subscribe(::onMenuItemClicked) { it.printStackTrace() })
    }
  }

  private fun onMenuItemClicked(item: MenuItem) {
    when (item.itemId) {
      R.id.action_save -> {
        requestStoragePermissions { saveImage() }
      }
    }
  }

  private fun saveImage() {
    val pos = pager.currentItem
    offView()
    val image = parameter.images[pos]

    // The bitmap is fetched on an IO thread and the gallery write also runs on the IO scheduler.
    // Only onView and the toast run on the main thread.
    subscriptions.add(RxThreadUtils.runOnIOThreadObservable(Func0 { image.asBitmapImage().asBitmap(this) })
        .observeOn(Schedulers.io())
        .map { bitmap ->
          val filename = image.name ?: "${random(16)}.jpg"
          // The save counts as successful when the helper returns a result that is neither null
          // nor empty.
          MediaStoreHelper.saveBitmapFileToGallery(context, bitmap, filename)
              .isNotNullNorEmpty()
        }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ isSaved ->
          onView()
          showToast(if (isSaved) R.string.sentence_save_photo else R.string.sentence_save_photo_fail)
        }, { error ->
          error.printStackTrace()
          // The error path restores the view just as the success path does, so the hidden views
          // come back on either outcome.
          onView()
          showToast(R.string.sentence_save_photo_fail)
        }))
  }

  class LaunchClickListener(
      val context: Context,
      val parameter: Parameter
  ) : View.OnClickListener {

    constructor(
        env: DialogHost,
        parameter: Parameter
    ) : this(env.context(), parameter)

    override fun onClick(v: View) {
      val intent = Intent(context, PhotoUrlActivity::class.java)
          .putExtra(Parameter.INTENT_KEY, parameter)
      startActivity(context, intent)
    }
  }

  class Parameter @JvmOverloads constructor(
          val images: List<PhotoImage>,
          val position: Int = 0,
          val canSave: Boolean = false
  ) : Parcelable {

    /**
     * A named image uses its own name. Otherwise the "pos+1/size" counter is shown only when the
     * list holds more than one image.
     */
    fun name(pos: Int): String? = images[pos].name ?: if (images.size > 1) {
      "${pos + 1}/${images.size}"
    } else null

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel: image count, each image, position, then canSave
     * stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      with(out) {
        writeInt(images.size)
        images.forEach { writeParcelable(it, flags) }
        writeInt(position)
        writeInt(if (canSave) 1 else 0)
      }
    }

    companion object {
      const val INTENT_KEY = "PHOTO_URL_ACTIVITY_PARAMETER"

      @JvmField
      val CREATOR = object : Parcelable.Creator<Parameter> {
        override fun createFromParcel(parcel: Parcel) =
            Parameter(
                images = arrayListOf<PhotoImage>().also {
                  val listSize = parcel.readInt()
                  for (i in 0 until listSize) {
                    it.add(parcel.readParcelable(Parameter::class.java.classLoader))
                  }
                },
                position = parcel.readInt(),
                canSave = parcel.readInt() != 0
            )

        override fun newArray(size: Int) = arrayOfNulls<Parameter>(size)
      }
    }
  }
}
