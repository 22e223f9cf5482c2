/*
 * Builds the exception messages that both single-write delegates throw, naming the property
 * involved.
 */
package com.google.testing.platform.lib.property

internal object ErrorMessage {
    fun notInitialized(name: String) = "singleWrite property $name has not been initialized"
    fun alreadyInitialized(name: String) = "singleWrite property $name has already been initialized"
}
