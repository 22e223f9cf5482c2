/*
 * Shows a full-screen debugging view on top of an Activity that lists ad repository configurations
 * and lets the user pop cached ads, edit eCPM and priority, show an ad, and browse per-format
 * metrics snapshots. It builds its own view model from services taken from XMediatorServices, with
 * a background scope for the data provider and a main scope for the view model. While the view is
 * attached to a window it asks the view model to load and feeds each emitted configuration list
 * into the RecyclerView adapter. On detach it stops that collection and clears the view model. Row
 * taps on the adapter go either to dialogs or straight to view model calls, and the metrics dialog
 * reads viewModel.metricsSnapshots again each time it renders.
 */
package com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabenex.xmediator.core.R
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.AdRepositoryInspectorDataProviderDefault
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.domain.ConfigInfo
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.presentation.AdRepositoryInspectorViewModel
import com.weldedor.android.xmediator.core.debuggingsuite.adrepository.view.adapter.AdRepositoryInspectorAdapter
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.main.view.widget.LoomitToolbar
import com.weldedor.android.xmediator.core.internal.AdCacheType
import com.weldedor.android.xmediator.core.internal.AdFormatMapper
import com.weldedor.android.xmediator.core.internal.ContextHolder
import com.weldedor.android.xmediator.core.internal.MetricsSnapshot
import com.weldedor.android.xmediator.core.internal.XMediatorServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.round

/**
 * Takes an Activity rather than a plain Context because showIn adds the screen as extra content on
 * that activity and showAd is handed the same activity.
 */
internal class AdRepositoryInspectorScreen(private val activity: Activity) : LinearLayout(activity) {
    /**
     * Built once per screen instance; each scope gets a SupervisorJob, so a failing child
     * coroutine does not cancel its siblings in that scope.
     */
    private val viewModel: AdRepositoryInspectorViewModel = AdRepositoryInspectorViewModel(
        AdRepositoryInspectorDataProviderDefault(
            XMediatorServices.waterfallRepository.value,
            XMediatorServices.adRepositoryFillerServiceFactory.value,
            XMediatorServices.placementRepository.value,
            XMediatorServices.bannerSizeProvider.value,
            CoroutineScope(SupervisorJob() + ContextHolder().backgroundContext.value),
        ),
        CoroutineScope(SupervisorJob() + ContextHolder().mainContext.value),
        XMediatorServices.metricsRegistry.value,
    )
    private val adapter = AdRepositoryInspectorAdapter()
    /**
     * Null while detached; onAttachedToWindow creates a fresh scope on every attach and
     * onDetachedFromWindow cancels it.
     */
    private var scope: CoroutineScope? = null

    /**
     * These getters run findViewById on every access, so they only resolve after the layout is
     * inflated in init.
     */
    private val toolbar: LoomitToolbar
        get() = findViewById(R.id.toolbar)
    private val recyclerView: RecyclerView
        get() = findViewById(R.id.recyclerView)
    private val metricsButton: Button
        get() = findViewById(R.id.metricsButton)

