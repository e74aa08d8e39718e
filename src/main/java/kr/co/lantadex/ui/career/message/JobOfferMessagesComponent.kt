/*
 * Injects dependencies into the job offer messages activity.
 */
package kr.co.lantadex.ui.career.message

interface JobOfferMessagesComponent {
    fun inject(activity: JobOfferMessagesActivity)
}
