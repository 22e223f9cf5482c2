/*
 * Flattens a list of ConfigInfo sections into one RecyclerView list of header rows and cached-item
 * rows, and leaves out the items of any section whose index is in the collapsed set. updateData
 * rebuilds that flat list and refreshes the whole adapter. onBindViewHolder wires each header's
 * row click to toggleSection and its four buttons to the public callbacks, passing that header's
 * ConfigInfo. Collapse state is keyed by a section's position in the configs list, and updateData
 * never clears it, so it carries over to later updates.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.CachedItemInfo
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositoryCachedItemRowView
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component.AdRepositoryConfigSectionHeaderView

public class AdRepositoryInspectorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each callback receives the ConfigInfo of the header whose button was pressed; while a
     * callback is null, pressing its button does nothing because it is invoked through a safe
     * call.
     */
    public var onInfoClick: ((ConfigInfo) -> Unit)? = null
    public var onPopClick: ((ConfigInfo) -> Unit)? = null
    public var onEditClick: ((ConfigInfo) -> Unit)? = null
    public var onShowClick: ((ConfigInfo) -> Unit)? = null

    /**
     * Header keeps its config even when the section is collapsed, so the full config list can be
     * recovered from the header rows alone; sectionIndex is the config's position in the list last
     * passed to updateData.
     */
    public sealed class AdapterItem {
        public data class Header(public val config: ConfigInfo, public val sectionIndex: Int) : AdapterItem()
        public data class Item(public val cachedItem: CachedItemInfo) : AdapterItem()
    }

    private val items = mutableListOf<AdapterItem>()
    /**
     * Holds sectionIndex values, not configs, so if a later updateData call reorders or shortens
     * the list, a stored index applies to whichever config now sits at that position.
     */
    private val collapsedSections = mutableSetOf<Int>()

    public fun updateData(configs: List<ConfigInfo>) {
        items.clear()
        // Example: configs A with two items and B with one item, with collapsed set {0}, produce
        // [Header A, Header B, Item b1], so getItemCount returns 3.
        configs.forEachIndexed { index, config ->
            items += AdapterItem.Header(config, index)
            if (!collapsedSections.contains(index)) {
                config.cachedItems.forEach { cachedItem ->
                    items += AdapterItem.Item(cachedItem)
                }
            }
        }
        // The list is rebuilt from scratch with no diff, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The when over the sealed class is exhaustive, so every item maps to one of the two view
     * types.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is AdapterItem.Header -> VIEW_TYPE_HEADER
        is AdapterItem.Item -> VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                AdRepositoryConfigSectionHeaderView(parent.context)
            )
            VIEW_TYPE_ITEM -> ItemViewHolder(
                AdRepositoryCachedItemRowView(parent.context)
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The casts depend on getItemViewType and onCreateViewHolder pairing Header with
     * HeaderViewHolder and Item with ItemViewHolder; the lambdas capture this position's item, so
     * a click acts on the section bound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is AdapterItem.Header -> (holder as HeaderViewHolder).bind(
                config = item.config,
                isCollapsed = collapsedSections.contains(item.sectionIndex),
                onCollapseToggle = { toggleSection(item) },
                onInfoClick = { invokeInfoClick(item) },
                onPopClick = { invokePopClick(item) },
                onEditClick = { invokeEditClick(item) },
                onShowClick = { invokeShowClick(item) },
            )
            is AdapterItem.Item -> (holder as ItemViewHolder).bind(item.cachedItem)
        }
    }

    // Rebuilds the list from the current section headers so collapsed sections hide their items.
    private fun toggleSection(header: AdapterItem.Header) {
        // Flips the section between collapsed and expanded.
        if (collapsedSections.contains(header.sectionIndex)) {
            collapsedSections.remove(header.sectionIndex)
        } else {
            collapsedSections += header.sectionIndex
        }
        // Rebuilding from the headers keeps the configs in their original order, so every
        // sectionIndex, and every entry in collapsedSections, still points at the same config.
        updateData(items.filterIsInstance<AdapterItem.Header>().map { it.config })
    }

    private fun invokeInfoClick(item: AdapterItem.Header) {
        onInfoClick?.invoke(item.config)
    }

    private fun invokePopClick(item: AdapterItem.Header) {
        onPopClick?.invoke(item.config)
    }

    private fun invokeEditClick(item: AdapterItem.Header) {
        onEditClick?.invoke(item.config)
    }

    private fun invokeShowClick(item: AdapterItem.Header) {
        onShowClick?.invoke(item.config)
    }

    /**
     * Passes the bind arguments straight to the header view, which owns the layout and listeners.
     */
    public class HeaderViewHolder(
        private val headerView: AdRepositoryConfigSectionHeaderView,
    ) : RecyclerView.ViewHolder(headerView) {
        public fun bind(
            config: ConfigInfo,
            isCollapsed: Boolean,
            onCollapseToggle: () -> Unit,
            onInfoClick: () -> Unit,
            onPopClick: () -> Unit,
            onEditClick: () -> Unit,
            onShowClick: () -> Unit,
        ) {
            headerView.bind(
                config = config,
                isCollapsed = isCollapsed,
                onCollapseToggle = onCollapseToggle,
                onInfoClick = onInfoClick,
                onPopClick = onPopClick,
                onEditClick = onEditClick,
                onShowClick = onShowClick,
            )
        }
    }

    public class ItemViewHolder(
        private val rowView: AdRepositoryCachedItemRowView,
    ) : RecyclerView.ViewHolder(rowView) {
        public fun bind(item: CachedItemInfo) {
            rowView.bind(item)
        }
    }

    public companion object {
        /**
         * The view-type ids only need to differ from each other; onCreateViewHolder throws for any
         * other value.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
