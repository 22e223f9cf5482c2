package com.google.testing.platform.api.cancel

/** Work that a host may stop before it ends. */
interface Cancellable {
  /** Stops the work; the default does nothing. */
  fun cancel() {}
}
