package com.drabenex.xmediator.core.utils.logging

/** A log category: the tag a message is filed under. */
@JvmInline
value class Category(val name: String) {
    override fun toString(): String = name

    companion object {
        @get:JvmName("getDefault_07kVy60")
        val Default: Category = Category("XMediator")

        @get:JvmName("getNative_07kVy60\$com_weldedor_android_xmediator_core")
        internal val native: Category = Category("NATIVE")

        internal val adExpiration: Category = Category("AD-EXPIRATION")
        internal val banner: Category = Category("BANNER")

        /** What the decompiled Java callers call to build a category: its name. */
        @JvmStatic
        fun constructor_impl(name: String): String = name
    }
}
