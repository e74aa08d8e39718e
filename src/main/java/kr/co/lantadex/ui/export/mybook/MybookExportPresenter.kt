/*
 * Presenter for the personal-book export: export passes email, type and query unchanged to
 * StackApiHelper.export and returns its Observable of String.
 */
package kr.co.lantadex.ui.export.mybook

import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.retrofit.query.StackApiQuery
import kr.co.lantadex.ui.export.ExportPresenter
import rx.Observable

class MybookExportPresenter(val stackHelper: StackApiHelper) : ExportPresenter {

    override fun export(email: String, type: String, query: StackApiQuery): Observable<String> {
        return stackHelper.export(email, type, query)
    }
}
