/*
 * Property delegate that accepts a single assignment and allows reads only after it; reading first
 * or writing twice throws.
 */
package com.google.testing.platform.lib.property

import kotlin.reflect.KProperty

internal class SingleWriteImpl<T> : SingleWrite<T> {

    /**
     * Starts as the UNINITIALIZED sentinel rather than null, so null is itself a valid value to
     * write once and read back.
     */
    private var value: Any? = UNINITIALIZED

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
            if (value == UNINITIALIZED) {
                throw UninitializedPropertyAccessException(ErrorMessage.notInitialized(property.name))
            } else {
                value as T
            }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value == UNINITIALIZED) this.value = value
        else throw IllegalAccessException(ErrorMessage.alreadyInitialized(property.name))
    }
}
