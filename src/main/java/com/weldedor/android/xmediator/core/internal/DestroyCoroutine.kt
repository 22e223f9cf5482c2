/*
 * A suspend function object that ignores its scope and destroys the owner's ad.
 */
package com.weldedor.android.xmediator.core.internal

import kotlinx.coroutines.CoroutineScope

internal class DestroyCoroutine(private val owner: AdEvents) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    owner.ad.destroy()
  }
}
