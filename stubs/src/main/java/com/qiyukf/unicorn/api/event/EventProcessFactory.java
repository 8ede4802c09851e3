/* Stand-in for Qiyu's event handler factory (see com.qiyukf.unicorn.api.Unicorn): the handler for an event id, or null. */
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase<?> eventOf(int eventType);
}
