package com.dorvarex.atcloud.application

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkerFactory
import app.base.ATCBaseApplication
import com.dorvarex.atcloud.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The application class that Android starts. Its Hilt base creates the application component,
 * which sets [workerFactory]; WorkManager builds the app's workers through it. At start it sets
 * the app's Remote Config values (res/xml/remote_config_defaults.xml).
 */
class ATCApplication : ATCBaseApplication(), Configuration.Provider {

    lateinit var workerFactory: WorkerFactory

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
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
