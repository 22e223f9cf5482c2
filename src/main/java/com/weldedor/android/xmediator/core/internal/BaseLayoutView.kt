package com.weldedor.android.xmediator.core.internal

import android.content.Context
import android.widget.FrameLayout

/** The layout the SDK's ad views are built on. */
open class BaseLayoutView(context: Context) : FrameLayout(context)
