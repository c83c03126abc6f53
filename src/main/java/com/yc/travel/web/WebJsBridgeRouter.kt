package com.yc.travel.web

object WebJsBridgeRouter {

    /**
     * Only "default" is ever added, so getRouter returns null for any other key.
     */
    private val router = HashMap<String, WebJsBridge>()

    init {
        router["default"] = WebJsBridge()
    }

    fun getRouter(router: String): WebJsBridge? {
        return this.router[router]
    }

    /**
     * URL parts that are opened in [PlayActivity] instead of the web view.
     */
    val urls = mutableListOf(
        "e1cbeb50fa2428c46aa18ada0bb53372",
        "6142af261acace2026018d12",
        "addd5d8a7f86d9387f52cfe23d3c6de3",
        "6152fc8ecc83a91a339b150d"
    )
}
