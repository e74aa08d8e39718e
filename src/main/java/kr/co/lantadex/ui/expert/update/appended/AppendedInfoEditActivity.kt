/*
 * Runs an editor for the appended profile entries of one category. It reads the category and
 * profile from the launching intent, keeps only that category's entries and hands them to a
 * presenter. The presenter then drives the rows through clearList, addItemView and showBtnAdd.
 * Each row writes its text straight into the AppendedInfo it was bound to, which is the same
 * object the presenter holds, so saving sees the edits without copying them back.
 */
package kr.co.lantadex.ui.expert.update.appended

import android.os.Bundle
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.binding.AppendedInfoEditBinding
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.decoration.ViewUtils

class AppendedInfoEditActivity : BaseActivity(), AppendedInfoEditPresenter.AppendedInfoEditView {
	private lateinit var binding: AppendedInfoEditBinding
	lateinit var presenter: AppendedInfoEditPresenter
	lateinit var profile: ExpertProfile
	private var category = AppendedInfo.CATEGORY.ROLE

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = AppendedInfoEditBinding.inflate(layoutInflater)
		// A missing extra makes this cast fail, because null cannot be cast to the non-null enum
		// type.
		category = intent.getSerializableExtra(AppendedInfo.CATEGORY_INTENT_KEY) as AppendedInfo.CATEGORY
		setContentView(binding.root)
		// The profile extra is required; without it the screen throws at creation.
		profile = intent.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
			?: throw IllegalArgumentException()

		val campaignKey = intent.getStringExtra("EXPERT_CAMPAIGN_KEY")
		val infos = mutableListOf<AppendedInfo>()
		// Entries are matched on the category string, so entries of other categories never reach
		// this screen or its save request.
		for (info in profile.appendedInfos) {
			if (info.category == category.category) infos.add(info)
		}
		presenter = AppendedInfoEditPresenter(subscription, this, profile.id, category.category, infos, campaignKey)
		setupViews()
		// The list is filled only once the presenter exists, because the presenter calls back into
		// addItemView while filling it.
		presenter.updateList()
	}

	override fun setDefaultToolbar() {
		super.setDefaultToolbar()
		// Any category other than these three gets 0 as its title resource id.
		val titleResId = when (category) {
			AppendedInfo.CATEGORY.ROLE -> R.string.expert_edit_role
			AppendedInfo.CATEGORY.CERTIFICATE -> R.string.expert_edit_certificate
			AppendedInfo.CATEGORY.URL -> R.string.expert_edit_blog
			else -> 0
		}
		setToolbarTitle(titleResId)
		initState()
		// The add button gets its click handler only here, so adding rows depends on this toolbar
		// setup having run.
		setupToolbar()
	}

	private fun initState() {
		binding.btnDelete.visibility = View.GONE
	}

	private fun setupViews() {
		ViewUtils.throttleClick(subscription, binding.btnSave) { presenter.updateInfos() }
	}

	private fun setupToolbar() {
		// Each tap appends a new blank entry of the current category, and the presenter adds it
		// with focus so the keyboard opens on it.
		binding.btnAdd.setOnClickListener { presenter.add(AppendedInfo(category.category)) }
	}

	override fun clearList() {
		binding.list.removeAllViews()
	}

	override fun addItemView(info: AppendedInfo, focus: Boolean) {
		val appendedInfoView = AppendedInfoEditItemView(this)
		appendedInfoView.bind(info)
		appendedInfoView.onInfoEditListener = InfoChangeListener(info)
		if (focus) appendedInfoView.showKeyboard()
		binding.list.addView(appendedInfoView)
	}

	/**
	 * Finds the row by equality on its bound entry and removes only the first match; the cast
	 * assumes every child is an item view.
	 */
	override fun removeItemView(info: AppendedInfo) {
		for (i in 0 until binding.list.childCount) {
			val view = binding.list.getChildAt(i) as AppendedInfoEditItemView
			if (view.appendedInfo == info) {
				binding.list.removeView(view)
				return
			}
		}
	}

	override fun showBtnAdd() {
		val itemSize = binding.list.childCount
		// The row count already includes any row just added, e.g. 29 rows keep the button visible
		// and the 30th hides it.
		binding.btnAdd.visibility = if (itemSize < 30) View.VISIBLE else View.GONE
	}

	/**
	 * Writes each text edit into the bound entry; delete clicks are ignored here.
	 */
	private class InfoChangeListener(private val info: AppendedInfo) : AppendedInfoEditItemView.InfoEditListener {

		override fun onTextChanged(text: String?) {
			info.value = text
		}

		override fun onClickDelete(appendedInfo: AppendedInfo) {
		}
	}
}
