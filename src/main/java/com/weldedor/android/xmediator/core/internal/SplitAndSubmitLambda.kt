package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Splits the comma-separated input, parses each part into an entry
 * and sends the entries through the factory's api client.
 */
internal class SplitAndSubmitLambda(
    private val factory: LogEntryFactory,
    private val input: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Parts are not trimmed, and an empty input still yields one empty part for parse.
        val entries = input.split(",").map(LogEntryFactory::parse)
        factory.apiClient.send(entries)
    }
}
