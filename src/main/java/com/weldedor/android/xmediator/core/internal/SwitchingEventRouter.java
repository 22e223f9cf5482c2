package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.api.entities.AdOpportunityEvent;
import com.drabenex.xmediator.core.api.entities.AppEvent;
import com.drabenex.xmediator.core.api.entities.PurchaseEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * {@link EventSink2} that routes each event either to the sink built by
 * the given factory or to a {@link LegacyEventRouter}, depending on the
 * {@code useNewFlow} flag evaluated on every event. Both sinks are created
 * lazily on first use.
 */
public final class SwitchingEventRouter implements EventSink2 {

    public final Function0<Boolean> useNewFlow;
    public final Function0<EventSink2> newDelegateFactory;
    public final Lazy legacyDelegate;
    public final Lazy newDelegate;

    public SwitchingEventRouter(
            Function0<Boolean> useNewFlow,
            Function0<? extends EventSink2> newDelegateFactory
    ) {
        this.useNewFlow = useNewFlow;
        this.newDelegateFactory = (Function0<EventSink2>) newDelegateFactory;
        // Both sinks are lazy, so neither is built until an event is first routed to it. A sink
        // that is never selected is never built.
        this.legacyDelegate = LazyKt.lazy(SwitchingEventRouter::createLegacyDelegate);
        this.newDelegate = LazyKt.lazy(() -> createNewDelegate(this));
    }

    /**
     * The flag is read on every event, so routing can switch between sinks at any time. Each sink
     * is built at most once and then kept.
     */
    @Override
    public final void route(AppEvent event) {
        (useNewFlow.invoke() ? (EventSink2) newDelegate.getValue() : (EventSink2) legacyDelegate.getValue()).route(event);
    }

    @Override
    public final void route(PurchaseEvent event) {
        (useNewFlow.invoke() ? (EventSink2) newDelegate.getValue() : (EventSink2) legacyDelegate.getValue()).route(event);
    }

    @Override
    public final void route(AdOpportunityEvent event) {
        (useNewFlow.invoke() ? (EventSink2) newDelegate.getValue() : (EventSink2) legacyDelegate.getValue()).route(event);
    }

    public static final LegacyEventRouter createLegacyDelegate() {
        return new LegacyEventRouter();
    }

    /**
     * Called only through the lazy holder, so the factory runs at most once, on the first event
     * routed to the new flow.
     */
    public static final EventSink2 createNewDelegate(SwitchingEventRouter router) {
        return router.newDelegateFactory.invoke();
    }
}
