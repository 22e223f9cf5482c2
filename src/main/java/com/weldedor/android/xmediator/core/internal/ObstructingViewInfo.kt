/*
 * Describes a view by a mutable parent class name, class name and content description, and
 * compares instances by value over those three.
 */
package com.weldedor.android.xmediator.core.internal

// The constructor argument is not stored; only the three view fields take part in equality.
class ObstructingViewInfo(@Suppress("UNUSED_PARAMETER") index: Int) {
    var parentClassname: String? = null
    var className: String? = null
    var contentDescription: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObstructingViewInfo) return false
        if (className != other.className) return false
        if (parentClassname != other.parentClassname) return false
        if (contentDescription != other.contentDescription) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash uses the 31-multiplier scheme over the same three fields as equals, with null
        // counting as 0. Because the fields are var, changing one after the object is put in a
        // HashSet or HashMap leaves the entry under its old hash.
        var result = className?.hashCode() ?: 0
        result = result * 31 + (parentClassname?.hashCode() ?: 0)
        result = result * 31 + (contentDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ObstructingViewInfo(className=$className, parentClassname=$parentClassname, contentDescription=$contentDescription)"
}
