/*
 * Builds one PhotoUrlView per ViewPager page and keeps the live pages by position in a
 * SparseArray, so loadPage can reach them later. A page loads its ImageRenderer when it is
 * instantiated and again on reset, and each created PhotoView is forwarded to the listener.
 */
package kr.co.lantadex.ui.photo

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.github.chrisbanes.photoview.PhotoView
import kr.co.lantadex.ui.common.listener.ViewCreatedListener
import kr.co.lantadex.ui.photo.request.ImageRenderer

class PhotoPagerAdapter : PagerAdapter() {

  private val views: SparseArray<PhotoUrlView> = SparseArray()

  var listener: ViewCreatedListener<PhotoView>? = null

  /**
   * Assigning a new list calls notifyDataSetChanged, so the pager reads getCount again.
   */
  var images: List<ImageRenderer> = arrayListOf()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val view = PhotoUrlView(container.context).also(container::addView)
    views.put(position, view)
    loadPage(position)
    return view
  }

  override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    val view = `object` as PhotoUrlView
    view.destroy()
    container.removeView(view)
    views.remove(position)
  }

  override fun isViewFromObject(view: View, `object`: Any) = view === `object`
  override fun getCount() = images.size

  fun reset(images: List<ImageRenderer>) {
    this.images = images
    // Only pages currently held in views are reloaded, because loadPage skips positions with no
    // live page. For an empty list, the range 0..-1 runs no iterations.
    for (i in 0..images.size - 1) loadPage(i)
  }

  private fun loadPage(position: Int) {
    val view = views[position] ?: return
    view.loadView(images[position], createViewCallback())
  }

  private fun createViewCallback() = object : PhotoUrlView.ViewCallback {
    override fun onViewCreated(photoView: PhotoView) {
      listener?.onViewCreated(photoView)
    }

    override fun onViewLoaded() = Unit
  }
}
