package com.dorvarex.atcloud.application

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.base.ATCBaseApplication

/**
 * The application class that Android starts. Its Hilt base creates the application component,
 * which sets [workerFactory]; WorkManager builds the app's workers through it.
 */
class ATCApplication : ATCBaseApplication(), Configuration.Provider {

    lateinit var workerFactory: WorkerFactory

    init {
        instance = this
    }

    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()

    companion object {
        @JvmStatic
        lateinit var instance: ATCApplication

        /** Set once the ads SDK has started. */
        @JvmField
        var initialized = false

        @JvmField
        var adsDisabled = false

        @JvmStatic
        val appContext: Context
            get() = instance.applicationContext

        @JvmStatic
        fun applicationContext(): Context = instance.applicationContext
    }
}
