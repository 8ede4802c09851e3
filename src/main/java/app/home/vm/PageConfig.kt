/*
 * Holds the page size shared by paged loads such as SystemNotificationViewModel's history loaders.
 */
package app.home.vm

object PageConfig {
    /**
     * 分页尺寸
     */
    const val PAGE_SIZE = 30
}
