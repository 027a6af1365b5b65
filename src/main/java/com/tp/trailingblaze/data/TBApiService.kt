/*
 * Declares the server's endpoints as Retrofit POST calls. Each call sends one object as a JSON
 * body and returns an RxJava Observable of the parsed reply. Every path starts with BASE_HOST and
 * is resolved against the base URL set by the factory. Most calls share the RegisterRes reply
 * type.
 */
package com.tp.trailingblaze.data

import com.tp.trailingblaze.model.challenge.ChallengeRes
import com.tp.trailingblaze.model.challenge.RaceData
import com.tp.trailingblaze.model.challenge.RaceFlagData
import com.tp.trailingblaze.model.editprofile.EditProfileReq
import com.tp.trailingblaze.model.home.ParticipateReq
import com.tp.trailingblaze.model.home.RaceListReq
import com.tp.trailingblaze.model.home.RaceListRes
import com.tp.trailingblaze.model.login.OtpResendReq
import com.tp.trailingblaze.model.login.RegisterReq
import com.tp.trailingblaze.model.login.RegisterRes
import com.tp.trailingblaze.model.results.ResultReq
import com.tp.trailingblaze.model.results.ResultsRes

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface TBApiService {

    /**
     * The path has no leading slash, so Retrofit appends it to the base URL's path instead of
     * replacing that path.
     */
    @POST(BASE_HOST + "/user/register")
    fun registerUser(@Body registerReq: RegisterReq): Observable<RegisterRes>

    /**
     * The body is typed Any, so Gson serialises whatever object the caller passes.
     */
    @POST(BASE_HOST + "/verify/msisdnEmail")
    fun verifyOtp(@Body verifyOtpReq: Any): Observable<RegisterRes>

    @POST(BASE_HOST + "/generate/otp")
    fun resendOtp(@Body otpResendReq: OtpResendReq): Observable<RegisterRes>

    @POST(BASE_HOST + "/racer/update/device")
    fun updateProfile(@Body req: EditProfileReq): Observable<RegisterRes>

    @POST(BASE_HOST + "/race/list")
    fun getRacesList(@Body req: RaceListReq): Observable<RaceListRes>

    @POST(BASE_HOST + "/confirm/request")
    fun participateInRace(@Body req: ParticipateReq): Observable<RegisterRes>

    @POST(BASE_HOST + "/checkPoints/list")
    fun getCheckpoints(@Body req: ParticipateReq): Observable<ChallengeRes>

    @POST(BASE_HOST + "/result/get")
    fun getResults(@Body req: ResultReq): Observable<ResultsRes>

    /**
     * The whole list goes out as one JSON array.
     */
    @POST(BASE_HOST + "/racerRace/checkPoints")
    fun sendRaceData(@Body raceDataList: List<RaceData>): Observable<RegisterRes>

    /**
     * This call and updateStartAbortStatus post to the same path and differ only in the body type
     * they accept.
     */
    @POST(BASE_HOST + "/racerRace/updateStatus")
    fun updateChallengeFlags(@Body dataTobeSent: RaceFlagData): Observable<RegisterRes>

    @POST(BASE_HOST + "/racerRace/updateStatus")
    fun updateStartAbortStatus(@Body dataTobeSent: Any): Observable<RegisterRes>

    companion object {
        // It must be a compile-time constant, because the annotation paths above are built from
        // it.
        const val BASE_HOST = "trailingBlazeServicesTesting"
    }
}
