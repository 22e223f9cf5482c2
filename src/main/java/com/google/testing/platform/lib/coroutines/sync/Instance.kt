/*
 * Holds one class's shared instance count and the synchronizer its instances wait on.
 */
package com.google.testing.platform.lib.coroutines.sync

import kotlinx.atomicfu.AtomicInt
import kotlinx.atomicfu.AtomicRef
import kotlinx.atomicfu.atomic

/**
 * A null synchronizer is replaced on the next synchronize call, using total as threshold.
 */
internal data class Instance(
  val total: AtomicInt = atomic(0),
  var synchronizer: AtomicRef<Synchronizer?> = atomic(null),
)
