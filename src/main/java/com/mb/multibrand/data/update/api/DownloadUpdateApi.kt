/*
 * Retrofit endpoint that fetches the update APK relative to the client's base URL.
 */
package com.mb.multibrand.data.update.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface DownloadUpdateApi {
    @GET("starda.apk")
    suspend fun downloadFile(): Response<ResponseBody>
}
