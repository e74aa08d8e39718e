/*
 * Backs a ViewPager with one page per card direction: each slot in images holds a
 * CardPreviewImage, and previewViews maps page positions to the views the pager has currently
 * created. Setters change slot data and then push it to that page's view through updatePreview,
 * which does nothing for pages not yet created. instantiateItem renders the stored slot when a
 * page appears, so data set earlier still shows. Swiping is turned on only while the slot at
 * position 1 holds a bitmap.
 */
package kr.co.lantadex.ui.camera.preview

import android.graphics.Bitmap
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import kr.co.lantadex.data.entity.card.CardImage
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager

/**
 * 카드 방향별 preview image와 view를 관리하는 PagerAdapter
 */
class CardPreviewAdapter(private val viewPager: ExtendedViewPager) : PagerAdapter() {

    /**
     * One slot per direction, indexed by Direction.position(); its size also sets getCount.
     */
    private val images = Array(PreviewSlots.directionCount) { CardPreviewImage() }
    /**
     * Holds only live pages; destroyItem removes its entry, so updates to a destroyed page are
     * skipped.
     */
    private val previewViews = SparseArray<CardPreviewItemView>()

    fun clear() {
        for (image in images) {
            image.clear()
        }
        viewPager.setSwipe(false)
    }

    private fun updatePreview(index: Int, image: CardPreviewImage) {
        val preview = previewViews.get(index) ?: return
        // The swipe lock follows the position-1 slot: an empty slot disables paging and a bitmap
        // enables it.
        if (index == 1) {
            viewPager.setSwipe(!image.isEmpty)
        }
        preview.render(image)
    }

    /**
     * Turns only the view by 90 degrees; the slot's stored rotation is unchanged, so a later
     * render puts back the stored value.
     */
    fun rotate(side: CardImage.Direction) {
        val preview = previewViews.get(side.position())
        preview?.rotate()
    }

    fun setImage(side: CardImage.Direction, image: CardPreviewImage) {
        val index = side.position()
        images[index] = image
        updatePreview(index, image)
    }

    /**
     * Mutates the existing slot, keeping its rotation and originalImage, whereas setImage replaces
     * the slot object.
     */
    fun setBitmap(side: CardImage.Direction, bitmap: Bitmap) {
        val index = side.position()
        val image = images[index]
        image.bitmap = bitmap
        updatePreview(index, image)
    }

    /**
     * Updates data only; the view picks up the value on its next render.
     */
    fun setImageRotation(index: Int, rotation: Int) {
        images[index].rotation = rotation
    }

    fun findPreview(side: CardImage.Direction): CardPreviewItemView? {
        return previewViews[side.position()]
    }

    fun findPreview(side: Int): CardPreviewItemView? {
        return previewViews[side]
    }

    fun findBitmap(side: CardImage.Direction): Bitmap? {
        return images[side.position()].bitmap
    }

    fun findCardPreviewImage(side: CardImage.Direction): CardPreviewImage {
        return images[side.position()]
    }

    fun hasBack(): Boolean {
        val index = CardImage.Direction.BACK.position()
        return !images[index].isEmpty
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val view = CardPreviewItemView(context)
        container.addView(view)
        previewViews.put(position, view)
        updatePreview(position, images[position])
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as CardPreviewItemView
        view.clear()
        container.removeView(view)
        previewViews.remove(position)
    }

    override fun getCount(): Int {
        return images.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page is keyed by its view itself, because instantiateItem returns the view.
        return view === `object`
    }
}
