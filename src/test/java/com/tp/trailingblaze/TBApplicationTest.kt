package com.tp.trailingblaze

import android.app.job.IJobService
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.app.job.JobWorkItem
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.acra.ACRA
import org.acra.config.CoreConfiguration
import org.acra.sender.SenderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowJobScheduler
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * TBApplication starts ACRA from its annotations. ACRA mails a report from SenderService, a
 * JobIntentService: it enqueues the report's work with the JobScheduler, and the system binds the
 * service and hands it the work. Robolectric's JobScheduler keeps the job but drops the work and
 * runs nothing, so two shadows stand in for the system there: one checks the service as the system
 * does and keeps the work, the other lets the job's parameters hand it out.
 */
@Config(shadows = [TBApplicationTest.KeptWork::class, TBApplicationTest.HandedWork::class])
class TBApplicationTest : AppTest() {

    @Test
    fun aHandledReportIsMailedToTheAnnotationsAddress() {
        assertTrue(ACRA.isInitialised())
        val mailApp = ComponentName("mail.app", "mail.app.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })
        // ACRA's start-up check runs on a thread of its own and clears reports left unsent.
        val running = Thread.getAllStackTraces().keys
        idle()
        (Thread.getAllStackTraces().keys - running).forEach { it.join(5000) }

        ACRA.getErrorReporter().handleSilentException(IllegalStateException("handled"))
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(SenderService::class.java.name, job.service.className)
        val config = kept.peek()!!.intent.getSerializableExtra(SenderService.EXTRA_ACRA_CONFIG) as CoreConfiguration
        assertEquals(BuildConfig::class.java, config.buildConfigClass())

        ShadowPausedAsyncTask.overrideExecutor { it.run() }
        val sender = Robolectric.buildService(SenderService::class.java).create().get()
        IJobService.Stub.asInterface(sender.onBind(Intent())).startJob(Shadow.newInstanceOf(JobParameters::class.java))
        idle()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("crash-reports@mail.example", mail.data!!.schemeSpecificPart)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("IllegalStateException: handled"))
    }

    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    class KeptWork : ShadowJobScheduler.ShadowJobSchedulerImpl() {
        @Implementation
        override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
            // The system refuses a job service that does not require its binding permission.
            val service = RuntimeEnvironment.getApplication().packageManager.getServiceInfo(job.service, 0)
            require(service.permission == JobService.PERMISSION_BIND) { "${job.service} lacks ${JobService.PERMISSION_BIND}" }
            kept.add(work)
            return super.enqueue(job, work)
        }
    }

    @Implements(JobParameters::class)
    class HandedWork {
        @Implementation
        fun dequeueWork(): JobWorkItem? = kept.poll()

        @Implementation
        fun completeWork(work: JobWorkItem) {
        }
    }

    companion object {
        val kept = ConcurrentLinkedQueue<JobWorkItem>()

        /** ACRA starts once a process; Robolectric starts each test's application in the same one. */
        @BeforeClass
        @JvmStatic
        fun forgetEarlierReporter() {
            ACRA::class.java.getDeclaredField("errorReporterSingleton").apply { isAccessible = true }.set(null, null)
        }
    }
}
