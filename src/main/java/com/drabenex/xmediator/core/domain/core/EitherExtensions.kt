@file:JvmName("EitherExtensionsKt")
package com.drabenex.xmediator.core.domain.core

/** Wraps this value as a success. */
fun <R> R.success(): Either<Nothing, R> = Either.Success(this)

/** Wraps this value as an error. */
fun <L> L.error(): Either<L, Nothing> = Either.Error(this)
