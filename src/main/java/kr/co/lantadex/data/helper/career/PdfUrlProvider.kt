/*
 * Contract for getting a PDF URL, chosen by production flag; may return null.
 */
package kr.co.lantadex.data.helper.career

interface PdfUrlProvider {

    fun getPdfUrl(isProduction: Boolean): String?
}
