package com.google.testing.platform.launcher

import java.util.logging.LogRecord

/**
 * Implementation of [LogRecord] that copies an existing record and carries an explicit
 * thread name.
 */
class LogRecordWithThreadName(
    record: LogRecord,
    val threadName: String
): LogRecord(record.level, record.message) {

    /**
     * The constructor assigns a fresh instant and sequence number; these copies overwrite them so
     * the result matches the source record.
     */
    init {
        instant = record.instant
        loggerName = record.loggerName
        parameters = record.parameters
        resourceBundle = record.resourceBundle
        resourceBundleName = record.resourceBundleName
        sequenceNumber = record.sequenceNumber
        setSourceClassName(record.sourceClassName)
        setSourceMethodName(record.sourceMethodName)
        threadID = record.threadID
        thrown = record.thrown
    }
}
