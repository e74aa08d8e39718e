/*
 * Contract that starts an export for an email, format and query.
 */
package kr.co.lantadex.ui.export

import kr.co.lantadex.data.retrofit.query.StackApiQuery
import rx.Observable

interface ExportPresenter {
    fun export(email: String, type: String, query: StackApiQuery): Observable<String>
}
