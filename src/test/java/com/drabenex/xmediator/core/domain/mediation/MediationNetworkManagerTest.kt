/*
 * Checks MediationNetworkManager's handling of class names. Registering alone does not make a
 * network active, a missing class or a class that is not a mediation network is ignored, and
 * enabling the same name twice lists it only once.
 */
package com.drabenex.xmediator.core.domain.mediation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediationNetworkManagerTest {
    private val max = "com.drabenex.xmediator.mediation.applovin.XMediatorMaxPostbidMediationNetwork"

    @Test
    fun networksAreCreatedByClassNameOnceAndOnlyWhenTheyAreMediationNetworks() {
        val manager = MediationNetworkManager()
        manager.registerNetwork("com.example.MissingNetwork")
        manager.enableNetwork("java.lang.String")
        manager.registerNetwork(max)
        assertEquals(emptyList<String>(), manager.activeNetworksNames)
        manager.enableNetwork(max)
        manager.enableNetwork(max)
        assertEquals(listOf(max), manager.activeNetworksNames)
        // Checks only that some adaptive height comes back for width 320 with a null third
        // argument.
        assertNotNull(manager.calculateAdaptiveHeight(RuntimeEnvironment.getApplication(), 320, null))
    }
}
