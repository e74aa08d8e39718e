package kr.co.lantadex.data.retrofit

import kr.co.lantadex.ui.base.presenter.BasePresenter

/**
 * Shows this error on the view as a toast, the way ErrorHandler.failToast does.
 */
@Suppress("DEPRECATION")
fun Throwable.failToast(view: BasePresenter.BaseView2) = ErrorHandler.failToast(this, view)
