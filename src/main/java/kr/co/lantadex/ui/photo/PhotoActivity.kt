/*
 * Sets up a full-screen photo viewer. onCreate inflates the layout, then configures the toolbar,
 * builds the pager adapter and attaches it to the ViewPager, in that order because initPager needs
 * the adapter built first. The activity registers itself as the adapter's listener, so each
 * PhotoView a page reports through onViewCreated gets tap handlers that fade the toolbar and the
 * indicator box. Subclasses fill the adapter and use the protected fields after calling
 * super.onCreate.
 */
package kr.co.lantadex.ui.photo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import kr.co.lantadex.R
import kr.co.lantadex.binding.PhotoBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.common.listener.ViewCreatedListener
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration
import kr.co.lantadex.util.decoration.ViewUtils

abstract class PhotoActivity : BaseActivity(), ViewCreatedListener<PhotoView> {

  protected lateinit var toolbarConf: ToolbarConfiguration
  protected lateinit var pager: ViewPager
  protected lateinit var adapter: PhotoPagerAdapter

  protected lateinit var binding: PhotoBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = PhotoBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initToolbar()
    initAdapter()
    initPager()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clearing the adapter lets the ViewPager drop its current pages after the activity is
    // destroyed.
    pager.adapter = null
  }

  private fun initToolbar() {
    ViewUtils.setStatusBarColor(window, R.color.black_fixed)
    toolbarConf = ToolbarConfiguration.newInstance(this).apply {
      setNavigationIcon(R.drawable.ico_close_white)
    }
  }

  private fun initAdapter() {
    adapter = PhotoPagerAdapter()
    // Set before the pager receives the adapter, so the first pages created already report their
    // PhotoView back here.
    adapter.listener = this
  }

  private fun initPager() {
    pager = binding.pagerPhoto
    pager.adapter = adapter
  }

  // Only toggles when the view is fully hidden or fully shown, so taps during a fade are ignored.
  private fun toggleView(view: View) {
    when {
      view.alpha == 0f -> fadeView(view, show = true)
      view.alpha == 1f -> fadeView(view, show = false)
    }
  }

  private fun fadeView(view: View, show: Boolean) {
    // The view is made visible before fading in. When hiding, FadeListener sets INVISIBLE only
    // after alpha reaches 0, so the next toggle still reads alpha 0.
    if (show) view.visibility = View.VISIBLE
    view.animate()
        .alpha(if (show) 1f else 0f)
        .setDuration(200L)
        .setListener(FadeListener(show, view))
        .start()
  }

  private class FadeListener(
      private val visible: Boolean,
      private val target: View
  ) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
      if (!visible) target.visibility = View.INVISIBLE
    }
  }

  override fun onViewCreated(view: PhotoView) {
    // Tapping on the photo and tapping outside it both toggle the toolbar and the indicator box,
    // each from its own current alpha.
    view.setOnPhotoTapListener { _, _, _ ->
      toggleView(toolbar)
      toggleView(binding.boxIndicator)
    }
    view.setOnOutsidePhotoTapListener {
      toggleView(toolbar)
      toggleView(binding.boxIndicator)
    }
  }
}
