/*
 * Draws the header of one config section: an ad-format title, a cache-count badge coloured by
 * comparing the count with the config's min and max cache, a collapse arrow and four buttons. bind
 * sets every visible value and every click listener on each call, so a recycled header keeps
 * nothing from the section it showed before. The adapter supplies the click lambdas, and this view
 * only forwards clicks to them.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.component

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.internal.AdCacheType
import com.weldedor.android.xmediator.core.internal.AdFormatMapper

@Suppress("ViewConstructor")
public class AdRepositoryConfigSectionHeaderView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        inflate(context, R.layout.com_weldedor_layout_ad_repository_config_section_header, this)
    }

    /**
     * Looked up with findViewById on each access, as in the other getters, so they always resolve
     * against the layout inflated in init.
     */
    private val headerRow: LinearLayout
        get() = findViewById(R.id.headerRow)
    private val collapseIcon: TextView
        get() = findViewById(R.id.collapseIcon)
    private val titleText: TextView
        get() = findViewById(R.id.titleText)
    private val countBadge: TextView
        get() = findViewById(R.id.countBadge)
    private val infoButton: TextView
        get() = findViewById(R.id.infoButton)
    private val popButton: Button
        get() = findViewById(R.id.popButton)
    private val editButton: Button
        get() = findViewById(R.id.editButton)
    private val showButton: Button
        get() = findViewById(R.id.showButton)

    public fun bind(
        config: ConfigInfo,
        isCollapsed: Boolean,
        onCollapseToggle: () -> Unit,
        onInfoClick: () -> Unit,
        onPopClick: () -> Unit,
        onEditClick: () -> Unit,
        onShowClick: () -> Unit,
    ) {
        titleText.text = AdFormatMapper.adFormatLabel(config.type)

        when {
            // The checks run in order, so red wins whenever the count is below minCache. With
            // minCache 2 and maxCache 5, a count of 1 is red, 2 to 4 are yellow, and 5 or more are
            // green.
            config.cacheCount < config.minCache -> {
                countBadge.setTextAppearance(R.style.DebuggingSuiteTheme_Text_Chip_Red)
                countBadge.setBackgroundResource(R.drawable.com_weldedor_drawable_chip_background_red)
            }
            config.cacheCount >= config.maxCache -> {
                countBadge.setTextAppearance(R.style.DebuggingSuiteTheme_Text_Chip_Green)
                countBadge.setBackgroundResource(R.drawable.com_weldedor_drawable_chip_background_green)
            }
            else -> {
                countBadge.setTextAppearance(R.style.DebuggingSuiteTheme_Text_Chip_Yellow)
                countBadge.setBackgroundResource(R.drawable.com_weldedor_drawable_chip_background_yellow)
            }
        }
        countBadge.text = config.cacheCount.toString()
        // ▶ marks a collapsed section and ▼ an expanded one; the adapter rebuilds the list after a
        // toggle, so the arrow is updated by the next bind.
        collapseIcon.text = if (isCollapsed) "▶" else "▼"

        // Setting each listener replaces the previous one, so a recycled view never fires the
        // callbacks of the section it showed before.
        headerRow.setOnClickListener { onCollapseToggle() }
        infoButton.setOnClickListener { onInfoClick() }
        popButton.setOnClickListener { onPopClick() }
        editButton.setOnClickListener { onEditClick() }
        showButton.setOnClickListener { onShowClick() }
        // Set on every bind, so the show button is enabled only for a Placement cache type and is
        // switched off again when a recycled view shows another type.
        showButton.isEnabled = config.type is AdCacheType.Placement
    }
}
