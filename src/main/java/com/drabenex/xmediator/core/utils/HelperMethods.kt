/*
 * Collects shared helpers. Log categories and accessors read a load result's first ad network
 * instance. handleRequest turns exceptions into Either errors. sanitizeJsonValue reduces values to
 * JSON-friendly types. Wrappers swallow exceptions or time a block. handleRequest and
 * sanitizeJsonValue both log through XMediatorLogger, and the private helpers build those
 * messages.
 */
package com.drabenex.xmediator.core.utils

import com.drabenex.xmediator.core.api.entities.HttpError
import com.drabenex.xmediator.core.domain.core.Either
import com.drabenex.xmediator.core.domain.core.error
import com.drabenex.xmediator.core.domain.core.success
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.weldedor.android.xmediator.core.internal.AdRequestLog
import com.weldedor.android.xmediator.core.internal.Clock
import com.weldedor.android.xmediator.core.internal.InternalLoadResult
import com.weldedor.android.xmediator.core.internal.JsonLogging
import com.weldedor.android.xmediator.core.internal.MediationKey
import java.net.SocketTimeoutException
import java.util.UUID
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Backed by the private values declared further down, so every access returns the same Category
 * object.
 */
internal val Category.Companion.apiRequest: Category get() = apiRequestTag
internal val Category.Companion.dtoParse: Category get() = dtoParseTag


internal val InternalLoadResult.adNetwork: String?
    get() = firstNetworkInstance()?.networkLabel()

/**
 * Unlike adNetwork, this scans instances directly for the first AdNetworkInstance instead of going
 * through firstNetworkInstance.
 */
internal val InternalLoadResult.networkName: String?
    get() = instances.filterIsInstance<AdRequestLog.AdNetworkInstance>().firstOrNull()?.networkInfo?.name

internal val InternalLoadResult.subNetworkName: String?
    get() = instances.filterIsInstance<AdRequestLog.AdNetworkInstance>().firstOrNull()?.subNetworkName

internal val AdRequestLog.AdNetworkInstance.mediationKey: MediationKey
    get() = networkInfo.mediationKey

internal val InternalLoadResult.mediationKey: MediationKey?
    get() = firstNetworkInstance()?.networkInfo?.mediationKey

internal val AdRequestLog.AdNetworkInstance.networkName: String?
    get() = networkInfo.name

internal fun InternalLoadResult.successLogInfo(): String {
    val adInstance = firstNetworkInstance()
    // Yields an empty string when the result has no network instance.
    return if (adInstance != null) {
        "mediation: ${adInstance.mediation.id} - ad network: ${adInstance.networkLabel()} - iid: ${adInstance.networkInfo.id}"
    } else ""
}

/**
 * Keeps only the text after the last hyphen, e.g. 123e4567-e89b-12d3-a456-426614174000 becomes
 * 426614174000.
 */
internal fun UUID.short(): String = this.toString().split('-').last()

private val apiRequestTag = Category("API-REQUEST")
private val dtoParseTag = Category("DTO-PARSE")

internal suspend fun <T> handleRequest(
    requestName: String = "unknown",
    retrofitRequest: suspend () -> T
): Either<HttpError, T> {
    // The NullPointerException branch must stay above the Throwable one. It is treated as a DTO
    // parsing failure and logged under DTO-PARSE, while everything else counts as a request
    // failure under API-REQUEST.
    return try {
        success(retrofitRequest())
    } catch (exception: NullPointerException) {
        XMediatorLogger.error(Category.dtoParse) { exception describeParsingError requestName }
        XMediatorLogger.debug(Category.dtoParse) { (exception describeParsingDetails requestName) }
        // A null exception message becomes an empty string in the returned error.
        error(HttpError.Unexpected(exception.message ?: ""))
    } catch (exception: Throwable) {
        XMediatorLogger.error(Category.apiRequest) { exception describeRequestFailure requestName }

        // Only SocketTimeoutException maps to its own error case; any other throwable becomes
        // Unexpected with its message.
        error(
            if (exception is SocketTimeoutException) HttpError.SocketTimeout
            else HttpError.Unexpected(exception.message ?: "")
        )
    }
}

/**
 * Strings, booleans, ints and longs pass through unchanged. The abs check is false for NaN and
 * infinities, so those become their string form, e.g. Double.NaN becomes "NaN", while finite
 * floats widen to Double. Sets keep only their String members. Maps become "{key=value, ...}" text
 * and lists "a, b" text, with each element sanitized recursively.
 */
