package kr.co.lantadex;

/**
 * Bindable property ids of the app's data-binding layouts; the same numbers as
 * DataBinderMapperImpl.InnerBrLookup and the setVariable switches in the *BindingImpl classes.
 */
public class BR {
    public static final int _all = 0;
    public static final int argument = 1;
    public static final int bottomSheet = 2;
    public static final int callback = 3;
    public static final int config = 4;
    public static final int item = 5;
    public static final int listener = 6;
    public static final int model = 7;
    public static final int renewal = 8;
    public static final int viewModel = 9;
}
