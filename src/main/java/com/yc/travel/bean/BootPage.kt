/*
 * Pairs a target URL with an image address; both start non-null.
 */
package com.yc.travel.bean

class BootPage {
    var url: String = ""
    var img: String = ""
}