    companion object {
        // Keeps no reference to the screen; it is closed only by removing itself from its parent
        // through the toolbar navigation action.
        fun showIn(activity: Activity) {
            val inspectorScreen = AdRepositoryInspectorScreen(activity)
            activity.addContentView(inspectorScreen, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
        }
    }

    init {
        orientation = VERTICAL
        // A clickable view consumes touch events, so taps on empty areas do not fall through to
        // the activity content underneath.
        isClickable = true
        isFitsSystemWindows = true
        // Inflating with this as root attaches the layout's children directly, and it must come
        // before the calls below because they look views up by id.
        inflate(context, R.layout.com_weldedor_layout_ad_repository_inspector, this)
        setBackgroundColor(Color.WHITE)

        setupToolbar()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        bindMetricsButton()
        bindConfigActions()
    }

    private fun bindMetricsButton() {
        metricsButton.setOnClickListener { showMetricsDialog() }
    }

    private fun bindConfigActions() {
        // Each callback receives the ConfigInfo of the row that was tapped.
        adapter.onInfoClick = { showConfigInfo(it) }
        adapter.onPopClick = { onPopClicked(it) }
        adapter.onEditClick = { onEditClicked(it) }
        adapter.onShowClick = { onShowClicked(it) }
    }

    private fun setupToolbar() {
        toolbar.setNavigationAction { removeFromParent() }
    }

    /**
     * Removal from the parent triggers onDetachedFromWindow, which cancels collection and clears
     * the view model.
     */
    private fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun showConfigInfo(configInfo: ConfigInfo) {
        val message = buildString {
            append("Type: ${AdFormatMapper.adFormatLabel(configInfo.type)}\n")
            append("Min Cache: ${configInfo.minCache}\n")
            append("Max Cache: ${configInfo.maxCache}\n")
            append("Parallelism: ${configInfo.parallelism}\n")
            append("Cache Count: ${configInfo.cacheCount}\n\n")
            append("Placements:\n")
            configInfo.placements.forEach { placement ->
                val timing = if (placement.isEager) "Eager" else "Lazy"
                val mode = if (placement.single) "Single" else "Multi"
                // Empty entries are filtered out so no stray comma appears; an eager, single
                // placement without fillOnClose gives "Eager, Single".
                val options = listOf(
                    timing,
                    mode,
                    if (placement.fillOnClose) "FillOnClose" else "",
                ).filter { it.isNotEmpty() }.joinToString(", ")
                append("  • ${placement.id} [$options]\n")
            }
        }

        AlertDialog.Builder(context)
            .setTitle("Configuration Info")
            .setMessage(message)
            .setPositiveButton("OK", null)
            .show()
    }

    private fun showEditDialog(configInfo: ConfigInfo) {
        // Inflated with no parent because AlertDialog.setView attaches it.
        val dialogView = inflate(context, R.layout.com_weldedor_layout_ad_repository_edit_dialog, null)
        val editDialogLabel = dialogView.findViewById<TextView>(R.id.editDialogLabel)
        val ecpmInput = dialogView.findViewById<EditText>(R.id.ecpmInput)
        val priorityInput = dialogView.findViewById<EditText>(R.id.priorityInput)

        editDialogLabel.text = "Edit eCPM and Priority for ${AdFormatMapper.adFormatLabel(configInfo.type)}"

        AlertDialog.Builder(context)
            .setTitle("Edit Ad")
            .setView(dialogView)
            .setPositiveButton("Apply") { _, _ ->
                val ecpmText = ecpmInput.text.toString()
                val priorityText = priorityInput.text.toString()

                // Blank or non-numeric text gives null here; for example "2.5" and "3" produce
                // popEditAd(type, 2.5f, 3), while "abc" opens the error dialog instead. The edit
                // dialog closes in both cases.
                val ecpm = ecpmText.toFloatOrNull()
                val priority = priorityText.toIntOrNull()

                if (ecpm != null && priority != null) viewModel.popEditAd(configInfo.type, ecpm, priority)
                else AlertDialog.Builder(context)
                    .setTitle("Invalid Input")
                    .setMessage("Please enter valid numbers for eCPM and Priority")
                    .setPositiveButton("OK", null)
                    .show()

            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun showMetricsDialog() {
        val snapshots = viewModel.metricsSnapshots
        // Returns before building any spinner, so the code below always starts with at least one
        // snapshot.
        if (snapshots.isEmpty()) {
            AlertDialog.Builder(context)
                .setTitle("Metrics Snapshot")
                .setMessage("No metrics are available yet.")
                .setPositiveButton("OK", null)
                .show()
            return
        }

        val content = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(32, 0, 32, 0)
        }
        val spinner = Spinner(context)
        val detailsLayout = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(16))
        }
        val detailsScrollView = ScrollView(context).apply {
            setBackgroundColor(Color.rgb(245, 247, 250))
            addView(detailsLayout)
        }
        val refreshButton = Button(context).apply { text = "Refresh" }
        content.addView(spinner)
        content.addView(refreshButton)
        // Fixed height of 480 dp converted to pixels, so the scrollable details area keeps its
        // size whatever the card count.
        content.addView(detailsScrollView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (480 * resources.displayMetrics.density).toInt()
        ))

        // Created but not shown until the listeners and the first binding are in place.
        val dialog = AlertDialog.Builder(context)
            .setTitle("Metrics Snapshot")
            .setView(content)
            .setPositiveButton("Close", null)
            .create()

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Re-read on each selection so the details reflect the latest map, not the one
                // captured when the dialog opened.
                val currentSnapshots = viewModel.metricsSnapshots
                // Positions are mapped against the type list that bindSnapshotSpinner stored on the
                // spinner with its adapter, so each index lines up with the list the spinner is
                // showing now. An index past the end, or a type without a snapshot, is ignored.
                val selectedType = (spinner.tag as? List<*>)?.getOrNull(position) as? AdCacheType ?: return
                showSnapshotDetails(detailsLayout, currentSnapshots[selectedType] ?: return)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Keeps the type currently chosen when rebinding; if it has vanished from the new
        // snapshots, bindSnapshotSpinner falls back to the first entry.
        refreshButton.setOnClickListener {
            val selectedType = (spinner.tag as? List<*>)?.getOrNull(spinner.selectedItemPosition) as? AdCacheType
            bindSnapshotSpinner(spinner, detailsLayout, selectedType)
        }

