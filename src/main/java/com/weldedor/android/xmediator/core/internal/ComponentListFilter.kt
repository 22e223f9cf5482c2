package com.weldedor.android.xmediator.core.internal

/**
 * Holds the waterfall configuration and answers queries about the rules
 * configured for each ad type.
 */
internal class ComponentListFilter : AdapterRepository {
    private var listsConfig: IAFConfig? = null

    /** Installs [config], keeping only valid rules and dropping lists left empty. */
    override fun save(config: IAFConfig) {
        // Each save replaces the whole config. A type whose rules all fail filtering becomes null,
        // the same as an unconfigured type.
        listsConfig = IAFConfig(
            interstitial = config.interstitial?.let(::filterValidEntries)?.takeIf(List<IAFConfig.RuleConfig>::isNotEmpty),
            rewarded = config.rewarded?.let(::filterValidEntries)?.takeIf(List<IAFConfig.RuleConfig>::isNotEmpty),
            appOpen = config.appOpen?.let(::filterValidEntries)?.takeIf(List<IAFConfig.RuleConfig>::isNotEmpty),
        )
    }

    /**
     * Every ad type in the sequences of the rules configured for [adType],
     * followed by [adType] itself, de-duplicated; just [adType] when no rules
     * are configured for it.
     */
    override fun getRelated(adType: AdCacheType): List<AdCacheType> =
        getAdapters(adType)?.let { rules ->
            rules.flatMap { it.sequence } + adType
        }.orEmpty().distinct().ifEmpty {
            // This is reached only when no rules exist, because otherwise adType is appended. For
            // example, sequences [Rewarded] and [Rewarded, AppOpen] for Interstitial give
            // [Rewarded, AppOpen, Interstitial].
            listOf(adType)
        }

    /**
     * The rules configured for [adType], or `null` when there's no config or
     * [adType] is not an [AdCacheType.Placed].
     */
    override fun getAdapters(adType: AdCacheType): List<IAFConfig.RuleConfig>? {
        // Every query returns null until the first save.
        val config = listsConfig ?: return null
        return when (adType) {
            is AdCacheType.Placed -> when (adType.kind) {
                AdCacheType.Kind.Interstitial -> config.interstitial
                AdCacheType.Kind.Rewarded -> config.rewarded
                AdCacheType.Kind.AppOpen -> config.appOpen
            }
            else -> null
        }
    }

    private companion object {
        /**
         * A rule is kept only if its sequence is non-empty, its ratio is not at or below zero, and
         * every step is Placed.
         */
        fun filterValidEntries(list: List<IAFConfig.RuleConfig>): List<IAFConfig.RuleConfig> = list.filter { rule ->
            rule.sequence.isNotEmpty() && !(rule.minValueRatio <= 0f) && rule.sequence.all { sequenceElement -> sequenceElement is AdCacheType.Placed }
        }
    }
}
