/*
 * Presenter for the team book export. If either id is null, export returns Observable.empty, which
 * completes without emitting, so neither the success nor the error callback of the caller runs.
 * Otherwise the query is turned into parameters with buildParams.
 */
package kr.co.lantadex.ui.export.sharebook

import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper
import kr.co.lantadex.data.retrofit.query.StackApiQuery
import kr.co.lantadex.ui.export.ExportPresenter
import rx.Observable

class SharebookExportPresenter(
    val teamId: Long?,
    val sharebookId: Long?,
    val sharebookStackHelper : SharebookStackHelper
) : ExportPresenter {

    override fun export(email: String, type: String, query: StackApiQuery): Observable<String> {
        return if (teamId != null && sharebookId != null) sharebookStackHelper.exportFile(teamId, sharebookId, email, type, query.buildParams()) else Observable.empty()
    }
}
