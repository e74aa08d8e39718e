/*
 * Wraps a single BestPreviewBinder, so every row of this adapter is a best-preview item.
 */
package kr.co.lantadex.ui.community.best

import android.content.Context
import kr.co.lantadex.ui.common.adapter.BinderAdapter

class BestPreviewAdapter(
    context: Context,
    bestPreviewInterface: BestPreviewInterface
) : BinderAdapter() {
    init {
        addBinder(BestPreviewBinder(context, bestPreviewInterface))
    }
}
