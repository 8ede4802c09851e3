/* Stand-in for Qiyu's event settings (see com.qiyukf.unicorn.api.Unicorn): the app's event handler factory. */
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
