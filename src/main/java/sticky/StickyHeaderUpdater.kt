package sticky

import androidx.recyclerview.widget.RecyclerView
import app.tasks.ActionRunnable
import free.vpn.unlimited.fast.widgets.StickyHeaderRecyclerViewWrapper

/** On each refresh of the wrapper, posts the sticky-header layout (ActionRunnable) to the list. */
class StickyHeaderUpdater(
    val recyclerView: RecyclerView,
    val kind: Int,
    val wrapper: StickyHeaderRecyclerViewWrapper,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        recyclerView.post(ActionRunnable(wrapper, 8, recyclerView))
    }
}
