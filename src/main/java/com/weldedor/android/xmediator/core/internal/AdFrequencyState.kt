/*
 * Holds ad frequency timing data that Gson serializes under short JSON keys. The Factory builds it
 * from TimingData by cutting each duration to whole seconds and replacing each map key with its
 * value, which keeps both optional maps null when their source is null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

internal class AdFrequencyState(
  @SerializedName("tsfa")
  val timeSinceFirstAd: Long,
  @SerializedName("tsla")
  val timeSinceLastAd: Long?,
  @SerializedName("sc")
  val showCount: Int?,
  @SerializedName("fcpm")
  val frequencyCapPerMediator: Map<String, Float>?,
  @SerializedName("tslv")
  val timeSinceLastView: Map<String, Long>?,
) {
  internal object Factory {
    @JvmStatic
    fun from(timingData: TimingData): AdFrequencyState {
      return AdFrequencyState(
        timeSinceFirstAd = timingData.timeSinceFirstAd.inWholeSeconds,
        timeSinceLastAd = timingData.timeSinceLastAd.inWholeSeconds,
        showCount = timingData.showCount,
        frequencyCapPerMediator = timingData.frequencyCapPerMediator?.mapKeys { it.key.value },
        timeSinceLastView = timingData.timeSinceLastView?.mapKeys { it.key.value }?.mapValues { it.value.inWholeSeconds }
      )
    }
  }
}
