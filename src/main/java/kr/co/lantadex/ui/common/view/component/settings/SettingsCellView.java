/*
 * A settings row showing a label and an optional count badge. The constructor reads the label from
 * index 1 and its colour from index 2 of the SettingsCellView attributes, falling back to
 * contents100, then inflates and binds the layout and applies both. setText swaps the label later,
 * and setBadge formats a count into the badge and shows it.
 */
package kr.co.lantadex.ui.common.view.component.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;

public class SettingsCellView extends RelativeLayout {

    private String text;
    private int textColor;

    @BindView(R.id.txt_settings)
    TextView txtSettings;

    @BindView(R.id.txt_badge)
    TextView txtBadge;

    public SettingsCellView(Context context) {
        this(context, null);
    }

    public SettingsCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsCellView, defStyleAttr, 0);
        text = typedArray.getString(1);
        // When attrs is null no attribute is set, so the label is empty and the fallback colour is
        // used.
        textColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.contents100));
        typedArray.recycle();
        ButterKnife.bind(this, inflate(context, R.layout.view_settings_cell, this));
        applyAttributes();
    }

    private void applyAttributes() {
        txtSettings.setText(text);
        txtSettings.setTextColor(textColor);
    }

    public void setText(String text) {
        this.text = text;
        txtSettings.setText(text);
    }

    public void setBadge(int count) {
        String countText = String.format(getContext().getString(R.string.settings_number), count);
        txtBadge.setText(countText);
        // Nothing in this class hides the badge again once it has been shown.
        txtBadge.setVisibility(VISIBLE);
    }

}
