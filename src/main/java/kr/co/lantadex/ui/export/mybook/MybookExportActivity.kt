/*
 * Sends an export request for the user's own book. The confirm handler hides the view and
 * subscribes to the presenter's export Observable. On success it restores the view and shows a
 * dialog built from the emitted String, whose confirm click calls onFinish. Failures go to
 * ErrorHandler.failToast. The presenter wraps the injected stackHelper, which must be injected
 * before setPresenter runs or the lateinit access throws.
 */
package kr.co.lantadex.ui.export.mybook

import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.retrofit.ErrorHandler
import kr.co.lantadex.data.retrofit.query.StackApiQuery
import kr.co.lantadex.ui.export.ExportActivity
import kr.co.lantadex.util.decoration.DialogFactory as AppDialogFactory

class MybookExportActivity : ExportActivity(){

    @Inject
    lateinit var stackHelper : StackApiHelper

    override fun setPresenter() {
        presenter = MybookExportPresenter(stackHelper)
    }

    override fun onClickConfirmButton(email : String, type : String, query : StackApiQuery){
        // Hides the view while the request runs; only the success branch below calls onView again.
        offView()
        subscriptions.add(presenter.export(email, type, query).subscribe(
                {
                    onView()

                    // The dialog gets the emitted String, a click handler that ends the screen,
                    // and the word_confirm label.
                    showDialog(AppDialogFactory.create(
                            context,
                            it,
                            { _, _ ->
                                onFinish()
                            },
                            R.string.word_confirm,
                            false,
                            0
                            )
                    )
                },
                {
                    ErrorHandler.failToast(it, viewContract)
                }
        ))
    }
}
