/*
 * Coroutine body that copies a new city list into the dialog's NodeListAdapter, then chooses which
 * sections are expanded from Core.currentNode. When a node is selected, only its section is opened
 * and the list scrolls so the node appears a little below the top. Otherwise both sections open.
 * It reads the owner's adapter and binding, so it must run after the dialog's view has been
 * created.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import free.vpn.unlimited.fast.core.Core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import databinding.NodesBinding;
import model.SectionItem;

public final class NodeListUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NodesDialogFragment owner;
    /**
     * Only the elements are copied into the adapter's allNodes, so later changes to this list are
     * not seen by the adapter.
     */
    public final List cities;

    public NodeListUpdater(NodesDialogFragment owner, List cities, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.cities = cities;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NodeListUpdater(owner, cities, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body synchronously on the calling thread; nothing suspends, so Unit is returned
        // once the list has been updated.
        NodeListUpdater next = (NodeListUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Updates the RecyclerView with the new city list and scrolls to the currently selected node.
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        NodeListAdapter nodeListAdapter = owner.adapter;
        // Throws if the owner's adapter is not set yet, which is the case before onViewCreated.
        if (nodeListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        NodesBinding nodesBinding = owner.binding;
        if (nodesBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        RecyclerView recyclerView = nodesBinding.rvNodes;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.rvNodes");
        List list = cities;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "citys");
        // Clearing before adding replaces the old contents instead of appending to them; an empty
        // list leaves allNodes empty.
        nodeListAdapter.allNodes.clear();
        nodeListAdapter.allNodes.addAll((Collection) list);
        Core core = Core.INSTANCE;
        SectionItem current = Core.currentNode;
        if (current != null) {
            // Expand only the section the current node belongs to.
            boolean isVip = current.getPremium();
            // Example: a premium current node sets vipExpanded to true and normalExpanded to
            // false, so the free section collapses.
            nodeListAdapter.normalExpanded = !isVip;
            nodeListAdapter.vipExpanded = isVip;
            // The rebuild has to come before the search, because the index must refer to rows
            // under the new expansion flags.
            nodeListAdapter.rebuildDisplayList();
            // Scroll to the current node in the adjusted display list.
            List<Object> items = nodeListAdapter.displayItems;
            int idx = -1;
            Iterator it = items.iterator();
            for (int i = 0; it.hasNext(); i++) {
                Object item = it.next();
                // The node is matched by getId rather than by identity, so the same node inside a
                // freshly loaded list is still found.
                if ((item instanceof SectionItem) && ((SectionItem) item).getId() == current.getId()) {
                    idx = i;
                    break;
                }
            }
            // idx stays -1 when the current node is not among the displayed rows, and then no
            // scroll happens.
            if (idx >= 0) {
                // Leave up to two rows visible above the current node.
                if (idx >= 2) {
                    // Worked values: a node at row 5 scrolls to 3, a node at row 1 scrolls to 0,
                    // and one at row 0 stays at 0.
                    idx -= 2;
                } else if (idx >= 1) {
                    idx--;
                }
                recyclerView.scrollToPosition(idx);
            }
        } else {
            // Not connected: show everything expanded.
            nodeListAdapter.normalExpanded = true;
            nodeListAdapter.vipExpanded = true;
            nodeListAdapter.rebuildDisplayList();
        }
        return kotlin.Unit.INSTANCE;
    }
}
