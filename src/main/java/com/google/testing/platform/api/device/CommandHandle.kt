package com.google.testing.platform.api.device

import java.time.Duration
import java.util.concurrent.TimeoutException

/**
 * A handle to a command being executed.
 */
interface CommandHandle {
  /**
   * Blocks until the command has completed execution.
   *
   * @param timeout the limit of time to wait for [CommandHandle.waitFor] to return.
   * @throws TimeoutException if the timeout has passed but the command has not ended.
   */
  @Throws(TimeoutException::class)
  fun waitFor(timeout: Duration? = null)

  /** Check if the command is still running. */
  fun isRunning(): Boolean

  /**
   * Returns the exit code of the command.
   *
   * @return the exit code
   * @throws IllegalStateException if the program has not ended.
   */
  @Throws(IllegalStateException::class)
  fun exitCode(): Int

  /**
   * End execution of the command.
   *
   * <p>This is best-effort, so resources owned by the command may not be immediately cleaned up.
   */
  fun stop()
}
