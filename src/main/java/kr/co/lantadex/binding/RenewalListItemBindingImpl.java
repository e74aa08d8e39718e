/*
 * Fills one renewal list row from a Renewal: the company name, person name, position and
 * department, the card and profile images, a live badge and an unviewed nudge. Callers set the
 * renewal through setRenewal or setVariable, which set a dirty bit and request a rebind;
 * executeBindings then reads the dirty bits, walks the renewal's fields with a null check at each
 * step, and pushes the values into the views. The dirty flags are shared by these methods and
 * guarded by synchronizing on this binding, so a new renewal can arrive while a bind is running.
 */
package kr.co.lantadex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

import kr.co.lantadex.R;
import kr.co.lantadex.common.bindingadapter.ImageViewBindingAdaptersKt;

public class RenewalListItemBindingImpl extends RenewalListItemBinding {

    /**
     * Both tables stay null because this layout has no included layouts and no views that are
     * looked up by id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The ConstraintLayout at index 0 of the mapped views, which is the row's top element.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means the renewal changed and bit 0x2 means everything is invalid; the start value
     * -1 sets every bit, so hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1L;

    public RenewalListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 tagged views of the layout into an array indexed by their
        // binding position, which the private constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RenewalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow the layout's tags: 5 is the card image, 7 the nudge, 6 the profile
        // image, 2 the badge, 4 the company, 1 the name and 3 the position and department text,
        // while 0 is the root held in mboundView0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // Each mapped view's tag is cleared once its reference is held, so the tag data used for
        // mapping no longer sits on the views.
        this.imgCard.setTag(null);
        this.imgNudge.setTag(null);
        this.imgProfile.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtBadge.setTag(null);
        this.txtCompany.setTag(null);
        this.txtName.setTag(null);
        this.txtPositionDepartment.setTag(null);
        // The root tag links the root view back to this binding, and invalidateAll then schedules
        // the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough for a full bind because executeBindings runs its work whenever
            // either bit of 0x3 is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero value, including bits left over from an interrupted sequence, counts as
        // pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the renewal variable is recognised; any other id leaves this binding unchanged and
        // returns false, so the caller can tell the variable does not belong here.
        boolean variableSet = true;
        // 8 is the id of the "renewal" variable
        if (8 == variableId) {
            setRenewal((kr.co.lantadex.domain.entity.renewal.Renewal) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRenewal(@Nullable kr.co.lantadex.domain.entity.renewal.Renewal Renewal) {
        // The field is written before the flag is set, so a bind that picks up bit 0x1 also sees
        // the new renewal.
        this.mRenewal = Renewal;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told first, and then a rebind is requested so the
        // views catch up on the next frame.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so that a setRenewal arriving during
        // this bind sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxDataBindingTmpDrawable1 = null;
        Date renewalViewedAt = null;
        boolean renewalViewedAtIsNull = false;
        kr.co.lantadex.data.entity.card.CardImage renewalStackMainCardImage = null;
        java.lang.String renewalStackMainCardDataCompany = null;
        kr.co.lantadex.data.entity.card.CardData renewalStackMainCardData = null;
        java.lang.String renewalStackName = null;
        android.graphics.drawable.Drawable androidxDataBindingTmpDrawable0 = null;
        int imgNudgeViewVISIBLEImgNudgeViewGONE = 0;
        java.lang.String positionAndDepartment = null;
        java.lang.String renewalStackMainCardImageFrontPreview = null;
        java.lang.String renewalStackMainCardImageAvatarPreview = null;
        int txtBadgeViewVISIBLETxtBadgeViewGONE = 0;
        // The renewal is read once into a local, so the whole pass works on one consistent object
        // even if mRenewal is replaced meanwhile.
        kr.co.lantadex.domain.entity.renewal.Renewal renewal = mRenewal;
        boolean renewalStackMainCardImageAvatarEmpty = false;
        boolean renewalStackMainCardImageFrontEmpty = false;
        boolean renewalStackIsLive = false;
        kr.co.lantadex.data.entity.card.Image renewalStackMainCardImageAvatar = null;
        kr.co.lantadex.data.entity.stack.Stack renewalStack = null;
        kr.co.lantadex.data.entity.card.Card renewalStackMainCard = null;
        kr.co.lantadex.data.entity.card.Image renewalStackMainCardImageFront = null;

        // Every value is derived only when the renewal changed or all was invalidated; each level
        // of the path renewal, stack, main card, image and data is checked for null, and an absent
        // level leaves its strings null and its flags false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read renewal.formattedPositionAndDepartment
                positionAndDepartment = kr.co.lantadex.domain.entity.renewal.RenewalKtKt.getFormattedPositionAndDepartment(renewal);

                if (renewal != null) {
                    // read renewal.stack
                    renewalStack = renewal.getStack();
                    // read renewal.viewedAt
                    renewalViewedAt = renewal.getViewedAt();
                }


                if (renewalStack != null) {
                    // read renewal.stack.name
                    renewalStackName = renewalStack.getName();
                    // read renewal.stack.mainCard
                    renewalStackMainCard = renewalStack.getMainCard();
                    // read renewal.stack.isLive
                    renewalStackIsLive = renewalStack.isLive();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(renewalStackIsLive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    // A missing renewal also leaves viewedAt null, so with renewal null this is
                    // true and the nudge below becomes visible.
                    renewalViewedAtIsNull = renewalViewedAt == null;
                    if((dirtyFlags & 0x3L) != 0) {
                        if(renewalViewedAtIsNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                if (renewalStackMainCard != null) {
                    // read renewal.stack.mainCard.image
                    renewalStackMainCardImage = renewalStackMainCard.getImage();
                    // read renewal.stack.mainCard.data
                    renewalStackMainCardData = renewalStackMainCard.getData();
                }

                            // For example, a stack whose isLive returns true makes the badge
                            // VISIBLE, while a null renewal or stack leaves isLive false and the
                            // badge GONE.
                            txtBadgeViewVISIBLETxtBadgeViewGONE = ((renewalStackIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // the nudge is shown while the renewal has not been viewed yet
                            imgNudgeViewVISIBLEImgNudgeViewGONE = ((renewalViewedAtIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                if (renewalStackMainCardImage != null) {
                    // read renewal.stack.mainCard.image.avatar
                    renewalStackMainCardImageAvatar = renewalStackMainCardImage.getAvatar();
                    // read renewal.stack.mainCard.image.front
                    renewalStackMainCardImageFront = renewalStackMainCardImage.getFront();
                }


                if (renewalStackMainCardData != null) {
                    // read renewal.stack.mainCard.data.company
                    renewalStackMainCardDataCompany = renewalStackMainCardData.getCompany();
                }


                if (renewalStackMainCardImageAvatar != null) {
                    // read renewal.stack.mainCard.image.avatar.preview
                    renewalStackMainCardImageAvatarPreview = renewalStackMainCardImageAvatar.getPreview();
                    // read renewal.stack.mainCard.image.avatar.empty
                    renewalStackMainCardImageAvatarEmpty = renewalStackMainCardImageAvatar.getEmpty();
                }
                if (renewalStackMainCardImageFront != null) {
                    // read renewal.stack.mainCard.image.front.empty
                    renewalStackMainCardImageFrontEmpty = renewalStackMainCardImageFront.getEmpty();
                    // read renewal.stack.mainCard.image.front.preview
                    renewalStackMainCardImageFrontPreview = renewalStackMainCardImageFront.getPreview();
                }
        }

        // Views are written only in the same dirty case as the reads above, so a pass with no
        // relevant bits set leaves the row as it was.
        if ((dirtyFlags & 0x3L) != 0) {

                    // The empty-card drawable is loaded from the card view's own context and
                    // passed in with the preview URL and the empty flag; the final argument is
                    // false here and true for the profile image.
                    androidxDataBindingTmpDrawable1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgCard.getContext(), R.drawable.img_card_empty);
                    ImageViewBindingAdaptersKt.setCircleImageUrl(this.imgCard, renewalStackMainCardImageFrontPreview, androidxDataBindingTmpDrawable1, renewalStackMainCardImageFrontEmpty, false);
            this.imgNudge.setVisibility(imgNudgeViewVISIBLEImgNudgeViewGONE);

                    androidxDataBindingTmpDrawable0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgProfile.getContext(), R.drawable.image_profile);
                    // The profile image gets the default profile drawable and the avatar's preview
                    // and empty flag, both of which stay null and false when any step of the path
                    // is missing.
                    ImageViewBindingAdaptersKt.setCircleImageUrl(this.imgProfile, renewalStackMainCardImageAvatarPreview, androidxDataBindingTmpDrawable0, renewalStackMainCardImageAvatarEmpty, true);
            this.txtBadge.setVisibility(txtBadgeViewVISIBLETxtBadgeViewGONE);
            // A null company, name or position text passes through to the adapter, which sets the
            // view's text from that value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCompany, renewalStackMainCardDataCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, renewalStackName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPositionDepartment, positionAndDepartment);
        }
    }
}
