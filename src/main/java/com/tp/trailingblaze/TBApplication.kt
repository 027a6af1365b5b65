/*
 * Acts as the application object: it starts crash reporting as soon as the base context is
 * attached, and it lazily holds one API service and one IO scheduler for callers. Each getter
 * builds its default on first request unless a setter has already put another instance in place.
 */
package com.tp.trailingblaze

import android.app.Application
import android.content.Context

import com.tp.trailingblaze.data.TBApiFactory
import com.tp.trailingblaze.data.TBApiService

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import org.acra.ACRA
import org.acra.annotation.AcraCore
import org.acra.annotation.AcraMailSender

@AcraCore(buildConfigClass = BuildConfig::class)
@AcraMailSender(mailTo = "crash-reports@mail.example")
class TBApplication : Application() {

    private var tbApiService: TBApiService? = null
    private var scheduler: Scheduler? = null

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        ACRA.init(this)
    }

    /**
     * The cast throws unless the app's application class is TBApplication.
     */
    fun create(context: Context): TBApplication {
        return context.applicationContext as TBApplication
    }

    fun getTBApiService(): TBApiService {
        if (tbApiService == null) {
            tbApiService = TBApiFactory().create()
        }
        return tbApiService!!
    }

    fun subscribeScheduler(): Scheduler {
        if (scheduler == null) {
            scheduler = Schedulers.io()
        }
        return scheduler!!
    }

    fun setTBApiService(tbApiService: TBApiService) {
        this.tbApiService = tbApiService
    }

    fun setScheduler(scheduler: Scheduler) {
        this.scheduler = scheduler
    }
}
