/*
 * Shows one titled profile cell that is either filled by an ItemBinder or shows an empty-state
 * "add" button. The constructor inflates the cell layout only when the styleable title is set, and
 * then may read a campaign and a button label from remote config. Call setContentView before bind
 * so the binder is in place to receive the data. bind and showEmptyView switch between the two
 * states, and the click listener reports "edit" or "add" together with the campaign.
 */
package kr.co.lantadex.ui.expert.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lantadex.util.isCompletelyVisible
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertProfileCellBinding
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileButtonTestConfig
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.expert.detail.cell.ItemBinder

class ExpertProfileCellLayout<T> : FrameLayout {

    /**
     * Receives the data in bind. It stays null until setContentView is called, and bind then only
     * toggles visibility.
     */
    private var contentView: ItemBinder<in T>? = null

    /**
     * Null when the title attribute is absent. Every access is a safe call, so in that case all
     * view updates here do nothing.
     */
    private var binding: ExpertProfileCellBinding? = null

    /**
     * Comes from the remote config and is sent with "add" clicks. It stays null when that config
     * is missing.
     */
    private var campaign: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.ExpertProfileCellLayout, 0, 0)
        try {
            // Index 0 of the styleable array is read as the cell title. Without it the layout is
            // never inflated.
            val text = typedArray.getString(0)
            if (text != null) {
                binding = ExpertProfileCellBinding.inflate(LayoutInflater.from(context),
                        this, true)
                setTitle(text)
                RemoteConfigManager.getConfigByType(RemoteConfigProfileButtonTestConfig::class.java, "profileButtonClickRateTest")?.apply {
                    this@ExpertProfileCellLayout.campaign = this.campaign

                    // Only the job-category title maps to a field. For any other title findField
                    // is null, so find can match only a button whose field is also null.
                    val findField = if (text == resources.getString(R.string.word_job_category)) {
                        RemoteConfigProfileButtonTestConfig.Field.JOB_CATEGORIES
                    } else {
                        null
                    }

                    buttons.find { it.field == findField }?.apply {
                        binding?.btnProfileCellEmpty?.text = this.title
                    }
                }
            }
        } finally {
            // Sits in finally so the typed array is recycled even if inflation or the config
            // lookup throws.
            typedArray.recycle()
        }
    }

    fun setTitle(title: String) {
        binding?.txtProfileCellTitle?.text = title
        invalidate()
        requestLayout()
    }

    fun setProfileCellButtonClickListener(listener: ProfileCellClickListener) {
        binding?.btnProfileCellEdit?.setOnClickListener {
            listener.onProfileCellEditButtonClicked("edit")
        }
        binding?.btnProfileCellEmpty?.setOnClickListener {
            listener.onProfileCellEmptyButtonClicked("add", campaign)
        }
    }

    interface ProfileCellClickListener {
        fun onProfileCellEditButtonClicked(type: String)

        fun onProfileCellEmptyButtonClicked(type: String, campaign: String?)
    }

    fun setContentView(view: ItemBinder<in T>) {
        contentView = view
        // The binder is attached only if it is itself a View. Otherwise it still gets data in
        // bind, but nothing appears in the cell.
        if (view is View) {
            binding?.profileCellContent?.apply {
                removeAllViews()
                addView(view)
            }
        }
        invalidate()
        requestLayout()
    }

    fun bind(data: T) {
        contentView?.bind(data)
        binding?.btnProfileCellEdit?.visibility = View.VISIBLE
        binding?.btnProfileCellEmpty?.visibility = View.GONE
        binding?.profileCellContent?.visibility = View.VISIBLE
        invalidate()
        requestLayout()
    }

    fun showEmptyView() {
        binding?.btnProfileCellEdit?.visibility = View.GONE
        binding?.btnProfileCellEmpty?.visibility = View.VISIBLE
        binding?.profileCellContent?.visibility = View.GONE
        invalidate()
        requestLayout()
    }

    /**
     * Returns false when the layout was never inflated, because the null result fails the == true
     * check.
     */
    fun isEmptyButtonVisible(bandHeightPx: Int): Boolean {
        return binding?.btnProfileCellEmpty?.isCompletelyVisible(bandHeightPx) == true
    }
}
