/*
 * Hands any Throwable straight to the presenter's doOnError handling.
 */
package kr.co.lantadex.ui.community.list

fun handleError(presenter: CommunityMainPresenter, t: Throwable) {
                                presenter.doOnError(t)
                            }
