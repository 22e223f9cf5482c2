/*
 * Defines one shared logging category tag, built once at class load from the label API-PACING.
 */
package com.weldedor.android.xmediator.core.internal;

import androidx.annotation.NonNull;

import com.drabenex.xmediator.core.utils.logging.Category;

public final class ApiPacingCategory {
    @NonNull
    public static final String tag = Category.constructor_impl("API-PACING");
}
