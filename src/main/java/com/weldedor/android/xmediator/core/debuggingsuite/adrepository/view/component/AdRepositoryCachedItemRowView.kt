package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.CachedItemInfo

@Suppress("ViewConstructor")
public class AdRepositoryCachedItemRowView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.com_weldedor_layout_ad_repository_cached_item_row, this)
    }

    /**
     * Each access runs findViewById again, because these views are not cached.
     */
    private val placementIdText: TextView
        get() = findViewById(R.id.placementIdText)
    private val placementNameText: TextView
        get() = findViewById(R.id.placementNameText)
    private val priorityBadge: TextView
        get() = findViewById(R.id.priorityBadge)
    private val networkText: TextView
        get() = findViewById(R.id.networkText)
    private val instanceIdText: TextView
        get() = findViewById(R.id.instanceIdText)
    private val ecpmText: TextView
        get() = findViewById(R.id.ecpmText)

    public fun bind(item: CachedItemInfo) {
        placementIdText.text = item.placementId
        // A row with no winner position gets no suffix.
        val winnerStatus = if (item.winnerPosition != null) {
            " (winner position #${item.winnerPosition})"
        } else {
            ""
        }
        // Falls back to the placement id when there is no name.
        placementNameText.text = "${item.placementName ?: item.placementId}$winnerStatus"
        priorityBadge.text = "Priority: ${item.priority}"
        networkText.text = "Network: ${item.adNetwork} (${item.mediation})"
        instanceIdText.text = "Instance id: ${item.instanceId}"
        // The first $ is a literal currency sign. The amount is rounded to two decimals in the
        // default locale, so 1.236 gives "Ecpm: $1.24".
        ecpmText.text = "Ecpm: $${"%.2f".format(item.ecpm)}"
    }
}
