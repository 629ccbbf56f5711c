/*
 * Keeps a single shared OkHttpClient slot that stays null until assigned.
 */
package com.telriro.premiumhelper.midenex.loading

import okhttp3.OkHttpClient

class OkHttpClientHolder {
    companion object {
        @Volatile var client: OkHttpClient? = null
    }
}
