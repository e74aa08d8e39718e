package kr.co.lantadex.util;

import android.content.Context;

/**
 * The app's alert dialogs and toasts under one name. AppDialog.create and AppDialog.DialogFactory
 * are the overloads of util.decoration.DialogFactory, Builder and DialogBuilder are its builder, and
 * Toasts are util.decoration.Toasts.
 */
public class AppDialog extends kr.co.lantadex.util.decoration.DialogFactory {

    public static class DialogFactory extends kr.co.lantadex.util.decoration.DialogFactory {
    }

    public static class Toasts extends kr.co.lantadex.util.decoration.Toasts {
    }

    public static class DialogBuilder extends kr.co.lantadex.util.decoration.DialogBuilder {
        public DialogBuilder(Context context) {
            super(context);
        }
    }

    public static class Builder extends DialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
