/*
 * Concrete binding for the poll-period sheet. The constructor maps eight views under the root:
 * index 0 is the ListMenuGroup, and indexes 1 to 7 are the day items in reverse order. It then
 * creates seven ClickListenerAdapter instances with ids 1 to 7 that report back through
 * _internalCallbackOnClick, and it requests a full rebind. executeBindings attaches the listeners
 * only while the full-rebind bit 0x2 is set. A click reads mViewModel at that moment and passes
 * the matching PeriodDay value to selectPollPeriodDay. mDirtyFlags is read and written only inside
 * synchronized(this).
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranotra.designsystem.component.listmenu.ListMenuGroup;
import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.community.poll.CreatePollViewModel;
import kr.co.lantadex.ui.community.poll.bottomsheet.SelectPollPeriodBottomSheet;

public class PollPeriodBottomSheetBindingImpl extends PollPeriodBottomSheetBinding implements ClickListenerAdapter.ClickCallback {

    /**
     * With no included layouts and no extra id map, mapBindings finds only the tagged views it is
     * told to count.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ListMenuGroup mboundView0;
    /**
     * Each callback field holds an adapter tagged with its own id. That id is the sourceId later
     * switched on in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PollPeriodBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the mapped array: one root group plus seven day items.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PollPeriodBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. The reversed indexes put bindings[7] into
        // rdsPeriodDay1 and bindings[1] into rdsPeriodDay7.
        super(bindingComponent, root, 0
            , (ListMenuItem) bindings[7]
            , (ListMenuItem) bindings[6]
            , (ListMenuItem) bindings[5]
            , (ListMenuItem) bindings[4]
            , (ListMenuItem) bindings[3]
            , (ListMenuItem) bindings[2]
            , (ListMenuItem) bindings[1]
            );
        this.mboundView0 = (ListMenuGroup) bindings[0];
        // Once the views are mapped, their tags are cleared so the views carry no leftover binding
        // tags.
        this.mboundView0.setTag(null);
        this.rdsPeriodDay1.setTag(null);
        this.rdsPeriodDay2.setTag(null);
        this.rdsPeriodDay3.setTag(null);
        this.rdsPeriodDay4.setTag(null);
        this.rdsPeriodDay5.setTag(null);
        this.rdsPeriodDay6.setTag(null);
        this.rdsPeriodDay7.setTag(null);
        // Stores this binding on the root view, so a later bind of the same root can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 6);
        mCallback2 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 2);
        mCallback5 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 5);
        mCallback1 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 1);
        mCallback4 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 4);
        mCallback7 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 7);
        mCallback3 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 3);
        // Sets the full-rebind bit and schedules the first pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped and 0x2 alone means "rebind
                // everything". It also replaces the all-ones value from the field initializer.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, for either the view model or a full rebind, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged. Any other id is reported back as not handled.
        if (9 == variableId) {
            setViewModel((kr.co.lantadex.ui.community.poll.CreatePollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.lantadex.ui.community.poll.CreatePollViewModel ViewModel) {
        // The field is written before the flag is raised, so a rebind triggered by the flag
        // already sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks only the view model. executeBindings acts on 0x2 alone, because clicks
            // read mViewModel when they happen and the listeners need no reattaching.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable view-model property, id 9.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the binding
        // pass sets fresh bits and is handled by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kr.co.lantadex.ui.community.poll.CreatePollViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, so all seven listeners are attached. A
        // later setViewModel leaves only 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each item gets the adapter whose id is 8 minus its day number. For example,
            // rdsPeriodDay2 gets id 6, which selects TWO below.
            this.rdsPeriodDay1.setOnClickListener(mCallback7);
            this.rdsPeriodDay2.setOnClickListener(mCallback6);
            this.rdsPeriodDay3.setOnClickListener(mCallback5);
            this.rdsPeriodDay4.setOnClickListener(mCallback4);
            this.rdsPeriodDay5.setOnClickListener(mCallback3);
            this.rdsPeriodDay6.setOnClickListener(mCallback2);
            this.rdsPeriodDay7.setOnClickListener(mCallback1);
        }
    }
    // callback impls: callback id 1 selects seven days, id 7 selects one day
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListenerAdapter that received the click.
        switch(sourceId) {
            case 1: {
                // The view model is read at click time. If none has been set, the click does
                // nothing.
                CreatePollViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && SelectPollPeriodBottomSheet.PeriodDay.SEVEN != null) {
                    SelectPollPeriodBottomSheet.PeriodDay.SEVEN.get();
                    viewModel.selectPollPeriodDay(SelectPollPeriodBottomSheet.PeriodDay.SEVEN.get());
                }
                break;
            }
            // Id 2 is attached to rdsPeriodDay6 and selects SIX.
            case 2: {
                CreatePollViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && SelectPollPeriodBottomSheet.PeriodDay.SIX != null) {
                    SelectPollPeriodBottomSheet.PeriodDay.SIX.get();
                    viewModel.selectPollPeriodDay(SelectPollPeriodBottomSheet.PeriodDay.SIX.get());
                }
                break;
            }
            // Id 3 is attached to rdsPeriodDay5 and selects FIVE.
            case 3: {
                CreatePollViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && SelectPollPeriodBottomSheet.PeriodDay.FIVE != null) {
                    SelectPollPeriodBottomSheet.PeriodDay.FIVE.get();
                    viewModel.selectPollPeriodDay(SelectPollPeriodBottomSheet.PeriodDay.FIVE.get());
                }
                break;
            }
            // Id 4 is attached to rdsPeriodDay4 and selects FOUR.
            case 4: {
                CreatePollViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && SelectPollPeriodBottomSheet.PeriodDay.FOUR != null) {
                    SelectPollPeriodBottomSheet.PeriodDay.FOUR.get();
                    viewModel.selectPollPeriodDay(SelectPollPeriodBottomSheet.PeriodDay.FOUR.get());
                }
                break;
            }
            // Id 5 is attached to rdsPeriodDay3 and selects THREE.
            case 5: {
                CreatePollViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && SelectPollPeriodBottomSheet.PeriodDay.THREE != null) {
                    SelectPollPeriodBottomSheet.PeriodDay.THREE.get();
                    viewModel.selectPollPeriodDay(SelectPollPeriodBottomSheet.PeriodDay.THREE.get());
                }
                break;
            }
            // Id 6 is attached to rdsPeriodDay2 and selects TWO.
            case 6: {
                CreatePollViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && SelectPollPeriodBottomSheet.PeriodDay.TWO != null) {
                    SelectPollPeriodBottomSheet.PeriodDay.TWO.get();
                    viewModel.selectPollPeriodDay(SelectPollPeriodBottomSheet.PeriodDay.TWO.get());
                }
                break;
            }
            case 7: {
                CreatePollViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && SelectPollPeriodBottomSheet.PeriodDay.ONE != null) {
                    SelectPollPeriodBottomSheet.PeriodDay.ONE.get();
                    viewModel.selectPollPeriodDay(SelectPollPeriodBottomSheet.PeriodDay.ONE.get());
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
