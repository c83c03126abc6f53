/*
 * Holds an agreement's identifier and text, both null until assigned.
 */
package com.yc.travel.bean

class AgreementBean {
    var _id: String? = null
    var content: String? = null
}
