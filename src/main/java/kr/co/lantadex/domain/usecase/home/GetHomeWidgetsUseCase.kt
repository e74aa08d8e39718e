/*
 * Contract that turns a list of widget descriptions into a stream of built home widgets.
 */
package kr.co.lantadex.domain.usecase.home

import kr.co.lantadex.domain.entity.home.HomeWidget
import kr.co.lantadex.domain.entity.home.WidgetInfoEntity
import rx.Observable

interface GetHomeWidgetsUseCase {

    operator fun invoke(widgetList: List<WidgetInfoEntity>): Observable<HomeWidget>

}
