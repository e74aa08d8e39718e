package kr.co.lantadex.ui.teams.teambook.stack.imports;

import android.content.Context;

import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.stack.list.StackItemView;

import rx.subjects.PublishSubject;

/**
 * 아이템을 체크했을 때 (onCheckChanged) checkSubject 를 통해 별도의 이벤트를 발생시키는 StackItemView.
 * super.onCheckChanged() 는 호출하지 않으며, 외부에서 onClickCheck() 를 구독하여 체크 시점을 확인함.
 */
public class ImportStackItemView extends StackItemView {
    /**
     * Emits once per check, before onItemCheckListener.onCheck runs, so subscribers see the
     * checked ids as they were before this item.
     */
    private PublishSubject<Void> checkSubject = PublishSubject.create();

    /**
     * Subscribe here to learn when an item gets checked. Unchecking emits nothing.
     */
    public PublishSubject<Void> onClickCheck() {
        return checkSubject;
    }

    public ImportStackItemView(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions, StackSearchModel searchModel) {
        // The last constructor argument is always null for this view.
        super(context, fragment, subscriptions, searchModel, null);
    }

    @Override
    protected void onCheckChanged(boolean isChecked) {
        // Emit before notifying the listener, so the adapter's limit check counts the existing
        // checks without this item.
        if (isChecked) {
            checkSubject.onNext(null);
            onItemCheckListener.onCheck(stack.getId());
        } else {
            onItemCheckListener.onUncheck(stack.getId());
        }
    }
}
