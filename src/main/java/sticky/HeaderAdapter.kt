package sticky

import androidx.recyclerview.widget.RecyclerView

/** An adapter whose section headers a StickyHeaderRecyclerViewWrapper keeps on top while the list scrolls. */
abstract class HeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
