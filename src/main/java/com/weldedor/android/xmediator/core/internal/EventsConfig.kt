/*
 * Holds the event sampling and batching settings as a value object. Two configs are equal, and
 * hash alike, when their sampling parts (possibly both null) and their batch parts are equal.
 */
package com.weldedor.android.xmediator.core.internal

internal class EventsConfig(
    val sampling: SamplingConfig?,
    val batch: BatchConfig
) {
    override fun toString(): String {
        return "EventsConfig(sampling=$sampling, batch=$batch)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventsConfig) return false

        if (sampling != other.sampling) return false
        if (batch != other.batch) return false

        return true
    }

    override fun hashCode(): Int {
        // A null sampling seeds the hash with 0.
        var result = sampling?.hashCode() ?: 0
        result = 31 * result + batch.hashCode()
        return result
    }
}
