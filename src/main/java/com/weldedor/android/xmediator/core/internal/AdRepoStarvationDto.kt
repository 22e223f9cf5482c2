/*
 * Gson data holder for ad-repository counts and times, with serialized names mapped onto private
 * fields; time to first ad and maximum empty time may be null.
 */
package com.weldedor.android.xmediator.core.internal

import com.google.gson.annotations.SerializedName

data class AdRepoStarvationDto(
    @SerializedName("time_to_first_ad")
    private val timeToFirstAdMillis: Long?,
    @SerializedName("empty_episodes")
    private val emptyEpisodes: Long,
    @SerializedName("empty_time_total")
    private val emptyTimeTotalMillis: Long,
    @SerializedName("empty_time_max")
    private val emptyTimeMaxMillis: Long?,
    @SerializedName("empty_time_idle")
    private val emptyTimeIdleMillis: Long
)