internal fun sanitizeJsonValue(value: Any?): Any? = when (value) {
    is String, is Boolean, is Int, is Long -> value
    is Double -> if (abs(value) <= Double.MAX_VALUE) value else value.toString().logSanitizeFailure()
    is Float -> if (abs(value) <= Float.MAX_VALUE) value.toDouble() else value.toString()
        .logSanitizeFailure()
    is Set<*> -> value.filterIsInstance<String>().toSet()
    is Map<*, *> -> value.mapToJsonString().logSanitizeFailure()
    is List<*> -> value.listToJsonString().logSanitizeFailure()
    else -> value.toString().logSanitizeFailure()
}

internal infix fun NullPointerException.describeParsingError(requestName: String): String {
    // The detailed variant below logs the whole stack trace instead of this filtered origin.
    val exceptionMessage = "${javaClass.simpleName} - $message"
    return "Parsing error on request '$requestName': ${exceptionMessage}. Origin: ${describeMainOrigin()}"
}

internal infix fun NullPointerException.describeParsingDetails(requestName: String): String {
    return "Parsing error on request '$requestName': $message. Stacktrace ${this.stackTrace.joinToString("|")}"
}

internal infix fun Throwable.describeRequestFailure(requestName: String): String {
    return "Request '$requestName' failed: ${javaClass.simpleName} - $message\n${stackTraceToString()}"
}

// Prefers the SDK's own frames; falls back to the whole stack trace when there are none.
private fun NullPointerException.describeMainOrigin(): String {
    // Takes at most five matching frames joined with "|"; with no match, the first five frames of
    // the whole trace are used.
    return stackTrace
        .filter { stackElement ->
            val className = stackElement.className
            className.startsWith("com.drabenex.") || className.startsWith("com.weldedor.")
        }
        .take(5)
        .joinToString("|") {
            it.toString()
        }
        .ifEmpty {
            stackTrace.take(5).joinToString("|") { it.toString() }
        }
}

private fun String.sanitizeJsonLog() = "(HelperMethods) sanitizeJsonValue: $this"

/**
 * Logs at debug under the JSON logging category and returns the text unchanged, so it can end a
 * when branch; map and list results pass through it too.
 */
private fun String.logSanitizeFailure(): String {
    XMediatorLogger.debug(JsonLogging.category) { sanitizeJsonLog() }
    return this
}

private fun Map<*, *>.mapToJsonString() =
    entries.joinToString(", ", prefix = "{", postfix = "}") { entry ->
        val key = entry.key?.toString() ?: "null"
        val value = sanitizeJsonValue(entry.value).toString()
        "$key=$value"
    }

private fun List<*>.listToJsonString() =
    joinToString(", ") {
        sanitizeJsonValue(it).toString()
    }

internal inline fun <reified T : Any?> Any.asTypeOrNull(): T? {
    // Reification makes the safe cast check the real type argument, so a mismatch returns null
    // instead of throwing.
    return this as? T
}

internal inline fun <reified T : Any?> Any.asTypeOrDefault(default: T): T {
    return (this as? T) ?: default
}

internal inline fun <reified T: Enum<T>, V> ((T) -> V).find(value: V): T? {
    return null
}

/**
 * Performs a call catching thrown exceptions.
 * Returns [Unit] when [func] throws.
 */
internal fun <T> safeCall(category: Category = Category.Default,
    error: (Throwable) -> Unit = {},
    func: () -> T): Any? {
    // Returns Any? because a failure yields Unit rather than a T. The error callback runs before
    // the warning and the debug stack trace are logged.
    return try {
        func()
    } catch (throwable: Throwable) {
        error(throwable)
        XMediatorLogger.warning(category) { throwable.toString() }
        XMediatorLogger.debug(category) { throwable.stackTraceToString() }
        Unit
    }
}

/**
 * Performs a lambda passed as an argument catching thrown exceptions.
 * The caught exception is logged and [defaultValue] is returned.
 */
internal fun <T> safeCall(defaultValue: T, func: () -> T) =
    try {
        func()
    } catch (throwable: Throwable) {
        // Logs without passing a category, unlike the overload above.
        XMediatorLogger.warning { throwable.toString() }
        XMediatorLogger.debug { throwable.stackTraceToString() }
        defaultValue
    }

internal fun <T> measureTimeAndReturn(timeProvider: Clock, block: () -> T): Pair<Duration, T> {
    // If block throws, the exception propagates and no duration is produced. For example, a start
    // of 1000 and an end of 1250 give 250 ms.
    val start = timeProvider.nowInMilliseconds()
    val returnValue: T = block()
    val end = timeProvider.nowInMilliseconds()
    val timeMeasurement: Duration = (end - start).toDuration(DurationUnit.MILLISECONDS)
    return timeMeasurement to returnValue
}
