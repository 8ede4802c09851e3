/*
 * Holds process-wide endpoint settings. Base URLs are fixed once, at object initialization, from
 * the banai.* system properties or built-in defaults. Active URLs start equal to those bases, dev
 * values are separate constants, and the domain-list JSON addresses are kept alongside.
 */
package app.config

/**
 * 域名/网关配置
 */
object DomainConfig {
    // 域名配置开关
    var domainEnabled: Boolean = true

    // 网关地址 (the system properties banai.apiUrl, banai.socketUrl and banai.h5Url replace these)
    val apiBaseUrl: String = System.getProperty("banai.apiUrl") ?: "https://api.app.example/"
    val socketBaseUrl: String = System.getProperty("banai.socketUrl") ?: "https://socket.app.example"
    val h5BaseUrl: String = System.getProperty("banai.h5Url") ?: "https://h5.app.example/"
    /**
     * The active URLs are vars seeded from the bases, so reassigning them switches endpoints while
     * the base values stay as fallbacks; the api and h5 values end in a slash, the socket value
     * does not.
     */
    var apiUrl: String = apiBaseUrl
    var socketUrl: String = socketBaseUrl
    var h5Url: String = h5BaseUrl

    /**
     * 测试环境配置 - 使用DEV域名
     */
    const val devApiBaseUrl = "http://devapi.app.example/"
    const val devSocketBaseUrl = "http://devsocket.app.example"
    const val devH5BaseUrl = "http://devh5.app.example/"

    // 域名配置拉取地址
    var domainConfigUrl = "https://oss.app.example/domain/production_domain.json"

    var extraConfig: String = ""

    // 产线域名列表JSON地址
    var prodDomainListUrl = "https://oss.app.example/domain/production_domain.json"

    // 测试域名列表JSON地址
    var devDomainListUrl = "https://oss.app.example/domain/dev_domain.json"
}
