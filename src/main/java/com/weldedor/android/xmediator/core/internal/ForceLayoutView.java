/*
 * A layout view that asks its root view for a new layout 100 ms after children stop being added,
 * and drops any pending request when it leaves the window.
 */
package com.weldedor.android.xmediator.core.internal;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenex.xmediator.core.utils.logging.Category;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

public final class ForceLayoutView extends BaseLayoutView {
  /**
   * A single shared Runnable, so removeCallbacks can cancel exactly the task that postDelayed
   * queued.
   */
  public final Runnable relayoutTask = () -> forceRequestLayout(this);

  public ForceLayoutView(@NonNull final Context context) {
    super(context);
  }

  public static void forceRequestLayout(ForceLayoutView view) {
    // Relayout happens only while the view is still attached when the delayed task runs.
    if (view.isAttachedToWindow()) {
      XMediatorLogger.INSTANCE.debug_brL6HTI(Category.Companion.getNative_07kVy60$com_weldedor_android_xmediator_core(),
          ForceLayoutView::forceRequestLayoutMessage);
      View rootView = view.getRootView();
      if (rootView != null) {
        rootView.requestLayout();
      }
    }
  }

  public static String forceRequestLayoutMessage() {
    return "forceRequestLayout";
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Cancels a queued relayout so it does not run after the view has left the window.
    this.removeCallbacks(this.relayoutTask);
  }

  @Override
  public final void onViewAdded(@Nullable final View child) {
    super.onViewAdded(child);
    XMediatorLogger.INSTANCE.debug_brL6HTI(Category.Companion.getNative_07kVy60$com_weldedor_android_xmediator_core(),
        () -> viewAddedMessage(child));
    // Debounce: relayout once 100 ms after the last added child
    this.removeCallbacks(this.relayoutTask);
    // Example: children added at 0, 40 and 90 ms give one relayout at about 190 ms.
    this.postDelayed(this.relayoutTask, 100L);
  }

  public static String viewAddedMessage(@Nullable View child) {
    return "onViewAdded: " + (child != null ? child.getClass().getSimpleName() : null);
  }
}
