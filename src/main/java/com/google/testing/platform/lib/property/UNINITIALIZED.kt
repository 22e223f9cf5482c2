/*
 * Sentinel marking an unset single-write value, distinct from a stored null.
 */
package com.google.testing.platform.lib.property

internal object UNINITIALIZED
