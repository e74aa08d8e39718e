/*
 * Implements the PC login binding: it keeps the login button's enabled state and both
 * verification-code inputs in step with three LiveData values on the view model, and it feeds
 * typed text back into them. Changes are recorded as bits in mDirtyFlags (0x1 loginEnable, 0x2
 * first code, 0x4 last code, 0x8 view model, 0x10 full refresh) by setViewModel, invalidateAll and
 * onFieldChange. Each requestRebind schedules executeBindings, which clears the bits and updates
 * only the views whose masks match. Two InverseBindingListener fields copy input text into the
 * LiveData, and a login click reads both codes and passes them to onLoginClick.
 */
package kr.co.lantadex.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import kr.co.lantadex.R;
import kr.co.lantadex.common.bindingadapter.designsystem.ButtonBindingAdaptersKt;
import kr.co.lantadex.common.bindingadapter.designsystem.InputTextBindingAdaptersKt;
import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.pc.PcLoginWithAppViewModel;

public class PcLoginWithAppBindingImpl extends PcLoginWithAppBinding implements ClickListenerAdapter.ClickCallback {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // appBar and txtTitle take no part in executeBindings and are found by id; each value is
        // the view's slot in the bindings array, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers

    private InverseBindingListener firstCodeListener = new InverseBindingListener() {
        // Called when the first input's text changes. It copies that text into
        // firstVerificationCode and drops it when the view model or that LiveData is null, so text
        // typed before setViewModel is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstVerificationCode.getValue()
            String firstCode = InputTextBindingAdaptersKt.getInputText(rdsVerificationCodeFirst);
            // viewModel
            PcLoginWithAppViewModel viewModel = PcLoginWithAppBindingImpl.this.viewModel;
            // viewModel.firstVerificationCode != null
            boolean viewModelFirstVerificationCodeJavaLangObjectNull = false;
            // viewModel.firstVerificationCode
            MutableLiveData<String> viewModelFirstVerificationCode = null;



            viewModelFirstVerificationCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelFirstVerificationCodeJavaLangObjectNull) {


                viewModelFirstVerificationCode = viewModel.getFirstVerificationCode();

                viewModelFirstVerificationCodeJavaLangObjectNull = (viewModelFirstVerificationCode) != (null);
                if (viewModelFirstVerificationCodeJavaLangObjectNull) {




                    // This is the only place the first input's text reaches the view model; the
                    // click handler reads the LiveData, not the view.
                    viewModelFirstVerificationCode.setValue(((String) (firstCode)));
                }
            }
        }
    };
    /**
     * Mirrors the first-code listener but writes the last input's text into lastVerificationCode,
     * with the same two null checks.
     */
    private InverseBindingListener lastCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastVerificationCode.getValue()
            String lastCode = InputTextBindingAdaptersKt.getInputText(rdsVerificationCodeLast);
            // viewModel
            PcLoginWithAppViewModel viewModel = PcLoginWithAppBindingImpl.this.viewModel;
            // viewModel.lastVerificationCode != null
            boolean viewModelLastVerificationCodeJavaLangObjectNull = false;
            // viewModel.lastVerificationCode
            MutableLiveData<String> viewModelLastVerificationCode = null;



            viewModelLastVerificationCodeJavaLangObjectNull = (viewModel) != (null);
            if (viewModelLastVerificationCodeJavaLangObjectNull) {


                viewModelLastVerificationCode = viewModel.getLastVerificationCode();

                viewModelLastVerificationCodeJavaLangObjectNull = (viewModelLastVerificationCode) != (null);
                if (viewModelLastVerificationCodeJavaLangObjectNull) {




                    viewModelLastVerificationCode.setValue(((String) (lastCode)));
                }
            }
        }
    };

    public PcLoginWithAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: 0 is the root ConstraintLayout, 1 and 2 the code
        // inputs, 3 the login button, and 4 and 5 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PcLoginWithAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots watched: 0 loginEnable, 1 firstVerificationCode, 2
        // lastVerificationCode, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dranotra.designsystem.component.appbar.AppBar) bindings[4]
            , (com.dranotra.designsystem.component.boxbutton.Button) bindings[3]
            , (com.dranotra.designsystem.component.input2.Input2Text) bindings[1]
            , (com.dranotra.designsystem.component.input2.Input2Text) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags used to locate these views while mapping; setRootTag then marks root as
        // belonging to this binding.
        this.btnLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rdsVerificationCodeFirst.setTag(null);
        this.rdsVerificationCodeLast.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new kr.co.lantadex.callback.ClickListenerAdapter(this, 1);
        // mCallback1 is created first because the first executeBindings hands it to the button;
        // invalidateAll then sets the full-refresh bit so that pass attaches listeners and reads
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 alone selects every block in executeBindings, because
            // each mask there includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            // The cast throws ClassCastException for a non-PcLoginWithAppViewModel; null is
            // accepted and clears the view model.
            setViewModel((kr.co.lantadex.ui.pc.PcLoginWithAppViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable kr.co.lantadex.ui.pc.PcLoginWithAppViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new view model refreshes all three
            // values. Listeners are not reattached, because 0x8 & 0x10 == 0.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change listeners that id 9 changed, before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onLoginEnableChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onFirstCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLastCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoginEnableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoginEnable, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other id is ignored, as in the
        // two handlers below.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFirstCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstVerificationCode, int fieldId) {
        // Sets 0x2, which only masks 0x1a and 0x1f contain, so a new first code refreshes just the
        // first input and leaves the button alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLastCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastVerificationCode, int fieldId) {
        // Sets 0x4, selecting only the last-code read and the last input's update.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step; a change arriving during the update sets
        // fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelLoginEnableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoginEnable = null;
        java.lang.String viewModelFirstVerificationCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastVerificationCode = null;
        kr.co.lantadex.ui.pc.PcLoginWithAppViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstVerificationCode = null;
        boolean viewModelLoginEnableGetValueJavaLangBooleanFalseViewModelLoginEnableGetValue = false;
        java.lang.String viewModelLastVerificationCodeGet = null;

        // 0x1f covers all five bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines full refresh, view model and loginEnable. For example, flags 0x2 skip
            // this block, so loginEnable is neither re-read nor re-registered.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginEnable
                        viewModelLoginEnable = viewModel.getLoginEnable();
                    }
                    // Runs even when viewModel is null, passing null, so slot 0 stops following a
                    // previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelLoginEnable);


                    // A null LiveData and a null value both become false through safeUnbox, so the
                    // button stays disabled until loginEnable holds true.
                    if (viewModelLoginEnable != null) {
                        // read viewModel.loginEnable.getValue()
                        viewModelLoginEnableGetValue = viewModelLoginEnable.getValue();
                    }


                    // read safeUnbox(viewModel.loginEnable.getValue())
                    viewModelLoginEnableGetValueJavaLangBooleanFalseViewModelLoginEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginEnableGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstVerificationCode
                        viewModelFirstVerificationCode = viewModel.getFirstVerificationCode();
                    }
                    // Re-points slot 1 at the current firstVerificationCode, or clears it when
                    // there is none.
                    updateLiveDataRegistration(1, viewModelFirstVerificationCode);


                    if (viewModelFirstVerificationCode != null) {
                        // read viewModel.firstVerificationCode.getValue()
                        viewModelFirstVerificationCodeGetValue = viewModelFirstVerificationCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastVerificationCode
                        viewModelLastVerificationCode = viewModel.getLastVerificationCode();
                    }
                    // Re-points slot 2 at the current lastVerificationCode, or clears it when
                    // there is none.
                    updateLiveDataRegistration(2, viewModelLastVerificationCode);


                    if (viewModelLastVerificationCode != null) {
                        // read viewModel.lastVerificationCode.getValue()
                        viewModelLastVerificationCodeGet = viewModelLastVerificationCode.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Guarded by the same mask as the read above, so the button never receives the default
            // false from a pass that skipped the read.
            ButtonBindingAdaptersKt.isEnabled(this.btnLogin, viewModelLoginEnableGetValueJavaLangBooleanFalseViewModelLoginEnableGetValue);
        }
        // Only a full refresh attaches the click and text listeners, so they are set once rather
        // than on every value change.
        if ((dirtyFlags & 0x10L) != 0) {

            ButtonBindingAdaptersKt.throttleClickEvent(this.btnLogin, (android.view.View.OnClickListener)mCallback1);
            InputTextBindingAdaptersKt.setInputTextListener(this.rdsVerificationCodeFirst, firstCodeListener);
            InputTextBindingAdaptersKt.setInputTextListener(this.rdsVerificationCodeLast, lastCodeListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null LiveData or value is passed as null; what the input then shows is decided by
            // setInputText.
            InputTextBindingAdaptersKt.setInputText(this.rdsVerificationCodeFirst, viewModelFirstVerificationCodeGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            InputTextBindingAdaptersKt.setInputText(this.rdsVerificationCodeLast, viewModelLastVerificationCodeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        PcLoginWithAppViewModel viewModel = this.viewModel;
        // viewModel.firstVerificationCode.getValue()
        String viewModelFirstVerificationCodeGetValue = null;
        // viewModel.lastVerificationCode
        MutableLiveData<String> viewModelLastVerificationCode = null;
        // viewModel.lastVerificationCode.getValue()
        String viewModelLastVerificationCodeGetValue = null;
        // viewModel.firstVerificationCode
        MutableLiveData<String> viewModelFirstVerificationCode = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.firstVerificationCode != null
        boolean viewModelFirstVerificationCodeJavaLangObjectNull = false;
        // viewModel.lastVerificationCode != null
        boolean viewModelLastVerificationCodeJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback. onLoginClick runs only
        // when the view model and both code LiveData objects are non-null. It uses their current
        // values, which the inverse listeners filled, and either code may still be null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelFirstVerificationCode = viewModel.getFirstVerificationCode();

            viewModelFirstVerificationCodeJavaLangObjectNull = (viewModelFirstVerificationCode) != (null);
            if (viewModelFirstVerificationCodeJavaLangObjectNull) {


                viewModelFirstVerificationCodeGetValue = viewModelFirstVerificationCode.getValue();




                // The last code is only read after the first LiveData proved non-null; a null
                // firstVerificationCode skips the call even when the last code is set.
                viewModelLastVerificationCode = viewModel.getLastVerificationCode();

                viewModelLastVerificationCodeJavaLangObjectNull = (viewModelLastVerificationCode) != (null);
                if (viewModelLastVerificationCodeJavaLangObjectNull) {


                    viewModelLastVerificationCodeGetValue = viewModelLastVerificationCode.getValue();




                    viewModel.onLoginClick(((java.lang.String) (viewModelFirstVerificationCodeGetValue)), ((java.lang.String) (viewModelLastVerificationCodeGetValue)));
                }
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.loginEnable
//   flag 1 (0x2L): viewModel.firstVerificationCode
//   flag 2 (0x4L): viewModel.lastVerificationCode
//   flag 3 (0x8L): viewModel
//   flag 4 (0x10L): invalidate all
//flag mapping end
