/*
 * Dialog that lists nodes by section under sticky headers. onCreateView inflates the layout and
 * sets binding. onViewCreated then sizes the window, creates the adapter, wires the list, the
 * spacing, the close button and the sticky-header wrapper, launches CityListLoader on the IO
 * dispatcher and observes Core.nodeLiveData. A loaded list is applied through showCities, which
 * runs a NodeListUpdater immediately. Any use of binding or adapter before its callback has run
 * throws UninitializedPropertyAccessException.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.NodeSelectCallback;
import databinding.NodesBinding;
import free.vpn.unlimited.fast.R;
import free.vpn.unlimited.fast.core.Core;
import free.vpn.unlimited.fast.widgets.StickyHeaderRecyclerViewWrapper;
import sticky.StickyHeaderUpdater;

import java.util.ArrayList;

public final class NodesDialogFragment extends DialogFragment implements CityListHost {
    public static final int INITIAL_VALUE;
    /**
     * Set in onCreateView; until then every access path in this class throws, naming "mBinding".
     */
    public NodesBinding binding;
    /**
     * Created anew in onViewCreated, and NodeListUpdater reads it from here.
     */
    public NodeListAdapter adapter;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        // When there is no dialog or window, sizing is skipped and the rest of the setup still
        // runs.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                // The height is a fraction of the screen height, truncated to an int; for example,
                // a 2000-pixel-tall display gives 1700.
                layoutParams.height = (int) (requireContext().getResources().getDisplayMetrics().heightPixels * 0.85f);
                window.setAttributes(layoutParams);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // A new adapter is made every time the view is created, replacing any earlier one.
        adapter = new NodeListAdapter();
        NodesBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // requireContext throws IllegalStateException when the fragment is not attached; this bare
        // call only performs that check.
        requireContext();
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        binding.rvNodes.setLayoutManager(manager);
        NodesBinding binding2 = this.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        NodeListAdapter nodeListAdapter = this.adapter;
        if (nodeListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        binding2.rvNodes.setAdapter(nodeListAdapter);
        // Converts 15 of the given unit to pixels with the current display metrics and truncates
        // to an int; the same value sets the item gaps and the header side padding.
        int spacing = (int) TypedValue.applyDimension(1, 15.0f, requireContext().getResources().getDisplayMetrics());
        NodesBinding binding3 = this.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // Mode 0 adds this gap to the left, right and bottom of every item.
        SpacingDecoration decoration = new SpacingDecoration(spacing, 0);
        binding3.rvNodes.addItemDecoration(decoration);

        NodesBinding binding4 = this.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // The drop-down button only dismisses the dialog.
        final View.OnClickListener dropDownListener = v -> dismiss();
        binding4.btnDropDown.setOnClickListener(dropDownListener);
        // Launched in the fragment's lifecycleScope on the IO dispatcher, so the loader is
        // cancelled when the fragment is destroyed; it receives this fragment as its host.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CityListLoader(this, null));

        NodesBinding binding5 = this.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView rvNodes = binding5.rvNodes;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rvNodes, "mBinding.rvNodes");
        NodeListAdapter nodeListAdapter1 = this.adapter;
        if (nodeListAdapter1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Header padding uses the same side gap as the items' decoration and has no top or bottom
        // padding.
        Rect rect = new Rect(spacing, 0, spacing, 0);
        StickyHeaderRecyclerViewWrapper stickyHeaderRecyclerViewWrapper = binding5.flContentWrapper;
        stickyHeaderRecyclerViewWrapper.getClass();
        stickyHeaderRecyclerViewWrapper.recyclerView = rvNodes;
        stickyHeaderRecyclerViewWrapper.headerPadding = rect;
        RecyclerView.OnScrollListener headerListener = stickyHeaderRecyclerViewWrapper.headerListener;
        // Removing before adding keeps exactly one copy of the listener if this setup runs again
        // on the same RecyclerView.
        rvNodes.removeOnScrollListener(headerListener);
        rvNodes.addOnScrollListener(headerListener);
        rvNodes.setAdapter(nodeListAdapter1);
        RecyclerView.Adapter adapter2 = rvNodes.getAdapter();
        kotlin.jvm.internal.Intrinsics.checkNotNull(adapter2);
        RecyclerView.AdapterDataObserver dataObserver = stickyHeaderRecyclerViewWrapper.dataObserver;
        // Registers the wrapper's observer on the adapter that is now set, so the wrapper hears
        // about data changes.
        adapter2.registerAdapterDataObserver(dataObserver);
        StickyHeaderUpdater updater = new StickyHeaderUpdater(rvNodes, 1, stickyHeaderRecyclerViewWrapper);
        final CallbackObserver observer = new CallbackObserver(3, updater);
        androidx.lifecycle.MutableLiveData liveData = stickyHeaderRecyclerViewWrapper.refreshTrigger;
        // The observation is tied to the view's lifecycle and ends when the view is destroyed; the
        // value set next reaches the observer once that lifecycle becomes active, which triggers a
        // first header update.
        liveData.observe(getViewLifecycleOwner(), observer);
        liveData.setValue(kotlin.Unit.INSTANCE);

        final androidx.lifecycle.MutableLiveData liveData2 = Core.nodeLiveData;
        final NodeSelectCallback nodeSelectCallback = new NodeSelectCallback(3, this);
        // Unlike the header trigger, this observation is tied to the fragment rather than its
        // view, and each node change goes to NodeSelectCallback mode 3.
        liveData2.observe(this, new CallbackObserver(1, nodeSelectCallback));
    }

    @Override
    public final void showCities(java.util.List list) {
        // Runs the update at once on the caller's thread, with null scope and continuation; the
        // body touches the RecyclerView, so it must be called from the main thread.
        new NodeListUpdater(this, list, null).invoke(null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's own inflater, which it caches; the parameter is never used for inflating.
        LayoutInflater layoutInflater = getLayoutInflater();
        // With attachToRoot set to false, the container only supplies layout parameters, and the
        // view is returned unattached.
        View inflate = layoutInflater.inflate(R.layout.fragment_nodes, container, false);
        // i records the id being looked up, so the exception below names the first view that is
        // missing.
        int i = R.id.btn_drop_down;
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.btn_drop_down);
        if (appCompatImageView != null) {
            i = R.id.fl_content_wrapper;
            StickyHeaderRecyclerViewWrapper stickyHeaderRecyclerViewWrapper = (StickyHeaderRecyclerViewWrapper) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.fl_content_wrapper);
            if (stickyHeaderRecyclerViewWrapper != null) {
                i = R.id.rv_nodes;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.rv_nodes);
                if (recyclerView != null) {
                    i = R.id.tv_title;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.tv_title);
                    if (appCompatTextView != null) {
                        LinearLayoutCompat linearLayoutCompat;
                        // The title view is checked for presence but is not passed into the
                        // binding.
                        binding = new NodesBinding(linearLayoutCompat = (LinearLayoutCompat) inflate, appCompatImageView, stickyHeaderRecyclerViewWrapper, recyclerView);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "mBinding.root");
                        return linearLayoutCompat;
                    }
                }
            }
        }
        // Example: if rv_nodes is absent, the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
