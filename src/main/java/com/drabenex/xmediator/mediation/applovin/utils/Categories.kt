/*
 * Two public log categories, APPLOVIN and MAX, offered as extensions on Category's companion and
 * backed by file-level values.
 */
package com.drabenex.xmediator.mediation.applovin.utils

import com.drabenex.xmediator.core.utils.logging.Category

val Category.Companion.AppLovin: Category get() = appLovinCategory
val Category.Companion.Max: Category get() = maxCategory

private val appLovinCategory = Category("APPLOVIN")
private val maxCategory = Category("MAX")
