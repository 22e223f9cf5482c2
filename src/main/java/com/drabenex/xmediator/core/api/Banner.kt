package com.drabenex.xmediator.core.api

/** The public banner ad; here only its sizes, which the SDK's core picks and passes on. */
class Banner {
    /** A banner size in dp. */
    sealed class Size {
        object Phone : Size() { override fun toString() = "Phone" }
        object Tablet : Size() { override fun toString() = "Tablet" }
        object Mrec : Size() { override fun toString() = "Mrec" }

        /** An adaptive banner of [width] x [height]; [maxWidth] is the width asked for, if one was. */
        data class Adaptive(val width: Int, val height: Int, val maxWidth: Int?) : Size()
    }
}
