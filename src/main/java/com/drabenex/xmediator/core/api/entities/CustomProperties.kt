package com.drabenex.xmediator.core.api.entities

/** Custom key-value properties attached to an event or a user. */
data class CustomProperties(val all: Map<String, Any?> = emptyMap()) {
    /** Builds properties from the given entries; a later put of a key replaces the earlier one. */
    class Builder @JvmOverloads constructor(initial: Map<String, Any?> = emptyMap()) {
        private val entries = LinkedHashMap(initial)

        fun addBoolean(key: String, value: Boolean) = apply { entries[key] = value }
        fun addInt(key: String, value: Int) = apply { entries[key] = value }
        fun addLong(key: String, value: Long) = apply { entries[key] = value }
        fun addDouble(key: String, value: Double) = apply { entries[key] = value }
        fun addString(key: String, value: String) = apply { entries[key] = value }
        fun addStringSet(key: String, value: Set<String>) = apply { entries[key] = value }
        fun remove(key: String) = apply { entries.remove(key) }
        fun build() = CustomProperties(LinkedHashMap(entries))
    }
}
