package com.drabenex.xmediator.core.domain.core

/** A result: either an error of type [L] or a value of type [R]. */
sealed class Either<out L, out R> {
    data class Error<out L>(val error: L) : Either<L, Nothing>()
    data class Success<out R>(val value: R) : Either<Nothing, R>()

    inline fun <T> map(transform: (R) -> T): Either<L, T> = when (this) {
        is Error -> this
        is Success -> Success(transform(value))
    }

    inline fun <T> flatMap(transform: (R) -> Either<@UnsafeVariance L, T>): Either<L, T> = when (this) {
        is Error -> this
        is Success -> transform(value)
    }

    inline fun getOrElse(onError: (L) -> @UnsafeVariance R): R = when (this) {
        is Error -> onError(error)
        is Success -> value
    }
}

fun <L> error(error: L): Either<L, Nothing> = Either.Error(error)

fun <R> success(value: R): Either<Nothing, R> = Either.Success(value)

val Either<*, *>.isSuccess: Boolean get() = this is Either.Success

/** The value of a success, or null for an error. */
val <R> Either<*, R>.value: R? get() = (this as? Either.Success<R>)?.value

// The same operations as importable functions, for callers that import them by name; the
// members above take precedence where both are visible.
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <L, R, T> Either<L, R>.map(transform: (R) -> T): Either<L, T> = when (this) {
    is Either.Error -> this
    is Either.Success -> Either.Success(transform(value))
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <L, R, T> Either<L, R>.flatMap(transform: (R) -> Either<L, T>): Either<L, T> = when (this) {
    is Either.Error -> this
    is Either.Success -> transform(value)
}

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <L, R> Either<L, R>.getOrElse(onError: (L) -> R): R = when (this) {
    is Either.Error -> onError(error)
    is Either.Success -> value
}
