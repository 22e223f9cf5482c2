/*
 * Checks two process-wide objects: the logger drops any message below its current level before it
 * evaluates the message lambda, and the toggle object turns on exactly the names given to
 * setInternalToggles. Both keep their state across tests, so reset puts them back after each test.
 */
package com.drabenex.xmediator.core.utils.logging

import com.drabenex.xmediator.core.utils.XMediatorToggles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class XMediatorLoggerTest {
    @After
    fun reset() {
        XMediatorLogger.level = Level.INFO
        XMediatorToggles.setInternalToggles(emptyList())
    }

    @Test
    fun messagesBelowTheLevelAreNeitherBuiltNorWritten() {
        var built = 0
        XMediatorLogger.level = Level.WARNING
        XMediatorLogger.info(Category("T")) { built++; "info" }
        XMediatorLogger.warning(Category("T")) { built++; "careful" }
        XMediatorLogger.level = Level.NONE
        XMediatorLogger.error(Category("T")) { built++; "error" }
        // Of the three lambdas only the warning one ran: info is below WARNING, and under NONE
        // even error is skipped, so built ends at 1.
        assertEquals(1, built)
        // ShadowLog holds what was written under the logger's TAG; the entry is the category name
        // in brackets followed by the message.
        assertEquals(listOf("[T] careful"), ShadowLog.getLogsForTag(XMediatorLogger.TAG).map { it.msg })
    }

    @Test
    fun togglesAreOnOnlyWhenTheServerNamedThem() {
        XMediatorToggles.setInternalToggles(listOf("cdn_fallback_enabled", "adapter_max_creative_json"))
        // A name in the list turns its toggle on, and a toggle whose name is absent stays off;
        // getAll returns the same names as a set.
        assertTrue(XMediatorToggles.isCdnFallbackEnabled)
        assertFalse(XMediatorToggles.isCappingEnabled)
        assertEquals(setOf("cdn_fallback_enabled", "adapter_max_creative_json"), XMediatorToggles.getAll())
    }
}
