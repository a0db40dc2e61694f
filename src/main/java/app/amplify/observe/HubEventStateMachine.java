/*
 * Saved state for suspending HubEventCollector.handleEvent: the collector to resume, the value
 * resumed with, the resume label, and event and owner slots the call keeps across a suspension.
 */
package app.amplify.observe;

import com.amplifyframework.hub.HubEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HubEventStateMachine extends ContinuationImpl {
    public Object result;
    public final HubEventCollector handler;
    public HubEvent event;
    public HubEventCollector owner;
    public int label;

    public HubEventStateMachine(HubEventCollector handler, Continuation continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flagging label's sign bit lets handleEvent see it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleEvent(
                null,
                this
        );
    }
}
