/*
 * Implements the career-service-sharing binding by tracking dirty bits and applying them in
 * executeBindings. Setting config or invalidating everything rebinds the title, image and both
 * labels; the default string resources are used wherever a config text is null. The click
 * listeners are attached only on a full invalidation. Clicks come back through
 * _internalCallbackOnClick, which routes by source id to the current bottomSheet. The dirty flags
 * are read and written under a lock on this object, so a setter called during binding is kept for
 * the next pass.
 */
package kr.co.lantadex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;
import kr.co.lantadex.common.bindingadapter.ImageViewBindingAdaptersKt;
import kr.co.lantadex.common.bindingadapter.designsystem.ButtonBindingAdaptersKt;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup;
import kr.co.lantadex.callback.ClickListenerAdapter;
import kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet;

public class BottomSheetCareerServiceSharingBindingImpl extends BottomSheetCareerServiceSharingBinding implements ClickListenerAdapter.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks bottomSheet, 0x2 marks config and 0x4 marks invalidate-all; bits 0x8 to 0x100
     * are set only on the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mConfirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener mLaterClickListener;

    public BottomSheetCareerServiceSharingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the views array; the constructor casts below show slot 0 is the root,
        // 1 the title, 2 the image, 3 the confirm button and 4 the later text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetCareerServiceSharingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag each view carried for lookup during mapBindings, so the tags can no
        // longer be mistaken for binding markers.
        this.imgScoutOfferShare.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.rdsConfirm.setTag(null);
        this.txtLater.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmClickListener = new ClickListenerAdapter(this, 1);
        mLaterClickListener = new ClickListenerAdapter(this, 2);
        // Sets bit 0x4 so the first executeBindings fills every text and also attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value with 0x4;
                // because 0x4 lies inside the 0x6 mask, the texts are still rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone bottomSheet change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 2 and 4 are the bindable ids for bottomSheet and config; any other id returns
        // false so the caller knows this binding does not own that variable.
        boolean variableSet = true;
        // 2: bottomSheet, 4: config
        if (2 == variableId) {
            setBottomSheet((kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet) variable);
        }
        else if (4 == variableId) {
            setConfig((kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomSheet(@Nullable kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 and 0x4 masks, so a new sheet triggers no view updates;
            // the click callbacks read the field at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerServiceSharingPopup config) {
        this.config = config;
        synchronized(this) {
            // Bit 0x2 lies within the 0x6 mask, so the next pass re-reads every config text and
            // the image URL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a setter that runs during this pass sets
        // fresh bits and causes a further rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CareerServiceSharingBottomSheet bottomSheet = this.bottomSheet;
        RemoteConfigCareerServiceSharingPopup config = this.config;
        String configTitle = null;
        String configImageUrl = null;
        String configConfirmButtonText = null;
        String configLaterButtonText = null;
        boolean configTitleNull = false;
        boolean configConfirmButtonTextNull = false;
        boolean configLaterButtonTextNull = false;
        String titleText = null;
        String confirmButtonText = null;
        String laterButtonText = null;

        // The mask 0x6 is true for a config change (0x2) or a full invalidation (0x4); for example
        // a lone setBottomSheet gives 0x1 & 0x6 == 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
            // When config is null all four strings stay null, so every text takes its default and
            // the image gets a null URL.
            if (config != null) {
                configTitle = config.getTitle();
                configImageUrl = config.getImageUrl();
                configConfirmButtonText = config.getConfirmButtonText();
                configLaterButtonText = config.getLaterButtonText();
            }
            configTitleNull = configTitle == null;
            configConfirmButtonTextNull = configConfirmButtonText == null;
            configLaterButtonTextNull = configLaterButtonText == null;
            // remember which texts fall back to the default strings
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= configTitleNull ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= configConfirmButtonTextNull ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= configLaterButtonTextNull ? 0x100L : 0x80L;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only null triggers the fallback; a non-null config text is shown as it stands, and
            // each default is read from the resources of the view it goes to.
            titleText = configTitleNull ? this.txtTitle.getResources().getString(R.string.career_service_sharing_bottom_sheet_title) : configTitle;
            confirmButtonText = configConfirmButtonTextNull ? this.rdsConfirm.getResources().getString(R.string.career_service_sharing_bottom_sheet_confirm_button) : configConfirmButtonText;
            laterButtonText = configLaterButtonTextNull ? this.txtLater.getResources().getString(R.string.career_service_sharing_bottom_sheet_later_button) : configLaterButtonText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The drawable is passed with a null config URL as well, so a placeholder image still
            // has a source.
            ImageViewBindingAdaptersKt.setCircleImageUrl(this.imgScoutOfferShare, configImageUrl, AppCompatResources.getDrawable(this.imgScoutOfferShare.getContext(), R.drawable.image_scout_offer_share), false, false);
            // The label goes through the project adapter for the button component rather than the
            // plain TextView adapter.
            ButtonBindingAdaptersKt.setLabel(this.rdsConfirm, confirmButtonText, (Integer) null);
            TextViewBindingAdapter.setText(this.txtLater, laterButtonText);
            TextViewBindingAdapter.setText(this.txtTitle, titleText);
        }
        // The listeners are final and never change, so they are set only on a full invalidation,
        // which includes the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rdsConfirm.setOnClickListener(mConfirmClickListener);
            this.txtLater.setOnClickListener(mLaterClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The source ids are the ones given to the two ClickListenerAdapter instances in the
        // constructor.
        switch (sourceId) {
        case 1: {
        kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet bottomSheet = this.bottomSheet;
        // bottomSheet != null
        boolean bottomSheetNotNull = (bottomSheet) != (null);
        // A click that arrives before setBottomSheet, or after it was set to null, does nothing.
        if (bottomSheetNotNull) {
            bottomSheet.onClickConfirm();
        }
        break;
        }
        case 2: {
        kr.co.lantadex.ui.myprofile.expert.career.CareerServiceSharingBottomSheet bottomSheet = this.bottomSheet;
        // bottomSheet != null
        boolean bottomSheetNotNull = (bottomSheet) != (null);
        if (bottomSheetNotNull) {
            bottomSheet.onClickLater();
        }
        break;
        }
        }
    }
}
