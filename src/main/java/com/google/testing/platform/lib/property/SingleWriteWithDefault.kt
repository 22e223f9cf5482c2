/*
 * Single-write delegate with a fallback: a write goes into an inner single-write property, and the
 * first read freezes either that value or the default.
 */
package com.google.testing.platform.lib.property

import kotlin.reflect.KProperty

internal class SingleWriteWithDefault<T>(private val default: T) : SingleWrite<T> {

    private var update by singleWrite<T>()

    private val finalValue: Lazy<T> = lazy {
        try {
            update
        } catch (e: UninitializedPropertyAccessException) {
            default
        }
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T = finalValue.value

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A read fixes the value, so any write after one throws.
        if (finalValue.isInitialized()) {
            throw IllegalAccessException(ErrorMessage.alreadyInitialized(property.name))
        }
        update = value
    }
}
