/*
 * Offers the CHARTBOOST log category as an extension on Category's companion that is visible only
 * within this module.
 */
package com.drabenex.xmediator.mediation.chartboost.utils

import com.drabenex.xmediator.core.utils.logging.Category

internal val Category.Companion.chartboost: Category get() = chartboostCategory

private val chartboostCategory = Category("CHARTBOOST")
