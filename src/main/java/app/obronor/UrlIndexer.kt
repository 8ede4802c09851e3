package app.obronor

/**
 * 链接索引
 */
interface UrlIndexer {
    /**
     * 根据链接获取索引
     */
    fun indexOfUrl(url: Any): Int
}
