package kr.co.lantadex;

/**
 * Styleable arrays that the app's custom views read by index. Each alias points at the R array
 * declared in res/values/attrs.xml, whose attribute names keep aapt's order equal to the index
 * the views read.
 */
public final class AttrIds {

    private AttrIds() {
    }

    public static final class Styleables {

        private Styleables() {
        }

        /** 0 guide text, 1 text, 2 text colour (also read by SettingsHeaderView and SettingsCellGuideView). */
        public static final int[] SettingsCellView = R.styleable.SettingsCellView;
        /** 0 button colour, 1 text, 2 disabled colour, 3 text colour. */
        public static final int[] BottomConfirmButton = R.styleable.BottomConfirmButton;
        /** 0 enabled colour, 1 text, 2 disabled colour, 3 text colour, 4 text size in sp. */
        public static final int[] CommunityBottomConfirmButton = R.styleable.CommunityBottomConfirmButton;
        /** 0 hint, 1 label, 2 max length, 3 max lines, 4 min height, 5 necessary. */
        public static final int[] ProfileInputView = R.styleable.ProfileInputView;
        /** 0 hint, 1 max length. */
        public static final int[] FullInputView = R.styleable.FullInputView;
        /** 0 error, 1 error-filled, 2 filled, 3 normal background; 4 helper, 5 hint. */
        public static final int[] TextFieldLayout = R.styleable.TextFieldLayout;
        /** 0 max height. */
        public static final int[] MaxHeightLayout = R.styleable.MaxHeightLayout;
        /** 0 show edit button. */
        public static final int[] ProfileDescriptionPreview = R.styleable.ProfileDescriptionPreview;
        /** 0 check count format. */
        public static final int[] BaseSelectToolbar = R.styleable.BaseSelectToolbar;
        /** 0 title. */
        public static final int[] ExpertProfileCellLayout = R.styleable.ExpertProfileCellLayout;
        /** 0 title. */
        public static final int[] ExpertProfileAppendedInfoView = R.styleable.ExpertProfileAppendedInfoView;
        /** Read through the R.styleable.ExpertProfileProgressView_* indices. */
        public static final int[] ExpertProfileProgressView = R.styleable.ExpertProfileProgressView;
    }
}
