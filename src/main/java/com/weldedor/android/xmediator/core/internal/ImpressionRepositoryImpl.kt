/*
 * Stores ad impressions through ImpressionDao and reads totals and counts back from it, catching
 * any Exception the DAO throws. Each public method wraps one DAO call in try/catch. On failure it
 * logs a warning under Category.impressions, then either returns zero of its return type or, for
 * writes, returns nothing. The five aggregate read methods turn a set of ImpressionQuery filters
 * into the same named arguments for impressionDao.query and differ only in how they convert its
 * result. Every log message comes from a companion builder invoked inside a logger lambda.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.segmentation.impressions.repository.room.ImpressionEntity
import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger

/**
 * Keeps no state besides the injected DAO, so every call goes straight to impressionDao and calls
 * don't depend on one another's order.
 */
internal class ImpressionRepositoryImpl(
    private val impressionDao: ImpressionDao
) : ImpressionRepository {

    /**
     * These builders run only inside the lambdas handed to XMediatorLogger, so a message string is
     * built only if the logger invokes the lambda.
     */
    companion object {
        private fun addImpressionErrorMessage(impression: ImpressionData2, e: Exception) =
            "Error adding impression: $impression. Cause: ${e.format()}"
        private fun sumEcpmErrorMessage(e: Exception) = "Error getting sum eCPM: ${e.format()}"
        private fun averageEcpmErrorMessage(e: Exception) = "Error getting average eCPM: ${e.format()}"
        private fun adViewingTimeErrorMessage(e: Exception) = "Error getting ad viewing time: ${e.format()}"
        private fun averageAdViewingTimeErrorMessage(e: Exception) = "Error getting average ad viewing time: ${e.format()}"
        private fun impressionsCountErrorMessage(e: Exception) = "Error getting impressions count: ${e.format()}"
        private fun durationUpdateErrorMessage(e: Exception) = "Error updating duration: ${e.format()}"
        private fun deleteOldImpressionsErrorMessage(e: Exception) = "Error deleting old impressions: ${e.format()}"
        private fun countImpressionsErrorMessage(adType: AdType, e: Exception) =
            "Error counting ${adType.value} impressions: ${e.format()}"
        private fun olderThanDeleteMessage(timestamp: Long) = "Deleted impressions older than $timestamp"
        private fun oldestDeleteMessage(count: Int, adType: AdType) =
            "Deleted $count oldest ${adType.value} impressions"
        private fun deleteOldestErrorMessage(adType: AdType, e: Exception) =
            "Error deleting oldest ${adType.value} impressions: ${e.format()}"
    }

    /**
     * A failed insert is logged and swallowed, so the caller gets no sign that the impression was
     * not stored.
     */
    override suspend fun addImpression(impression: ImpressionData2) {
        try {
            // Copies the impression field by field and stores adType as its value rather than the
            // AdType itself; the final constructor argument is passed positionally as null.
            val entity = ImpressionEntity(
                id = impression.id,
                network = impression.network,
                placementId = impression.placementId,
                timestamp = impression.timestamp,
                adType = impression.adType.value,
                ecpm = impression.ecpm,
                duration = impression.duration,
                null
            )
            impressionDao.insert(entity)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { addImpressionErrorMessage(impression, e) }
        }
    }

    /**
     * Reads at most one filter of each kind from the set and passes them to impressionDao.query,
     * returning its result as a Double.
     */
    override suspend fun getSumEcpm(queries: Set<ImpressionQuery>): Double {
        return try {
            // Only the first filter of each type is used; if the set holds two SegmentFilters, the
            // set's iteration order decides which one wins.
            val segment = queries.filterIsInstance<ImpressionQuery.SegmentFilter>().firstOrNull()?.segment
            val timeRange = queries.filterIsInstance<ImpressionQuery.TimeRangeFilter>().firstOrNull()
            // Absent filters become null bounds or empty lists, and each list's size is passed
            // beside it, so a missing AdTypeFilter gives adTypes = [] and adTypesSize = 0.
            val adTypes = queries.filterIsInstance<ImpressionQuery.AdTypeFilter>().firstOrNull()?.adTypes
                ?.map { it.value } ?: emptyList()
            // SetFilter supplies the network ids, converted from its values into a List for the
            // DAO parameter.
            val networkIds = queries.filterIsInstance<ImpressionQuery.SetFilter>().firstOrNull()?.values
                ?.toList() ?: emptyList()

            // Example: queries = {TimeRangeFilter(from = 100, to = 200), AdTypeFilter with two
            // types} gives segmentId = null, from = 100, to = 200, adTypesSize = 2, networkIds =
            // [] and networkIdsSize = 0.
            impressionDao.query(
                segmentId = segment,
                from = timeRange?.from,
                to = timeRange?.to,
                adTypes = adTypes,
                adTypesSize = adTypes.size,
                networkIds = networkIds,
                networkIdsSize = networkIds.size
            ).toDouble()
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { sumEcpmErrorMessage(e) }
            // On failure the caller gets 0.0, which it can't tell apart from a real zero result.
            0.0
        }
    }

    override suspend fun getAverageEcpm(queries: Set<ImpressionQuery>): Double {
        return try {
            val segment = queries.filterIsInstance<ImpressionQuery.SegmentFilter>().firstOrNull()?.segment
            val timeRange = queries.filterIsInstance<ImpressionQuery.TimeRangeFilter>().firstOrNull()
            val adTypes = queries.filterIsInstance<ImpressionQuery.AdTypeFilter>().firstOrNull()?.adTypes
                ?.map { it.value } ?: emptyList()
            val networkIds = queries.filterIsInstance<ImpressionQuery.SetFilter>().firstOrNull()?.values
                ?.toList() ?: emptyList()

            impressionDao.query(
                segmentId = segment,
                from = timeRange?.from,
                to = timeRange?.to,
                adTypes = adTypes,
                adTypesSize = adTypes.size,
                networkIds = networkIds,
                networkIdsSize = networkIds.size
            ).toDouble()
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { averageEcpmErrorMessage(e) }
            0.0
        }
    }

    /**
     * Uses the same filter extraction and query call, converting the result with toLong; failure
     * yields 0L.
     */
    override suspend fun getAdViewingTime(queries: Set<ImpressionQuery>): Long {
        return try {
            val segment = queries.filterIsInstance<ImpressionQuery.SegmentFilter>().firstOrNull()?.segment
            val timeRange = queries.filterIsInstance<ImpressionQuery.TimeRangeFilter>().firstOrNull()
            val adTypes = queries.filterIsInstance<ImpressionQuery.AdTypeFilter>().firstOrNull()?.adTypes
                ?.map { it.value } ?: emptyList()
            val networkIds = queries.filterIsInstance<ImpressionQuery.SetFilter>().firstOrNull()?.values
                ?.toList() ?: emptyList()

            impressionDao.query(
                segmentId = segment,
                from = timeRange?.from,
                to = timeRange?.to,
                adTypes = adTypes,
                adTypesSize = adTypes.size,
                networkIds = networkIds,
                networkIdsSize = networkIds.size
            ).toLong()
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { adViewingTimeErrorMessage(e) }
            0L
        }
    }

    /**
     * Uses the same filter extraction and query call, converting the result with toInt; failure
     * yields 0.
     */
    override suspend fun getImpressionsCount(queries: Set<ImpressionQuery>): Int {
        return try {
            val segment = queries.filterIsInstance<ImpressionQuery.SegmentFilter>().firstOrNull()?.segment
            val timeRange = queries.filterIsInstance<ImpressionQuery.TimeRangeFilter>().firstOrNull()
            val adTypes = queries.filterIsInstance<ImpressionQuery.AdTypeFilter>().firstOrNull()?.adTypes
                ?.map { it.value } ?: emptyList()
            val networkIds = queries.filterIsInstance<ImpressionQuery.SetFilter>().firstOrNull()?.values
                ?.toList() ?: emptyList()

            impressionDao.query(
                segmentId = segment,
                from = timeRange?.from,
                to = timeRange?.to,
                adTypes = adTypes,
                adTypesSize = adTypes.size,
                networkIds = networkIds,
                networkIdsSize = networkIds.size
            ).toInt()
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { impressionsCountErrorMessage(e) }
            0
        }
    }

    override suspend fun getAverageAdViewingTime(queries: Set<ImpressionQuery>): Double {
        return try {
            val segment = queries.filterIsInstance<ImpressionQuery.SegmentFilter>().firstOrNull()?.segment
            val timeRange = queries.filterIsInstance<ImpressionQuery.TimeRangeFilter>().firstOrNull()
            val adTypes = queries.filterIsInstance<ImpressionQuery.AdTypeFilter>().firstOrNull()?.adTypes
                ?.map { it.value } ?: emptyList()
            val networkIds = queries.filterIsInstance<ImpressionQuery.SetFilter>().firstOrNull()?.values
                ?.toList() ?: emptyList()

            impressionDao.query(
                segmentId = segment,
                from = timeRange?.from,
                to = timeRange?.to,
                adTypes = adTypes,
                adTypesSize = adTypes.size,
                networkIds = networkIds,
                networkIdsSize = networkIds.size
            ).toDouble()
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { averageAdViewingTimeErrorMessage(e) }
            0.0
        }
    }

    /**
     * Passes the id and new duration to the DAO unchanged; the warning on failure does not include
     * impressionId.
     */
    override suspend fun updateDuration(impressionId: String, duration: Long) {
        try {
            impressionDao.updateDuration(impressionId, duration)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { durationUpdateErrorMessage(e) }
        }
    }

    /**
     * The debug message is logged only after deleteOlderThan returns without throwing; if it
     * throws, only the warning appears.
     */
    override suspend fun deleteImpressionsOlderThan(timestamp: Long) {
        try {
            impressionDao.deleteOlderThan(timestamp)
            XMediatorLogger.debug(Category.impressions) { olderThanDeleteMessage(timestamp) }
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { deleteOldImpressionsErrorMessage(e) }
        }
    }

    /**
     * Counts by adType.value, the same value addImpression writes into the entity, so both methods
     * must keep using the same representation; failure returns 0.
     */
    override suspend fun countImpressions(adType: AdType): Int {
        return try {
            impressionDao.countByAdType(adType.value)
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { countImpressionsErrorMessage(adType, e) }
            0
        }
    }

    /**
     * Passes adType.value and count to deleteOldest; the debug message repeats the requested
     * count, not a number reported back by the DAO.
     */
    override suspend fun deleteOldestImpressions(adType: AdType, count: Int) {
        try {
            impressionDao.deleteOldest(adType.value, count)
            XMediatorLogger.debug(Category.impressions) { oldestDeleteMessage(count, adType) }
        } catch (e: Exception) {
            XMediatorLogger.warning(Category.impressions) { deleteOldestErrorMessage(adType, e) }
        }
    }
}
