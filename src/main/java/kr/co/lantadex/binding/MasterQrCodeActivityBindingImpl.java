/*
 * Supplies the concrete QR screen binding: it pulls the views out of the inflated tree into fixed
 * slots, watches three LiveData values from the view model (QR bitmap, validity date, loading
 * flag), and turns the refresh and save button clicks into calls on the callback. Each change,
 * whether a setter call, a LiveData update or a full invalidation, ORs a bit into mDirtyFlags
 * under the object's lock and requests a rebind. executeBindings later takes all pending bits in
 * one snapshot and updates only the views those bits reach. The flag mapping comment at the end of
 * the class lists what each bit means.
 */
package kr.co.lantadex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kr.co.lantadex.R;
import kr.co.lantadex.common.bindingadapter.ImageViewBindingAdaptersKt;
import kr.co.lantadex.callback.ClickListenerAdapter;

public class MasterQrCodeActivityBindingImpl extends MasterQrCodeActivityBinding implements ClickListenerAdapter.ClickCallback {

    /**
     * No included layouts, so no include slots are reserved.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to their slots (6 to 11) in the
        // bindings array; slots 0 to 5 hold the root and the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.box_qr_code, 7);
        sViewsWithIds.put(R.id.txt_refresh, 8);
        sViewsWithIds.put(R.id.txt_save, 9);
        sViewsWithIds.put(R.id.border, 10);
        sViewsWithIds.put(R.id.txt_description, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Both listeners are created once in the constructor and attached only on a full invalidation;
     * each carries a source id that _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public MasterQrCodeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 12-slot array, matching the highest slot index
        // used, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MasterQrCodeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching local field
        // ids 0 to 2 used in onFieldChange.
        super(bindingComponent, root, 3
            , (com.dranotra.designsystem.component.appbar.AppBar) bindings[6]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the marker tags that data binding uses to locate bound views, returning the tags
        // to normal use.
        this.btnRefresh.setTag(null);
        this.btnSave.setTag(null);
        this.imgQrCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.txtValidQrCodeDate.setTag(null);
        setRootTag(root);
        // Source id 1 goes to the refresh button and 2 to the save button, so the ids must stay in
        // line with the cases in _internalCallbackOnClick.
        mCallback3 = new ClickListenerAdapter(this, 1);
        mCallback4 = new ClickListenerAdapter(this, 2);
        // Sets the full-invalidation bit so that the first pass attaches the listeners and reads
        // every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x20 alone already passes every mask in
                // executeBindings (0x37, 0x31, 0x32, 0x34 and 0x20), so a full rebind needs no
                // other bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 3 and 9 are recognised, the same ids the setters pass to notifyPropertyChanged;
        // any other id returns false and leaves the binding unchanged, and a variable of the wrong
        // type throws ClassCastException.
        if (3 == variableId) {
            setCallback((kr.co.lantadex.ui.master.MasterQrCodeActivity.QrCodeCallback) variable);
        }
        else if (9 == variableId) {
            setViewModel((kr.co.lantadex.ui.master.MasterQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable kr.co.lantadex.ui.master.MasterQrCodeActivity.QrCodeCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x8 is not part of the 0x37 mask, so setting the callback alone updates no view; the
            // click handler reads mCallback when the click happens, which is enough for a new
            // callback to take effect.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable kr.co.lantadex.ui.master.MasterQrCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 matches all three LiveData masks, so a new view model makes the next pass
            // re-read and re-register the QR image, date and loading LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the indices passed to updateLiveDataRegistration in executeBindings:
        // 0 image, 1 date, 2 loading; returning true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeQrCodeImage((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeValidQrCodeDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQrCodeImage(androidx.lifecycle.LiveData<android.graphics.Bitmap> QrCodeImage, int fieldId) {
        // Only a change reported with field id 0 sets the flag; any other id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidQrCodeDate(androidx.lifecycle.LiveData<java.lang.String> ValidQrCodeDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change made while
            // views are updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        android.graphics.Bitmap viewModelQrCodeImageGetValue = null;
        java.lang.String viewModelValidQrCodeDateGetValue = null;
        kr.co.lantadex.ui.master.MasterQrCodeActivity.QrCodeCallback callback = mCallback;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        kr.co.lantadex.ui.master.MasterQrCodeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelValidQrCodeDate = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelQrCodeImage = null;

        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is image (0x1), view model (0x10) or invalidate-all (0x20); a null view model
            // leaves the LiveData null, which clears slot 0's observer and later sets a null
            // bitmap.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.qrCodeImage
                        viewModelQrCodeImage = viewModel.getQrCodeImage();
                    }
                    // Registering at slot 0 also drops any observer on a LiveData this slot
                    // watched before, so replacing the view model stops updates from the old one.
                    updateLiveDataRegistration(0, viewModelQrCodeImage);


                    if (viewModelQrCodeImage != null) {
                        // read viewModel.qrCodeImage.getValue()
                        viewModelQrCodeImageGetValue = viewModelQrCodeImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.validQrCodeDate
                        viewModelValidQrCodeDate = viewModel.getValidQrCodeDate();
                    }
                    updateLiveDataRegistration(1, viewModelValidQrCodeDate);


                    if (viewModelValidQrCodeDate != null) {
                        // read viewModel.validQrCodeDate.getValue()
                        viewModelValidQrCodeDateGetValue = viewModelValidQrCodeDate.getValue();
                    }
            }
            // 0x34 covers the loading LiveData (0x4) together with the view model and
            // invalidate-all bits.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read safeUnbox(viewModel.isLoading.getValue())
                    boolean viewModelIsLoadingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsLoadingSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = (viewModelIsLoadingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only under 0x20; they never need rebinding because the
            // callback is looked up at click time.
            this.btnRefresh.setOnClickListener(mCallback3);
            this.btnSave.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Each view is updated only under the same mask used to read its value, so the local
            // value here is never the unread default unless the source was null.
            ImageViewBindingAdaptersKt.setBitmap(this.imgQrCode, viewModelQrCodeImageGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // mboundView3 is the progress bar at slot 3, which has no public field in the base
            // class.
            this.mboundView3.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null date string leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtValidQrCodeDate, viewModelValidQrCodeDateGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the ClickListenerAdapter was built with: 1 for refresh, 2 for save.
        switch(sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                kr.co.lantadex.ui.master.MasterQrCodeActivity.QrCodeCallback callback = mCallback;


                callbackJavaLangObjectNull = (callback) != (null);
                // A null callback makes the click a no-op instead of throwing.
                if (callbackJavaLangObjectNull) {


                    callback.showRefreshConfirmDialog();
                }
                break;
            }
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                kr.co.lantadex.ui.master.MasterQrCodeActivity.QrCodeCallback callback = mCallback;


                callbackJavaLangObjectNull = (callback) != (null);
                // As with refresh, the save button does nothing until a callback is set.
                if (callbackJavaLangObjectNull) {


                    callback.save();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): qrCodeImage
        flag 1 (0x2L): validQrCodeDate
        flag 2 (0x4L): loading
        flag 3 (0x8L): callback
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll, binds the click listeners
        flag 6 (0x40L): safeUnbox(viewModel.isLoading.getValue()) is false
        flag 7 (0x80L): safeUnbox(viewModel.isLoading.getValue()) is true
    flag mapping end*/
}
