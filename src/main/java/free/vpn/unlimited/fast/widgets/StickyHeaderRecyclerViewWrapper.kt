package free.vpn.unlimited.fast.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import sticky.HeaderContainer

/**
 * Wraps a list with sections and keeps the header of the section at its top above it: a header container in a
 * scroll view over the list's top edge. Scrolling and data changes set refreshTrigger, whose observer lays the
 * header out again (ActionRunnable).
 */
class StickyHeaderRecyclerViewWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    val headerViews = LinkedHashMap<Int, RecyclerView.ViewHolder>()

    @JvmField
    var headerContainerView: HeaderContainer? = null

    @JvmField
    var scrollView: NestedScrollView? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    /** The insets of the list's rows, which the header gets too. */
    @JvmField
    var headerPadding: Rect? = null

    @JvmField
    val refreshTrigger = MutableLiveData<Unit>()

    @JvmField
    val headerListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            refreshTrigger.value = Unit
        }
    }

    /** After a data change the rows are laid out anew: the header follows once they are. */
    @JvmField
    val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            val observer = recyclerView?.viewTreeObserver ?: return
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    refreshTrigger.value = Unit
                }
            })
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val container = HeaderContainer(context)
        val scroll = NestedScrollView(context)
        scroll.isVerticalScrollBarEnabled = false
        scroll.addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, 0))
        headerContainerView = container
        scrollView = scroll
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        headerPadding?.let { scrollView?.setPadding(it.left, it.top, it.right, it.bottom) }
    }

    /** The view's bounds in the window, so that the list and its rows compare in one space. */
    fun getBounds(view: android.view.View): Rect {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
}
