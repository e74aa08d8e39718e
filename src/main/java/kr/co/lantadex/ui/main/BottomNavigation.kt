/*
 * A custom bottom bar that builds tab views and an optional floating button from a list of item
 * descriptions, tracks the selected tab and shows a text badge per tab. Every change to the item
 * list, and every size change, goes through rebuildItems, which throws away all child views and
 * recreates them. Because child views are built from the DialogHost's context, initialize must be
 * called before any item is added or the view is first laid out. Selection and badge text are kept
 * by tab position, counting only TAB items, and are reapplied on each rebuild.
 */
package kr.co.lantadex.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.math.max
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.text.StringUtils

class BottomNavigation(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    enum class ItemType {
        TAB,
        FAB,
    }

    /**
     * Sentinel index that makes updateBadges refresh every tab instead of one.
     */
    val UPDATE_ALL_NOTIFICATIONS = -1

    val MAX_TAB_COUNT = 5

    /**
     * Only read in rebuildItems, so a new value shows after the next rebuild.
     */
    var defaultBackgroundColor = ContextCompat.getColor(context, R.color.black_fixed)

    private lateinit var linearLayoutContainer: LinearLayout

    private lateinit var environment: DialogHost

    private val itemList = mutableListOf<BottomNavigationItem>()

    /**
     * Fixed height from resources, used for the container and for each tab; bottomNavHeight may be
     * larger.
     */
    private val navigationHeight = context.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)

    private val tabViews = mutableListOf<View>()

    /**
     * Badge text per tab position, kept across rebuilds; a null or empty entry hides that badge.
     */
    private val notifications: Array<String?> = arrayOfNulls(5)

    /**
     * Index among TAB items only, so FAB items never count toward it.
     */
    private var currentIndex = 0

    var onTabSelectedListener: BottomNavigation.OnTabSelectedListener? = null

    /**
     * Distance hideBottomNavigation slides the bar, recomputed on every rebuild.
     */
    private var bottomNavHeight = navigationHeight
    /**
     * Side length of the floating button in pixels; 0 makes hasFabItem false, so tabs share the
     * full width.
     */
    var fabSize = 0
    /**
     * Used as the container's top margin and elevation and as the floating button's bottom margin.
     */
    var fabMarginBottom = 0

    fun initialize(env: DialogHost) {
        environment = env
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,

            navigationHeight,
        )
    }

    /**
     * Tab widths depend on width, so a resize must rebuild. At width 0, rebuildItems stops after
     * adding the empty container.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildItems()
    }

    fun addItem(item: BottomNavigationItem) {
        itemList.add(item)
        rebuildItems()
    }

    /**
     * An index equal to the size appends; a negative or larger index is silently ignored.
     */
    fun addItem(index: Int, item: BottomNavigationItem) {
        if (index <= itemList.size && 0 <= index) {
            itemList.add(index, item)
            rebuildItems()
        }
    }

    fun updateItem(index: Int, item: BottomNavigationItem) {
        if (index <= itemList.size && 0 <= index) {
            itemList[index] = item
            rebuildItems()
        }
    }

    fun addItems(items: List<BottomNavigationItem>) {
        itemList.addAll(items)
        rebuildItems()
    }

    /**
     * Unlike a tap, this returns early for the current position, so no reselect callback fires.
     */
    fun setCurrentItem(position: Int, notifyChange: Boolean) {
        if (position == currentIndex) return
        selectTab(position, notifyChange, false)
    }

    /**
     * Only translates the view over 300 ms; it keeps its layout space.
     */
    fun hideBottomNavigation() {
        ViewCompat.animate(this)
            .translationY(bottomNavHeight.toFloat())
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(300)
            .start()
    }

    fun restoreBottomNavigation() {
        ViewCompat.animate(this)
            .translationY(0f)
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(300)
            .start()
    }

    /**
     * Stores the text even before tabs exist; it is applied to that tab's badge now if the tab is
     * built, or at the next rebuild.
     */
    fun setNotification(title: String?, index: Int) {

        if (index < 0) return

        notifications[index] = title
        updateBadges(index)
    }

    fun getNotification(index: Int): String? {
        if (index < 0 || index >= notifications.size) return null

        return notifications[index]
    }

    private fun rebuildItems() {
        // All views are recreated each time, so tabViews must be cleared to stay aligned with the
        // new children.
        removeAllViews()
        tabViews.clear()

        // Create new one.
        linearLayoutContainer = LinearLayout(environment.context())
        linearLayoutContainer.orientation = LinearLayout.HORIZONTAL
        linearLayoutContainer.gravity = Gravity.CENTER
        linearLayoutContainer.setBackgroundColor(defaultBackgroundColor)
        linearLayoutContainer.elevation = fabMarginBottom.toFloat()

        // For example, a navigationHeight of 56 with fabSize 48 and fabMarginBottom 16 gives
        // max(56, 64) = 64.
        bottomNavHeight = max(navigationHeight, fabSize + fabMarginBottom)
        var params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            navigationHeight,
        )
        params.topMargin = fabMarginBottom
        addView(linearLayoutContainer, params)

        // Leaves an empty container; tabs and badges appear only at a later rebuild that has both
        // width and items.
        if (width == 0 || itemList.size == 0) return

        val itemCount = itemList.size
        if (itemCount > 0) {
            var tabIndex: Int
            // Counts only TAB items, so a floating button between tabs does not shift tab indices:
            // TAB, TAB, FAB, TAB gives 0, 1, 2.
            tabIndex = 0
            for (i in 0 until itemCount) {
                val item: BottomNavigationItem = itemList[i]

                when (item.type) {
                    ItemType.TAB -> {
                        addTab(item, tabIndex)
                        tabIndex++
                    }

                    ItemType.FAB -> addFab(item)
                }
            }
        }

        // update all badges
        updateBadges(UPDATE_ALL_NOTIFICATIONS)

        // Posted so the layout request runs after the current call returns, which may be inside
        // onSizeChanged during a layout pass.
        post {
            requestLayout()
        }
    }

    private fun addTab(item: BottomNavigationItem, index: Int) {
        val inflater: LayoutInflater = LayoutInflater.from(environment.context())
        val view: View = inflater.inflate(R.layout.view_bottom_navigation_item, this, false)
        val imgIcon: ImageView = view.findViewById(R.id.img_icon)
        val txtLabel: TextView = view.findViewById(R.id.txt_label)

        // addTab only runs for TAB items, so getTabCount is at least 1 here. For example, width
        // 1080 with fabSize 180 and 4 tabs gives 225 each, and 270 without a floating button.
        val tabWidth = if (hasFabItem()) (width - fabSize) / getTabCount() else width / getTabCount()

        when (val icon = item.icon) {
            is BottomNavigationItem.BottomNavigationItemIcon.LocalIcon -> {
                imgIcon.setBackgroundColor(
                    ContextCompat.getColor(
                        imgIcon.context,
                        R.color.black_fixed,
                    ),
                )
                val padding = resources.getDimensionPixelSize(R.dimen.spacing_0)
                imgIcon.setPadding(padding, padding, padding, padding)
                imgIcon.setImageDrawable(ContextCompat.getDrawable(environment.context(), icon.drawableResId))
            }
            is BottomNavigationItem.BottomNavigationItemIcon.RemoteIcon -> {
                // Bordered remote icons get a ring background padded by the stroke thickness;
                // Glide then circle-crops the image and shows defaultImageResId if loading fails.
                if (icon.showBorder) {
                    imgIcon.background = ContextCompat.getDrawable(
                        imgIcon.context,
                        R.drawable.bg_main_bottom_navigation_image,
                    )
                    val padding = resources.getDimensionPixelSize(R.dimen.main_bottom_navigation_image_bg_stroke_thickness)
                    imgIcon.setPadding(padding, padding, padding, padding)
                } else {
                    imgIcon.setBackgroundColor(ContextCompat.getColor(imgIcon.context, R.color.black_fixed))
                    val padding = resources.getDimensionPixelSize(R.dimen.spacing_0)
                    imgIcon.setPadding(padding, padding, padding, padding)
                }
                Glide.with(imgIcon.context)
                    .load(icon.imageUrl)
                    .error(ContextCompat.getDrawable(imgIcon.context, icon.defaultImageResId))
                    .apply(RequestOptions().circleCrop())
                    .into(imgIcon)
            }
        }

        txtLabel.setText(ResourceUtil.getString(item.label))
        // Restores the highlight from currentIndex, since the rebuild discarded the old views.
        view.isSelected = currentIndex == index

        // A tap always notifies, so tapping the current tab reports a reselection with fromUser
        // set to true.
        view.setOnClickListener { selectTab(index, true, true) }

        val params = LinearLayout.LayoutParams(tabWidth, navigationHeight)
        params.gravity = Gravity.BOTTOM
        linearLayoutContainer.addView(view, params)

        tabViews.add(view)
    }

    /**
     * Returns false whenever fabSize is 0, even if a FAB item exists; tabs then use the full
     * width.
     */
    private fun hasFabItem(): Boolean {
        if (0 == fabSize) {
            return false
        }

        itemList.forEach {
            if (ItemType.FAB == it.type) {
                return true
            }
        }

        return false
    }

    private fun getTabCount(): Int {
        var count = 0
        itemList.forEach {
            if (ItemType.TAB == it.type) {
                count++
            }
        }

        return count
    }

    /**
     * A remote icon leaves the button without an image. Every click goes to CreateCardFabHandler
     * with the host, whatever the item.
     */
    private fun addFab(item: BottomNavigationItem) {
        val fab = ImageView(environment.context())
        when (val icon = item.icon) {
            is BottomNavigationItem.BottomNavigationItemIcon.LocalIcon -> {
                fab.setImageDrawable(ContextCompat.getDrawable(environment.context(), icon.drawableResId))
            }
            is BottomNavigationItem.BottomNavigationItemIcon.RemoteIcon -> {
                // Do nothing
            }
        }

        fab.setOnClickListener {
            CreateCardFabHandler.click(environment)
        }

        val params = LinearLayout.LayoutParams(
            fabSize,
            fabSize,
        )
        params.gravity = Gravity.BOTTOM
        params.bottomMargin = fabMarginBottom
        linearLayoutContainer.addView(fab, params)
    }

    /**
     * The listener is notified before the views and currentIndex change. A reselection returns
     * without touching the views.
     */
    private fun selectTab(position: Int, notifyChange: Boolean, fromUser: Boolean) {
        if (currentIndex == position) {
            if (notifyChange) {
                onTabSelectedListener?.onTabSelected(position, true, fromUser)
            }
            return
        }

        if (notifyChange) {
            onTabSelectedListener?.onTabSelected(position, false, fromUser)
        }

        val size = tabViews.size
        if (size > 0) {
            for (i in 0 until size) {
                val view: View = tabViews[i]
                view.isSelected = i == position
            }
        }

        currentIndex = position
    }

    /**
     * Pairs the i-th tab view with the i-th TAB item, which relies on addTab having built the
     * views in that same order. A badge shows only when the item has badgeEnabled and the text is
     * non-empty.
     */
    private fun updateBadges(index: Int) {
        val size = tabViews.size
        if (size > 0) {
            for (i in 0 until size) {
                if (index != UPDATE_ALL_NOTIFICATIONS && index != i) continue
                val item = itemList.filter { ItemType.TAB == it.type }[i]
                val view = tabViews[i]
                val notification = notifications[i]

                val txtBadge: TextView = view.findViewById(R.id.txt_badge)

                if (item.badgeEnabled && !StringUtils.isEmpty(notification)) {
                    txtBadge.visibility = View.VISIBLE
                    txtBadge.text = notification
                } else {
                    txtBadge.visibility = View.GONE
                }
            }
        }
    }

    /**
     * reselected is true when the position was already the current tab.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, reselected: Boolean, fromUser: Boolean)
    }
}
