/*
 * Fetches first and follow-up waterfalls over HTTP. find and findNext first check connectivity,
 * then map their request to a DTO that embeds the cached instance-state snapshot. They send that
 * DTO to the API along with two header values taken from it, and pass the Retrofit response to
 * handleResponse. handleResponse saves the snapshot returned by the server into the same cache and
 * builds the AdRequest. Each call runs inside handleRequest, labelled with the endpoint and
 * placement id.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.utils.XMediatorToggles
import com.drabenex.xmediator.core.utils.apiRequest
import com.drabenex.xmediator.core.utils.handleRequest
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.debuggingsuite.loomit.abtests.domain.Debugging
import retrofit2.Response
import java.util.Locale

/**
 * Requests waterfalls from the API and converts each response into an [AdRequest].
 * The instance-state snapshot held by the cache is sent with each request, and the one returned is stored back.
 */
internal class WaterfallFetcher(
    private val apiClient: WaterfallApi,
    adRequestFactory: AdRequestFactory,
    private val waterfallCache: PostConfigHandler?,
    private val connectivity: ReadinessGate?,
) : WaterfallFactory {

    /**
     * Returns an error only when the toggle is on and a gate exists that reports not ready. With a
     * null gate, `null == false` is false, so the result is null and the request goes ahead.
     */
    private fun checkConnectivity(): Either.Error<HttpError>? {
        if (!XMediatorToggles.isNetworkAwareRetryEnabled) return null
        if (connectivity?.isReady() == false) {
            XMediatorLogger.debug(Category.apiRequest) {
                "Skipping waterfall request: device is offline. Waiting for connectivity before retrying."
            }
            return HttpError.Unexpected("No network connectivity").error()
        }
        return null
    }

    override suspend fun find(waterfallRequest: WaterfallRequest): Either<HttpError, AdRequest> {
        // Returning early skips handleRequest entirely, so no API call is made and no snapshot is
        // saved.
        checkConnectivity()?.let { return it }
        return handleRequest("xmediator/waterfall (placementId: ${waterfallRequest.placementId})") {
            val timing = waterfallRequest.timing
            // The cache snapshot is read here, before handleResponse stores the new one, so the
            // request carries the state from the previous response.
            val dto = waterfallRequest.mapToDTO()
            apiClient
                .fetchWaterfall(dto, dto.firstHeader(), dto.secondHeader())
                .handleResponse(timing)
        }
    }

    override suspend fun findNext(waterfallRequest: NextWaterfallRequest): Either<HttpError, AdRequest> {
        checkConnectivity()?.let { return it }
        return handleRequest("xmediator/waterfall/next (placementId: ${waterfallRequest.placementId})") {
            val timing = waterfallRequest.timing
            val dto = waterfallRequest.mapToDTO()
            apiClient
                .fetchNextWaterfall(dto, dto.firstHeader(), dto.secondHeader())
                .handleResponse(timing)
        }
    }

    /**
     * Returns null when no cache is configured or the cache holds no snapshot. Otherwise it copies
     * each instance's placement, instance id, state and session scope into an InstanceStateDto,
     * keeping the original order.
     */
    private fun buildWaterfallConfig(): ConfigExtras? {
        val config = waterfallCache ?: return null
        val snapshotResponse = config.currentSnapshot() ?: return null

        val snapshot = snapshotResponse.instances.map { instance ->
            InstanceStateDto(
                instance.placementId,
                instance.instanceId,
                instance.state,
                instance.sessionScope,
            )
        }

        return ConfigExtras(snapshot)
    }

    private fun WaterfallRequest.mapToDTO(): WaterfallRequestDto {
        val config = buildWaterfallConfig()

        // A signal entry carries only the network name. On success it holds the signal values and
        // the elapsed milliseconds. On failure it holds an empty map, no latency and an error
        // code.
        val signalResults = auctionResults.signalResults.map { signalResult ->
            val networkName = signalResult.network.name
            when (val signals = signalResult.result) {
                is Either.Success -> InstanceResultDto(
                    networkName,
                    null,
                    null,
                    null,
                    signals.value.values,
                    signalResult.elapsed.inWholeMilliseconds,
                    null,
                )

                is Either.Error -> InstanceResultDto(
                    networkName,
                    null,
                    null,
                    null,
                    emptyMap(),
                    null,
                    InstanceDtoMapper.toErrorCode(signals.error),
                )
            }
        }

        // Bid entries also carry the instance id and bid type. Unlike signal entries, latency is
        // recorded whether the bid succeeds or fails.
        val bidResults = auctionResults.bidResults.map { bidResult ->
            val networkName = bidResult.bidder.networkName
            val instanceId = bidResult.bidder.instance.instanceId
            // Locale.US keeps the lowercased name the same whatever the device locale. The value
            // is null when the instance has no bid type.
            val bidType = bidResult.bidder.instance.bidType?.name?.lowercase(Locale.US)
            val latency = bidResult.elapsed.inWholeMilliseconds
            when (val bid = bidResult.result) {
                is Either.Success -> InstanceResultDto(
                    networkName,
                    instanceId,
                    bidType,
                    bid.value.price,
                    bid.value.extras,
                    latency,
                    null,
                )

                is Either.Error -> InstanceResultDto(
                    networkName,
                    instanceId,
                    bidType,
                    null,
                    emptyMap(),
                    latency,
                    InstanceDtoMapper.toErrorCode(bid.error),
                )
            }
        }

        // The constructor arguments are positional. The instance results list signal entries
        // first, then bid entries.
        return WaterfallRequestDto(
            appKey,
            SdkDtoMapper.from(environment),
            DeviceDtoMapper.from(environment),
            placementId,
            sessionId,
            adFormat.value,
            isTestMode,
            isDebugMode,
            extras,
            signalResults + bidResults,
            PrivacySettingsDto.from(privacySettings),
            ClientInfoDto(
                clientInfo.name,
                clientInfo.features,
                clientInfo.major,
                clientInfo.minor,
                clientInfo.patch,
                clientInfo.build,
            ),
            bannerSize?.let { BannerSizeDto(it.width, it.height) },
            AppDetailsDto.from(appDetails),
            customProperties.getAll(),
            TrackingInfoDto.from(trackingInfo),
            NetworkStatusDto.from(networkStatus.status),
            timing.toDto(),
            DisplayDto.from(display),
            CapabilitiesDto.from(capabilities),
            ExperimentsDto.from(experiments),
            ExperimentOverridesDto.from(experiments?.overrides),
            debugging?.toDDTDto(),
            config,
        )
    }

    // Uses the recorded elapsed time when present, otherwise the time since the request started.
    private fun RequestTiming.toDto(): TimingDto {
        // For example, with elapsed null, startTime 1000 and now 1350, elapsedMillis is 350. The
        // first two TimingDto fields are always sent as null.
        val elapsedMillis = elapsed ?: (clock.now() - startTime)
        return TimingDto(null, null, elapsedMillis, attempt)
    }

    private fun Debugging.toDDTDto(): DebuggingDto =
        DebuggingDto(
            targetedABs.map { TargetAbDto(it.id, it.group) },
            excludeEps,
        )

    /**
     * A follow-up request describes the previous waterfall: its id, its instances, the selected
     * instance if there is one, its extras (an empty map when null) and its timing. It also
     * includes the values held in WaterfallHistory.
     */
    private fun NextWaterfallRequest.mapToDTO(): NextWaterfallRequestDto {
        val config = buildWaterfallConfig()

        return NextWaterfallRequestDto(
            appKey,
            SdkDtoMapper.from(environment),
            DeviceDtoMapper.from(environment),
            placementId,
            sessionId,
            previousWaterfall.waterfallId,
            isTestMode,
            isDebugMode,
            InstanceDtoMapper.toInstanceDtos(previousWaterfall.instances),
            previousWaterfall.selectedInstance?.let { InstanceDtoMapper.toInstanceDto(it) },
            customProperties.getAll(),
            AppDetailsDto.from(appDetails),
            adFormat.value,
            PrivacySettingsDto.from(privacySettings),
            extras,
            previousWaterfall.extras ?: emptyMap(),
            WaterfallHistory.instances,
            WaterfallHistory.lastSessionId,
            WaterfallHistory.lastWaterfallId,
            TrackingInfoDto.from(trackingInfo),
            previousWaterfall.timing.toDto(),
            NetworkStatusDto.from(networkStatus.status),
            ConnectivityDto(connection.connectivity),
            bidPrices?.map { BidPriceDto(it.network, it.price, it.extras) },
            DisplayDto.from(display),
            CapabilitiesDto.from(capabilities),
            TriggerDto(trigger.reason),
            ExperimentsDto.from(experiments),
            ExperimentOverridesDto.from(experiments?.overrides),
            config,
        )
    }

    /**
     * A non-2xx status or an empty body throws IllegalStateException with the code and message, so
     * in that case nothing is saved to the cache.
     */
    private suspend fun Response<Waterfall>.handleResponse(timing: RequestTiming): AdRequest {
        val waterfall = body()
        if (!isSuccessful || waterfall == null) {
            throw IllegalStateException("${code()} - ${message()}")
        }

        waterfallCache?.let {
            // When the response has no config extras, null is passed to save.
            it.save(waterfall.configExtras?.toSnapshot())
        }

        // The timing comes from the original request, so the AdRequest is tied to the request that
        // produced it.
        return AdRequestFactory.create(waterfall, timing)
    }
}
