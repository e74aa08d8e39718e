/*
 * Injects dependencies into the message previews fragment.
 */
package kr.co.lantadex.ui.career.message

import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewsFragment

interface JobOfferMessagePreviewsComponent {
    fun inject(fragment: JobOfferMessagePreviewsFragment)
}
