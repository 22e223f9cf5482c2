package com.google.testing.platform.lib.property

import kotlin.properties.ReadWriteProperty

/** A property delegate that takes one write. */
interface SingleWrite<T> : ReadWriteProperty<Any?, T>
