/*
 * Immutable record of one error report. It holds an id, type, timestamp, component and message, an
 * optional thread count, the stack trace, and the toggle set and A/B test list captured with it.
 */
package com.weldedor.android.xmediator.core.internal;

import java.util.List;
import java.util.Set;

public final class ErrorReport {

    public final String id;

    public final String type;

    public final long timestamp;

    public final String component;

    public final String message;

    /**
     * Boxed, so a report can carry null here.
     */
    public final Integer threadCount;

    public final String stacktrace;

    public final Set<String> toggles;

    public final List<ABTest> abTests;

    public ErrorReport(String id, String type, long timestamp, String component, String message, Integer threadCount, String stacktrace, Set<String> toggles, List<ABTest> abTests) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.component = component;
        this.message = message;
        this.threadCount = threadCount;
        this.stacktrace = stacktrace;
        this.toggles = toggles;
        this.abTests = abTests;
    }

    public String toString() {
        // Appends every field through one builder, then hands the A/B test list and the closing
        // parenthesis to ListJoiner to append last.
        return ListJoiner.appendJoined(new StringBuilder("ErrorReport(id=").append(this.id).append(", type=").append(this.type).append(", timestamp=").append(this.timestamp).append(", component=").append(this.component).append(", message=").append(this.message).append(", threadCount=").append(this.threadCount).append(", stacktrace=").append(this.stacktrace).append(", toggles=").append(this.toggles).append(", abTests="), this.abTests, ')');
    }
}
