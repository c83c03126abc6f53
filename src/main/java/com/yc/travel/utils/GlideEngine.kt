package com.yc.travel.utils

/** The library's PictureSelector image engine, under the name the web screens use. */
typealias GlideEngine = com.solviza.argc.common.view.webhelp.GlideEngine
