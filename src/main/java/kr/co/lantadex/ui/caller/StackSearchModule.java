/*
 * Supplies the caller list's view and a default search model to the Dagger factories in this
 * package.
 */
package kr.co.lantadex.ui.caller;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public class StackSearchModule {

    public CallerIdListPresenter.CallerIdListView provideView(InjectionFragment fragment){
        // Throws ClassCastException unless the fragment implements CallerIdListView.
        return (CallerIdListPresenter.CallerIdListView) fragment;
    }

    public StackSearchModel provideStackSearchModel(){
        final StackSearchModel stackSearchModel = new StackSearchModel();
        stackSearchModel.setSortType("first_name");
        return stackSearchModel ;
    }

}
