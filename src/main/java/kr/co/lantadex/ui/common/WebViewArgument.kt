/*
 * Carries the settings for a web view screen across an Intent as a Parcelable. Fields are written
 * and read one by one in the same order, with each Boolean stored as an int. The Builder starts
 * from a URL with an empty title, all flags false and no log data, and build() copies its current
 * values into a new instance.
 */
package kr.co.lantadex.ui.common

import android.os.Parcel
import android.os.Parcelable

import kr.co.lantadex.common.constant.RememberUrls

class WebViewArgument(
        val title: String,
        val url: String,
        val hideTitle: Boolean,
        val canSendToken: Boolean,
        val isHtml: Boolean,
        val logCategory: String?,
        val logAction: String?,
        val logLabel: String?,
        val isBackIcon: Boolean = false,
) : Parcelable {
	
	fun isTrustedUrl() = RememberUrls.isTrustedUrl(url)
	
	override fun describeContents(): Int = 0
	
	/**
	 * This order must match createFromParcel exactly, and a new field must be written and read at
	 * the same position.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		out.writeString(url)
		out.writeInt(if (hideTitle) 1 else 0)
		out.writeInt(if (canSendToken) 1 else 0)
		out.writeInt(if (isHtml) 1 else 0)
		out.writeString(logCategory)
		out.writeString(logAction)
		out.writeString(logLabel)
		out.writeInt(if (isBackIcon) 1 else 0)
	}
	
	companion object CREATOR : Parcelable.Creator<WebViewArgument> {
		override fun createFromParcel(parcel: Parcel): WebViewArgument {
			// title and url are non-null constructor values, so they are never written as null and
			// the !! holds for parcels made by writeToParcel.
			val title = parcel.readString()!!
			val url = parcel.readString()!!
			// Any non-zero int reads back as true.
			val hideTitle = parcel.readInt() != 0
			val canSendToken = parcel.readInt() != 0
			val isHtml = parcel.readInt() != 0
			val logCategory = parcel.readString()
			val logAction = parcel.readString()
			val logLabel = parcel.readString()
			val backIcon = parcel.readInt() != 0
			return WebViewArgument(
					title,
					url,
					hideTitle,
					canSendToken,
					isHtml,
					logCategory,
					logAction,
					logLabel,
				isBackIcon = backIcon,
			)
		}
		
		override fun newArray(size: Int): Array<WebViewArgument?> = arrayOfNulls(size)
	}
	
	class Builder(private val url: String) {
		private var title: String = ""
		private var hideTitle: Boolean = false
		private var canSendToken: Boolean = false
		private var isHtml: Boolean = false
		private var logCategory: String? = null
		private var logAction: String? = null
		private var logLabel: String? = null
		private var isBackIcon: Boolean = false

		/**
		 * Setting a title also clears hideTitle, so call order matters: hideTitle(true).title("x")
		 * shows "x", while title("x").hideTitle(true) hides it.
		 */
		fun title(title: String) = this.apply {
			this.title = title
			this.hideTitle = false
		}

		fun hideTitle(hideTitle: Boolean) = this.apply {
			this.hideTitle = hideTitle
		}

		fun canSendToken(canSendToken: Boolean) = this.apply {
			this.canSendToken = canSendToken
		}

		fun isHtml(isHtml: Boolean) = this.apply {
			this.isHtml = isHtml
		}

		/**
		 * The category is required, but WebViewActivity logs only when the action is also
		 * non-null.
		 */
		fun setLogData(category: String, action: String?, label: String?) = this.apply {
			this.logCategory = category
			this.logAction = action
			this.logLabel = label
		}

		fun isBackIcon(isBackIcon: Boolean) = this.apply {
			this.isBackIcon = isBackIcon
		}

		fun build() = WebViewArgument(
				title,
				url,
				hideTitle,
				canSendToken,
				isHtml,
				logCategory,
				logAction,
				logLabel,
				isBackIcon = isBackIcon,
		)
	}
}
