/*
 * Wraps the inflated view_card_data_forward layout, a LinearLayout root holding four TextViews, in
 * an object whose public final fields point at those views. Both inflate overloads end in bind,
 * which looks each view up by id in alphabetical order of id name. It either builds the binding or
 * throws a NullPointerException naming the first id not found, so any binding it returns has every
 * field set.
 */
package kr.co.lantadex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import kr.co.lantadex.R;

public final class CardDataForwardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtForwardEtc;

    @NonNull
    public final TextView txtForwardKakao;

    @NonNull
    public final TextView txtForwardSms;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances come only from bind. The four TextView parameters are positional, so
     * swapping two at the call would still compile but wire the wrong views.
     */
    private CardDataForwardBinding(@NonNull LinearLayout rootView, @NonNull TextView txtForwardEtc,
            @NonNull TextView txtForwardKakao, @NonNull TextView txtForwardSms,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.txtForwardEtc = txtForwardEtc;
        this.txtForwardKakao = txtForwardKakao;
        this.txtForwardSms = txtForwardSms;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardDataForwardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDataForwardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because inflate with true would return the parent instead of
        // the new root. A given parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.view_card_data_forward, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDataForwardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error can name the first missing view.
        int id;
        missingId: {
            id = R.id.txt_forward_etc;
            TextView txtForwardEtc = (TextView) rootView.findViewById(id);
            if (txtForwardEtc == null) {
                break missingId;
            }

            id = R.id.txt_forward_kakao;
            TextView txtForwardKakao = (TextView) rootView.findViewById(id);
            if (txtForwardKakao == null) {
                break missingId;
            }

            id = R.id.txt_forward_sms;
            TextView txtForwardSms = (TextView) rootView.findViewById(id);
            if (txtForwardSms == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root cast runs only after all four children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new CardDataForwardBinding((LinearLayout) rootView, txtForwardEtc,
                    txtForwardKakao, txtForwardSms, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
