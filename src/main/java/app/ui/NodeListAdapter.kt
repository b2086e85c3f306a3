/*
 * Shows nodes in a sectioned list with collapsible VIP and normal groups. rebuildDisplayList must
 * be called after allNodes or either expanded flag changes. It splits allNodes by the premium flag
 * into two lists. It then flattens them into displayItems, each group as a header marker followed
 * by its nodes when expanded. Item count, view types and binding all read displayItems, while the
 * headers show full group sizes even when collapsed.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.CityItemBinding
import databinding.ItemBinding
import sticky.HeaderAdapter
import utils.AppUtils
import model.SectionItem
import free.vpn.unlimited.fast.R
import free.vpn.unlimited.fast.core.Core

class NodeListAdapter : HeaderAdapter() {
    /**
     * Mixed list of header markers and SectionItem rows; it is what the adapter actually shows, so
     * edits to it need a matching notify call.
     */
    @JvmField
    val displayItems = ArrayList<Any>()
    /**
     * Source list for rebuildDisplayList; changes to it appear only after that method runs.
     */
    @JvmField
    val allNodes = ArrayList<SectionItem>()

    /**
     * When false, the normal group is shown as its header alone; read by rebuildDisplayList and by
     * the header arrow.
     */
    @JvmField
    var normalExpanded = true
    @JvmField
    var vipExpanded = true

    val normalNodes = ArrayList<SectionItem>()
    val vipNodes = ArrayList<SectionItem>()

    override fun getItemCount(): Int {
        return displayItems.size
    }

    /**
     * The type comes from the item's class: the VipHeader marker gives 2, the DefaultHolder marker
     * gives 1, and anything else is treated as a node row, 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (displayItems[position]) {
            is VipHeader -> 2
            is DefaultHolder -> 1
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (getItemViewType(position)) {
            1 -> {
                val viewHolder = holder as CityViewHolder
                viewHolder.binding.tvName.text =
                    context.getString(R.string.title_normal_nodes, normalNodes.size)
                // The arrow icon is flipped 180 degrees on the X axis while the group is
                // collapsed.
                viewHolder.binding.ivState.rotationX = if (normalExpanded) 0f else 180f
                viewHolder.binding.root.setOnClickListener(ToggleClickListener(this, 0))
            }
            2 -> {
                val viewHolder = holder as CityViewHolder
                viewHolder.binding.tvName.text =
                    context.getString(R.string.title_vip_nodes, vipNodes.size)
                viewHolder.binding.ivState.rotationX = if (vipExpanded) 0f else 180f
                viewHolder.binding.root.setOnClickListener(ToggleClickListener(this, 1))
            }
            else -> {
                // Any type other than 1 or 2 is taken to be a SectionItem; any other object in
                // displayItems would throw ClassCastException here.
                val node = displayItems[position] as SectionItem
                val viewHolder = holder as ItemViewHolder
                viewHolder.binding.vipIcon.visibility =
                    if (node.premium) View.VISIBLE else View.GONE

                // A row is checked only when its id equals the id of Core.currentNode.
                viewHolder.binding.checkFlag.isChecked = node.id == Core.currentNode?.id
                viewHolder.binding.nodeIcon.setImageResource(
                    AppUtils.getFlagResId(
                        viewHolder.binding.root.context,
                        node.country
                    )
                )
                viewHolder.binding.nodeName.text = node.city
                // Premium delays are divided by ten before the signal icon is chosen, while normal
                // ones are passed as they are; for example a premium delay of 250 is graded as 25.
                if (node.premium) {
                    viewHolder.binding.signal.setImageResource(
                        AppUtils.getSignalResId(
                            viewHolder.binding.root.context,
                            node.delay / 10,
                            true
                        )
                    )
                } else {
                    viewHolder.binding.signal.setImageResource(
                        AppUtils.getSignalResId(
                            viewHolder.binding.root.context,
                            node.delay,
                            true
                        )
                    )
                }
                viewHolder.binding.root.setOnClickListener(ItemClickListener(node, 0, context))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both header types share the title layout; every other type inflates the node row layout.
        if (viewType == 1 || viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_node_title, parent, false)
            // As in the row branch below, id tracks the view being looked up, so the exception
            // names the one that is missing.
            var id = R.id.iv_state
            run {
                val ivState = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
                id = R.id.tv_name
                val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
                val binding = CityItemBinding(view as LinearLayoutCompat, ivState, tvName)
                return CityViewHolder(binding)
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_layout_node, parent, false)
        var id = R.id.icon_vip
        run {
            val vipIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.iv_check_flag
            val checkFlag = ViewBindings.findChildViewById<AppCompatCheckBox>(view, id) ?: return@run
            id = R.id.iv_signal
            val signal = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.tv_node_icon
            val nodeIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@run
            id = R.id.tv_node_name
            val nodeName = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.v_icon
            ViewBindings.findChildViewById<CardView>(view, id) ?: return@run
            val binding = ItemBinding(view as ConstraintLayout, vipIcon, checkFlag, signal, nodeIcon, nodeName)
            return ItemViewHolder(binding)
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    fun rebuildDisplayList() {
        vipNodes.clear()
        normalNodes.clear()

        allNodes.forEach { item ->
            if (item.premium) {
                vipNodes.add(item)
            } else {
                normalNodes.add(item)
            }
        }
        displayItems.clear()
        // A group with no nodes gets no header at all; the VIP group always comes before the
        // normal one.
        if (vipNodes.isNotEmpty()) {
            displayItems.add(VipHeader)
            if (vipExpanded) {
                displayItems.addAll(vipNodes)
            }
        }
        if (normalNodes.isNotEmpty()) {
            displayItems.add(DefaultHolder.INSTANCE)
            if (normalExpanded) {
                displayItems.addAll(normalNodes)
            }
        }
        // The whole list is redrawn, since item positions can shift anywhere when groups expand or
        // collapse.
        notifyDataSetChanged()
    }
}
