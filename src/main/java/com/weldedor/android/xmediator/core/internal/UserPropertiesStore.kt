/*
 * Keeps one UserProperties snapshot in an AtomicReference, and every public setter builds a
 * replacement from the current snapshot. All changes funnel through updateUserProperties, which
 * retries a compare-and-set until it wins, then logs the new snapshot and hands a non-null user id
 * to the mediation manager. Custom-property setters seed a builder with the current entries and
 * apply one change. The other setters copy every field but the one they change, and they carry
 * attribution along.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.drabenex.xmediator.core.domain.mediation.MediationNetworkManager
import com.drabenex.xmediator.core.utils.logging.Category
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger
import com.drabenex.xmediator.core.utils.sanitizeJsonValue
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

internal class UserPropertiesStore(
    private val mediationReporter: MediationNetworkManager
) {

    /**
     * Starts from a default UserProperties and is read and replaced only inside
     * updateUserProperties.
     */
    private val userProperties = AtomicReference(UserProperties())

    /**
     * block may run more than once. compareAndSet compares references, so if another thread swaps
     * first it fails, and the loop rereads and reapplies block to the newer snapshot. For example,
     * two concurrent putInt calls on keys a and b both survive. Logging and the reporter run only
     * after the winning swap.
     */
    private fun updateUserProperties(block: UserProperties.() -> UserProperties): UserProperties {
        while (true) {
            val currentProperties = userProperties.get()
            val updatedProperties = block(currentProperties)

            if (userProperties.compareAndSet(currentProperties, updatedProperties)) {
                XMediatorLogger.info(Category.initialization) { describeUpdate(updatedProperties) }

                // The reporter receives only the user id, after every successful swap (it skips an
                // id it already has); a null id is not sent.
                updatedProperties.userId?.let(mediationReporter::setConfigurationProperties)
                return updatedProperties
            }
        }
    }

    /**
     * A null id is stored and clears the previous one, but it is not forwarded to the reporter.
     */
    fun setUserId(userId: String?): UserProperties = updateUserProperties { withUserId(userId) }

    fun applyAttribution(properties: UserProperties) {
        // The stored snapshot becomes the given object itself, so its id, install date, purchase
        // summary and custom properties replace the current ones.
        updateUserProperties { properties.mergeAttribution(this) }
    }

    /**
     * Inside the lambda the receiver is UserProperties, so the call resolves to the private
     * extension further down, not back to this method; clearCustomProperties resolves the same
     * way.
     */
    fun updateCustomProperties(
        block: CustomProperties.Builder.() -> Unit
    ): UserProperties = updateUserProperties { updateCustomProperties(block) }

    fun clearCustomProperties(): UserProperties = updateUserProperties { clearCustomProperties() }

    fun setInstallDate(installDate: Date?): UserProperties = updateUserProperties { withInstallDate(installDate) }

    fun setPurchaseSummary(purchaseSummary: InAppPurchaseSummary?): UserProperties = updateUserProperties { withPurchaseSummary(purchaseSummary) }

    /**
     * Each put and remove below runs one builder call on a copy of the current custom entries.
     */
    fun putBoolean(key: String, value: Boolean): UserProperties = updateCustomProperties { applyBoolean(key, value) }

    fun putInt(key: String, value: Int): UserProperties = updateCustomProperties { applyInt(key, value) }

    fun putLong(key: String, value: Long): UserProperties = updateCustomProperties { applyLong(key, value) }

    fun putDouble(key: String, value: Double): UserProperties = updateCustomProperties { applyDouble(key, value) }

    fun putString(key: String, value: String): UserProperties = updateCustomProperties { applyString(key, value) }

    fun putStringSet(key: String, value: Set<String>): UserProperties = updateCustomProperties { applyStringSet(key, value) }

    fun removeCustomProperty(key: String): UserProperties = updateCustomProperties { applyRemove(key) }

    /**
     * Clears id, install date, purchase summary and custom properties but keeps attribution; with
     * the id null, the reporter is not called.
     */
    fun reset(): UserProperties = updateUserProperties { resetKeepingAttribution() }

    fun putAllCustomProperties(entries: Map<String, Any?>) {
        val sanitized = entries.mapValues { (_, value) -> sanitizeJsonValue(value) }
        // mapValues keeps every key, so this returns only for an empty input map, and then no
        // swap, log or reporter call happens.
        if (sanitized.isEmpty()) return
        updateUserProperties { mergeCustomProperties(sanitized) }
    }

    /**
     * This helper and the clear, install-date and purchase-summary helpers each build a new object
     * and copy attribution onto it after construction.
     */
    private fun UserProperties.withUserId(userId: String?) = UserProperties(
        userId = userId,
        installDate = installDate,
        purchaseSummary = purchaseSummary,
        customProperties = customProperties
    ).also { it.attribution = attribution }

    // Keeps the given properties, taking the current attribution only when they carry none.
    private fun UserProperties.mergeAttribution(current: UserProperties): UserProperties {
        if (attribution == null) {
            attribution = current.attribution
        }
        return this
    }

    private fun UserProperties.clearCustomProperties() = UserProperties(
        userId = userId,
        installDate = installDate,
        purchaseSummary = purchaseSummary,
        customProperties = CustomProperties()
    ).also { it.attribution = attribution }

    private fun UserProperties.withInstallDate(installDate: Date?) = UserProperties(
        userId = userId,
        installDate = installDate,
        purchaseSummary = purchaseSummary,
        customProperties = customProperties
    ).also { it.attribution = attribution }

    private fun UserProperties.withPurchaseSummary(summary: InAppPurchaseSummary?) = UserProperties(
        userId = userId,
        installDate = installDate,
        purchaseSummary = summary,
        customProperties = customProperties
    ).also { it.attribution = attribution }

    private fun CustomProperties.Builder.applyBoolean(key: String, value: Boolean) {
        addBoolean(key, value)
    }

    private fun CustomProperties.Builder.applyInt(key: String, value: Int) {
        addInt(key, value)
    }

    private fun CustomProperties.Builder.applyLong(key: String, value: Long) {
        addLong(key, value)
    }

    private fun CustomProperties.Builder.applyDouble(key: String, value: Double) {
        addDouble(key, value)
    }

    private fun CustomProperties.Builder.applyString(key: String, value: String) {
        addString(key, value)
    }

    private fun CustomProperties.Builder.applyStringSet(key: String, value: Set<String>) {
        addStringSet(key, value)
    }

    private fun CustomProperties.Builder.applyRemove(key: String) {
        remove(key)
    }

    private fun UserProperties.updateCustomProperties(
        block: CustomProperties.Builder.() -> Unit
    ): UserProperties {
        // Seeding the builder with all current entries applies the change on top of them; an empty
        // builder would drop every other custom property.
        val builder = CustomProperties.Builder(customProperties.all)
        builder.block()

        val customProps = builder.build()
        return UserProperties(
            userId = userId,
            installDate = installDate,
            purchaseSummary = purchaseSummary,
            customProperties = customProps
        ).also { it.attribution = attribution }
    }

    private fun UserProperties.resetKeepingAttribution() = UserProperties(
        userId = null,
        installDate = null,
        purchaseSummary = null,
        customProperties = CustomProperties()
    ).also { it.attribution = attribution }

    // Merges the entries into the attribution properties; the custom properties stay as they are.
    private fun UserProperties.mergeCustomProperties(entries: Map<String, Any?>): UserProperties {
        // This copy gets no attribution of its own; it receives only the merged set assigned
        // below.
        val updated = UserProperties(
            userId = userId,
            installDate = installDate,
            purchaseSummary = purchaseSummary,
            customProperties = customProperties
        )
        // With map plus, entries win on a shared key: attribution {a=1} with entries {a=2, b=x}
        // gives {a=2, b=x}. A null attribution counts as empty.
        val merged = (attribution?.all ?: emptyMap()) + entries
        val builder = CustomProperties.Builder()

        // Each value is added by its runtime type. A Set keeps only its String elements, so {"x",
        // 3} becomes {"x"}. Any other type, such as Float, is stored as its toString() text, and
        // null becomes "null".
        merged.forEach { (key, value) ->
            when (value) {
                is String -> builder.addString(key, value)
                is Boolean -> builder.addBoolean(key, value)
                is Int -> builder.addInt(key, value)
                is Long -> builder.addLong(key, value)
                is Double -> builder.addDouble(key, value)
                is Set<*> -> builder.addStringSet(key, value.filterIsInstance<String>().toSet())
                else -> builder.addString(key, value.toString())
            }
        }

        updated.attribution = builder.build()
        return updated
    }

    private companion object {
        private fun describeUpdate(updatedProperties: UserProperties) =
            "Update userProperties: $updatedProperties"
    }
}
