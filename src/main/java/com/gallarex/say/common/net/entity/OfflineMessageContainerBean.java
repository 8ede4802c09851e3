/*
 * Two-level bean that mirrors the push ext JSON, so the route is reached as
 * getEntity().getRouter().
 */
package com.gallarex.say.common.net.entity;

/**
 * The ext JSON of an IM offline push: entity.router is the route a tap on the notification opens.
 */
public class OfflineMessageContainerBean {
    /**
     * Null when the JSON lacks entity, so check it before calling getRouter.
     */
    private OfflineMessageBean entity;

    public OfflineMessageBean getEntity() { return entity; }
    public void setEntity(OfflineMessageBean entity) { this.entity = entity; }

    public static class OfflineMessageBean {
        private String router;

        public String getRouter() { return router; }
        public void setRouter(String router) { this.router = router; }
    }
}
