package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.utils.logging.Category

/** The shared INIT category (the same name as [LogCategories.initCategory]). */
internal val Category.Companion.initCategory: Category get() = Category("INIT")
