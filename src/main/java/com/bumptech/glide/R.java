package com.bumptech.glide;

public final class R {
    public static final class id {
        public static final int glide_custom_view_target_tag;
        public final static int action_container = 2131361852;
        public final static int action_divider = 2131361856;
        public final static int action_image = 2131361862;
        public final static int action_text = 2131361888;
        public final static int actions = 2131361890;
        public final static int async = 2131361918;
        public final static int blocking = 2131361947;
        public final static int bottom = 2131361964;
        public final static int chronometer = 2131362680;
        public final static int end = 2131362775;
        public final static int forever = 2131362857;
        public final static int icon = 2131362892;
        public final static int icon_group = 2131362893;
        public final static int info = 2131363102;
        public final static int italic = 2131363183;
        public final static int left = 2131363203;
        public final static int line1 = 2131363209;
        public final static int line3 = 2131363211;
        public final static int none = 2131363362;
        public final static int normal = 2131363363;
        public final static int notification_background = 2131363364;
        public final static int notification_main_column = 2131363365;
        public final static int notification_main_column_container = 2131363366;
        public final static int right = 2131363556;
        public final static int right_icon = 2131363560;
        public final static int right_side = 2131363562;
        public final static int start = 2131363640;
        public final static int tag_transition_group = 2131363688;
        public final static int tag_unhandled_key_event_manager = 2131363689;
        public final static int tag_unhandled_key_listeners = 2131363690;
        public final static int text = 2131363698;
        public final static int text2 = 2131363699;
        public final static int time = 2131363717;
        public final static int title = 2131363719;
        public final static int top = 2131363755;

        static {
            glide_custom_view_target_tag = 2131362862;
        }
    }
}
