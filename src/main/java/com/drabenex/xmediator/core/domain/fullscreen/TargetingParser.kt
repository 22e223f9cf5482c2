/*
 * Turns a targeting map into one comma-separated keyword string of "key:value" pairs. toKeywords
 * wraps each map entry as an Entry. joinKeywords drops values whose type is not listed in
 * supportedTypes and renders the rest through mapEntry, which calls back into joinKeywords for
 * lists. For example, {"age" to 30, "tags" to listOf("a", "b")} yields "age:30,tags:a,tags:b".
 */
package com.drabenex.xmediator.core.domain.fullscreen

import kotlin.reflect.KClass

class TargetingParser {

    data class Entry(
        val key: String,
        val value: Any,
    )

    fun toKeywords(targeting: Map<String, Any>): String {
        val entries = targeting.map { (key, value) ->
            Entry(key, value)
        }
        return joinKeywords(entries)
    }

    private fun joinKeywords(entries: List<Entry>): String {
        // The type check also runs on each list element during recursion, so a Long value or
        // element, which is not in supportedTypes, is dropped silently instead of rendered.
        return entries.filter { entry ->
            supportedTypes.any { it.isInstance(entry.value) }
        }.joinToString(",") { entry ->
            mapEntry(entry)
        }
    }

    // List values are expanded into one "key:element" pair per element.
    private fun mapEntry(entry: Entry): CharSequence {
        val (key, value) = entry
        return if (value is List<*>) {
            joinKeywords(value.map { Entry(key, it!!) })
        } else {
            "$key:$value"
        }
    }

    companion object {
        @Deprecated(
            message = "Targeting types are not expected to change in the short time," +
                " however in case we need to remove this it would be better to use a sealed class."
        )
        private val supportedTypes: List<KClass<*>> = listOf(
            Boolean::class,
            Int::class,
            String::class,
            Float::class,
            Double::class,
            List::class,
        )
    }
}
