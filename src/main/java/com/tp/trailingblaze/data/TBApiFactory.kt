/*
 * Builds the client used for every call to the server. create sets up an OkHttp client with
 * 40-second connect and read timeouts and one interceptor, then a Retrofit instance that parses
 * JSON with Gson and returns RxJava 2 observables. The interceptor marks each request as JSON and
 * replaces each response with a rebuilt copy whose body has already been read fully into memory.
 */
package com.tp.trailingblaze.data

import com.tp.trailingblaze.constants.Urls

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TBApiFactory {

    fun create(): TBApiService {
        val client = OkHttpClient.Builder()
                .addInterceptor(BDInterceptor())
                .readTimeout(40, TimeUnit.SECONDS)
                .connectTimeout(40, TimeUnit.SECONDS)
                .build()

        val retrofit =
                Retrofit.Builder()
                        // The system property "tb.base.url" points the app at another server.
                        .baseUrl(System.getProperty("tb.base.url", Urls.BASE_URL))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(client)
                        .build()

        return retrofit.create(TBApiService::class.java)
    }

    private class BDInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()

            // The method and body are set again unchanged, so the only difference from the
            // original request is the Content-Type header.
            val requestBuilder = request.newBuilder()
                .header("Content-Type", "application/json")
                .method(request.method(), request.body())
            val newRequest: Request = requestBuilder.build()

            var response = chain.proceed(newRequest)

            try {
                // Only the rebuilt response at index 1 is passed on; the standalone body copy at
                // index 0 is dropped here.
                response = cloneResponseBody(response)[1] as Response
            } catch (e: Exception) {
                e.printStackTrace()
                // The body is consumed, so the call fails with the error rather than returning it.
                throw e
            }

            return response
        }

        // The body can be read only once, so it is read into a string and
        // returned as a standalone copy [0] and inside a rebuilt response [1].
        internal fun cloneResponseBody(response: Response): Array<Any?> {

            var contentType: MediaType? = null
            var bodyStr = ""
            val responseBodyCopy: ResponseBody?
            val newResponse: Response
            var multiResponseArray: Array<Any?> = arrayOfNulls(2)

            try {

                // When there is no body, the content type stays null and the body string stays
                // empty, so both copies carry an empty body.
                if (response.body() != null) {
                    contentType = response.body()!!.contentType()
                    bodyStr = response.body()!!.string()
                }
                responseBodyCopy = ResponseBody.create(contentType, bodyStr)

                // A second body is built instead of reusing responseBodyCopy, because each
                // ResponseBody can be read only once.
                newResponse = response.newBuilder().body(ResponseBody.create(contentType, bodyStr)).build()
                multiResponseArray[0] = responseBodyCopy
                multiResponseArray[1] = newResponse
                return multiResponseArray

            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            }

            return multiResponseArray
        }
    }

}