        bindSnapshotSpinner(spinner, detailsLayout, selectedType = null)
        dialog.show()
    }

    /**
     * Rebuilds the spinner from the current snapshots and renders the chosen type's details.
     */
    private fun bindSnapshotSpinner(
        spinner: Spinner,
        detailsLayout: LinearLayout,
        selectedType: AdCacheType?,
    ) {
        val snapshots = viewModel.metricsSnapshots
        // Sorted by display label so positions stay stable between refreshes even if the map's
        // iteration order changes.
        val types = snapshots.keys.sortedBy { AdFormatMapper.adFormatLabel(it) }
        // Falls back to index 0 when no type is given or it is absent; with labels sorted as
        // [Banner, Interstitial, Rewarded], choosing Rewarded gives 2.
        val selectedIndex = selectedType?.let { types.indexOf(it).takeIf { index -> index >= 0 } } ?: 0
        // Stored as the spinner tag so the selection listener and the refresh button can map a
        // position back to its AdCacheType.
        spinner.tag = types
        spinner.adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item,
            types.map { AdFormatMapper.adFormatLabel(it) },
        )
        if (types.isNotEmpty()) {
            spinner.setSelection(selectedIndex)
            // getValue cannot miss, because types was built from this same map's keys.
            showSnapshotDetails(detailsLayout, snapshots.getValue(types[selectedIndex]))
        } else {
            // Reached when snapshots have emptied since the dialog opened; a placeholder card
            // replaces the old details.
            detailsLayout.removeAllViews()
            addSectionCard(detailsLayout, "Metrics", "No metrics are available yet.")
        }
    }

    /**
     * Clears the container and rebuilds the six cards in a fixed order, so repeated calls never
     * stack duplicate cards.
     */
    private fun showSnapshotDetails(container: LinearLayout, snapshot: MetricsSnapshot) {
        container.removeAllViews()

        addSectionCard(
            container,
            "Starvation",
            buildString {
                appendLine("Time to first ad", formatMillis(snapshot.starvation.timeToFirstAd))
                appendLine("Empty episodes", snapshot.starvation.emptyEpisodes)
                // Only the maximum goes through formatDecimal and becomes rounded or "N/A"; the
                // total and idle values are printed as they are.
                appendLine("Empty time", "total ${snapshot.starvation.emptyTotalMs} ms · max ${formatDecimal(snapshot.starvation.emptyMaxMs)} · idle ${snapshot.starvation.emptyIdleMs} ms")
            },
        )

        addSectionCard(
            container,
            "Cache flow",
            buildString {
                appendLine("Ads", "added ${snapshot.cacheFlow.added} · used ${snapshot.cacheFlow.used} · expired ${snapshot.cacheFlow.expired} · dropped ${snapshot.cacheFlow.dropped}")
                appendLine("eCPM", "avg ${formatDecimal(snapshot.cacheFlow.ecpmAvg)} · min ${formatDecimal(snapshot.cacheFlow.ecpmMin)} · max ${formatDecimal(snapshot.cacheFlow.ecpmMax)} · lost avg ${formatDecimal(snapshot.cacheFlow.ecpmLostAvg)}")
            },
        )

        addSectionCard(
            container,
            "Waterfall",
            buildString {
                append("Totals: ${snapshot.waterfall.attempts} attempts · ${snapshot.waterfall.fills} fills · ${snapshot.waterfall.noFills} no fills · ${snapshot.waterfall.failures} failures\n")
                // Each per-key entry adds a blank line and its label, followed by three indented
                // lines of results, latency and eCPM.
                snapshot.waterfall.perKey.forEach { (keyLabel, stats) ->
                    append("\n$keyLabel\n")
                    appendLine("  Results", "${stats.attempts} attempts · ${stats.fills} fills · ${stats.noFills} no fills · ${stats.failures} failures")
                    // A null average latency shows "N/A"; otherwise it is rounded to three
                    // decimals, for example 12.34567 becomes "12.346 ms".
                    appendLine("  Latency", "avg ${stats.latency?.let { it.toDouble().roundTo3Decimals().toString() + " ms" } ?: "N/A"} · max ${formatMillis(stats.maxLatency)}")
                    appendLine("  eCPM", "avg ${formatDecimal(stats.ecpmAvg)} · min ${formatDecimal(stats.ecpmMin)} · max ${formatDecimal(stats.ecpmMax)}")
                }
            },
        )

        addSectionCard(
            container,
            "Retry",
            buildString {
                append("Activations: ${snapshot.retry.activations}\n")
                append("Wait: ${snapshot.retry.waitMs} ms\n")
                append("Wait while empty: ${snapshot.retry.waitWhileEmptyMs} ms\n")
                append("Max delay: ${formatMillis(snapshot.retry.maxDelay)}\n")
                append("Resets: ${snapshot.retry.resets}")
            },
        )

        addSectionCard(
            container,
            "Load demand",
            buildString {
                append("Requests: ${snapshot.loadDemand.requests}\n")
                append("Deferred: ${snapshot.loadDemand.deferred}\n")
                append("Pending: ${snapshot.loadDemand.pending}\n")
                // The average is converted with toLong, which drops any fraction toward zero, so
                // 12.8 shows as "12 ms".
                append("Resolution wait: avg ${formatMillis(snapshot.loadDemand.avgResolutionWait?.toLong())} · max ${formatMillis(snapshot.loadDemand.maxResolutionWait)}\n")
                append("IAF resolutions: ${snapshot.loadDemand.iafResolutions}")
            },
        )

        addSectionCard(
            container,
            "Show demand",
            "Empty attempts: ${snapshot.showDemand.emptyAttempts}",
        )
    }

    /**
     * Takes two arguments, so it does not clash with the standard one-argument appendLine. The
     * value goes through a string template, so a null prints as "null", not "N/A".
     */
    private fun StringBuilder.appendLine(
        label: String,
        value: Any?,
    ) {
        append("$label: $value")
        append('\n')
    }

    /**
     * Null becomes "N/A"; 250 becomes "250 ms".
     */
    private fun formatMillis(value: Long?): String {
        return value?.let { "$it ms" } ?: "N/A"
    }

    private fun formatDecimal(value: Double?): String {
        return value?.roundTo3Decimals()?.toString() ?: "N/A"
    }

    /**
     * Uses kotlin.math.round, which rounds to the nearest integer with ties to even; 1.23456
     * scales to 1234.56, rounds to 1235 and returns 1.235.
     */
    private fun Double.roundTo3Decimals(): Double {
        return round(this * 1000.0) / 1000.0
    }

    /**
     * Appends a white rounded card with a thin border and slight elevation, holding a bold title
     * and a body text.
     */
    private fun addSectionCard(
        container: LinearLayout,
        title: String,
        body: String,
    ) {
        val card = LinearLayout(context).apply {
            orientation = VERTICAL
            setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                setStroke(dpToPx(1), Color.rgb(225, 229, 235))
                cornerRadius = dpToPx(10).toFloat()
            }
            elevation = dpToPx(2).toFloat()
        }
        // Resolves to LinearLayout.LayoutParams because this class extends LinearLayout, which
        // matches the container's type; the bottom margin spaces the cards apart.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
        ).apply {
            bottomMargin = dpToPx(12)
        }
        container.addView(card, params)

        card.addView(TextView(context).apply {
            text = title
            textSize = 17f
            setTextColor(Color.rgb(35, 67, 112))
            setTypeface(typeface, android.graphics.Typeface.BOLD)
        })
        card.addView(TextView(context).apply {
            text = body
            textSize = 14f
            setTextColor(Color.rgb(55, 65, 75))
            setPadding(0, dpToPx(8), 0, 0)
            // Selectable so values can be copied out of the dialog.
            setTextIsSelectable(true)
        })
    }

    /**
     * Truncates toward zero; at density 2.625, 16 dp gives 42 px and 1 dp gives 2 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    private fun onPopClicked(configInfo: ConfigInfo) {
        viewModel.popCache(configInfo.type)
    }

    private fun onEditClicked(configInfo: ConfigInfo) {
        showEditDialog(configInfo)
    }

    private fun onShowClicked(configInfo: ConfigInfo) {
        // The activity is passed through because showing an ad needs it.
        viewModel.showAd(activity, configInfo.type)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This scope has no SupervisorJob and lives only until detach.
        scope = CoroutineScope(ContextHolder().mainContext.value)
        // Loading starts before collection, and the collector keeps updating the adapter until the
        // scope is cancelled.
        viewModel.loadData()
        scope?.launch {
            viewModel.configurations
                .collect { configs ->
                    adapter.updateData(configs)
                }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before onCleared so the adapter receives no updates after the view model is
        // cleared.
        scope?.cancel()
        scope = null
        viewModel.onCleared()
        super.onDetachedFromWindow()
    }
}
