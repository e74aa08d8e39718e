package kr.co.lantadex.ui.export

import kr.co.lantadex.data.retrofit.query.StackApiQuery
import rx.d_2

interface ExportPresenter {
    /**
     * type is "xls", "csv" or "vcf", as set by ExportActivity.
     */
    fun export(email: String, type: String, query: StackApiQuery): d_2<String>
}
