/*
 * Holds absolute web page addresses, unlike the relative API paths in ApiUrl, so they are never
 * resolved against the API base URL.
 */
package com.yc.travel.api

const val PRIVACY_AGREEMENT =
    "https://appcn.webhost.example/6141d3ba3f6260162ec7d13a" // 隐私协议

const val PRIVACY_POLICY =
    "https://appcn.webhost.example/6141cb021d683713d4bf3b8b" // 隐私政策

/**
 * Holds the same address as PRIVACY_POLICY.
 */
const val PRIVACY_AGREEMENT_US = "https://appcn.webhost.example/6141cb021d683713d4bf3b8b"

const val NEWS = "https://appcn.webhost.example/61385a0d658e3e01b9debd90"  // 消息中心

const val MY = "https://appcn.webhost.example/6139764517900501997ad2a8" // 我的
