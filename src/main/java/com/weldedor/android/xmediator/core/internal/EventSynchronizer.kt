package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.domain.waterfall.entities.request.AdType
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds back the `Closed` ad event until the events that may arrive after it are received:
 * `Impression`, plus `EarnedReward` for rewarded ads. If they are still missing after a short
 * delay, the `Closed` event is emitted anyway.
 */
internal class EventSynchronizer(
  private val adType: AdType,
  private val contextProvider: ContextHolder,
) {
  private val tag = Category("EVENT-SYNC")

  private val scope = CoroutineScope(SupervisorJob() + contextProvider.asyncDispatcher)
  private val requiredEvents =
    when (adType) {
      AdType.REWARDED -> setOf(AdEventType.Impression, AdEventType.EarnedReward)
      else -> setOf(AdEventType.Impression)
    }

  private val receivedEvents: MutableSet<AdEventType> = LinkedHashSet()
  private var onClose: (() -> Unit)? = null
  private var closeJob: Job? = null

  fun handleClose(
    instance: AdRequestLog.AdNetworkInstance?,
    onClose: () -> Unit,
  ) {
    // Only the first close is kept until finish() runs; later calls are ignored.
    if (this.onClose != null) return
    this.onClose = onClose

    // Closes at once when every required event has already arrived.
    if (requiredEvents.isEmpty() || receivedEvents.containsAll(requiredEvents)) {
      finish()
    } else {
      XMediatorLogger.warning(tag) {
        "(${adType.value}) Close received before required events ${instance?.let { "- Mediation: ${it.mediation.id} - Ad network: ${it.networkInfo.networkName} - Instance id : ${it.networkInfo.id}" }.orEmpty()}"
      }
      closeJob?.cancel()
      // After 250 ms the close is emitted anyway, so it is never held back forever; finish() then
      // runs on the main dispatcher.
      closeJob = scope.launch {
        delay(250)
        XMediatorLogger.warning(tag) {
          "(${adType.value}) Close is emitted without all required events ${instance?.let { "- Mediation: ${it.mediation.id} - Ad network: ${it.networkInfo.networkName} - Instance id : ${it.networkInfo.id}" }.orEmpty()}"
        }
        withContext(contextProvider.mainDispatcher) {
          finish()
        }
      }
    }
  }

  /** Records an ad event; a held close is emitted once every required event has arrived. */
  fun onEvent(event: AdEventType) {
    receivedEvents.add(event)
    if (onClose != null && receivedEvents.containsAll(requiredEvents)) finish()
  }

  /** Finish the closeJob and then execute the function provided on handleClose */
  fun finish() {
    closeJob?.cancel()
    closeJob = null
    // The callback is cleared before it is invoked, so a nested finish() or handleClose() inside
    // it cannot run it twice.
    val onCloseCopy = onClose
    onClose = null
    onCloseCopy?.invoke()
    // Received events are reset so the next close starts from an empty set.
    receivedEvents.clear()
  }
}
