/*
 * Declares the view references and the two bindable variables of the requested member list layout,
 * and leaves the setters to a concrete binding that also reacts to their changes. The static
 * inflate and bind factories all resolve to R.layout.fragment_networking_requested_member_list
 * through ViewDataBinding. The overloads without a component argument fill in DataBindingUtil's
 * default component. Callers read views from the public fields and supply the view model and
 * listener through the abstract setters.
 */
package kr.co.lantadex.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dranotra.designsystem.component.boxbutton.Button;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListFragment;
import kr.co.lantadex.ui.networking.requested.NetworkingRequestedMemberListViewModel;

/**
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * life of a binding.
 */
public abstract class NetworkingRequestedMemberListBinding extends ViewDataBinding {
    public final View border;
    public final ConstraintLayout boxAcceptAll;
    public final ConstraintLayout boxEmpty;
    public final Group boxList;
    public final Button btnAcceptAll;
    public final ImageView imgEmpty;
    public final RecyclerView list;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refresh;
    public final TextView txtCount;
    public final TextView txtEmptyMessage;
    public final TextView txtEmptyTitle;
    /**
     * Written by the subclass setters and read back through the getters below. The subclass also
     * reads them while binding and when a click or refresh fires.
     */
    @Bindable
    protected NetworkingRequestedMemberListViewModel viewModel;
    @Bindable
    protected NetworkingRequestedMemberListFragment.AcceptAllDialogListener listener;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; the requested list
     * passes 4. The views arrive already located by the subclass from its bindings array.
     */
    protected NetworkingRequestedMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View border, ConstraintLayout boxAcceptAll, ConstraintLayout boxEmpty, Group boxList
        , Button btnAcceptAll, ImageView imgEmpty, RecyclerView list, ProgressBar progressBar
        , SwipeRefreshLayout refresh, TextView txtCount, TextView txtEmptyMessage, TextView txtEmptyTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.boxAcceptAll = boxAcceptAll;
        this.boxEmpty = boxEmpty;
        this.boxList = boxList;
        this.btnAcceptAll = btnAcceptAll;
        this.imgEmpty = imgEmpty;
        this.list = list;
        this.progressBar = progressBar;
        this.refresh = refresh;
        this.txtCount = txtCount;
        this.txtEmptyMessage = txtEmptyMessage;
        this.txtEmptyTitle = txtEmptyTitle;
    }

    /**
     * The subclass stores the value and flags it so the next binding pass reflects it.
     */
    public abstract void setViewModel( @Nullable NetworkingRequestedMemberListViewModel ViewModel);

    @Nullable
    public NetworkingRequestedMemberListViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setListener( @Nullable NetworkingRequestedMemberListFragment.AcceptAllDialogListener Listener);

    @Nullable
    public NetworkingRequestedMemberListFragment.AcceptAllDialogListener getListener() {
        return listener;
    }

    /**
     * Uses the default component. root and attachToRoot keep their usual LayoutInflater meaning.
     */
    @NonNull
    public static NetworkingRequestedMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the library's result to this type; the fixed layout id decides which binding the
     * library builds.
     */
    @NonNull
    @Deprecated
    public static NetworkingRequestedMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((NetworkingRequestedMemberListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_networking_requested_member_list, root, attachToRoot, component));
    }
    /**
     * Passes a null root and false, so the view is inflated with no parent and left unattached.
     */
    @NonNull
    public static NetworkingRequestedMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NetworkingRequestedMemberListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((NetworkingRequestedMemberListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_networking_requested_member_list, null, false, component));
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static NetworkingRequestedMemberListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NetworkingRequestedMemberListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The fixed layout id tells the library which binding to build for the given view.
        return ((NetworkingRequestedMemberListBinding)bind(component, view, R.layout.fragment_networking_requested_member_list));
    }
}
