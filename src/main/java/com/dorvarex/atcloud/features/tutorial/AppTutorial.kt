/*
 * Runs a five-slide onboarding walkthrough built on AppIntro2 and closes it through one exit path.
 * newIntent puts the mode under "arg_help", and onCreate reads it back into helpMode, logs a begin
 * event on first creation and adds the slides in order. Done and Skip both end in exitTutorial,
 * which opens NavigationMainActivity only when helpMode is 1 and then finishes.
 */
package com.dorvarex.atcloud.features.tutorial

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.settings.daycare.InitialConfigurationFragment
import com.github.appintro.AppIntro2
import com.github.appintro.AppIntroCustomLayoutFragment
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.github.appintro.model.SliderPage
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.app.NavigationMainActivity
import com.dorvarex.atcloud.application.ATCApplication

class AppTutorial : AppIntro2() {
    // 1 - open the main screen when the tutorial ends
    var helpMode = 0

    companion object {
        @JvmStatic
        fun newIntent(mode: Int): Intent = Intent(ATCApplication.appContext, AppTutorial::class.java).apply {
            putExtra("arg_help", mode)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so a recreation such as after rotation does not log
        // tutorial_begin a second time.
        if (savedInstanceState == null) {
            if (Analytics.enabled) {
                Analytics.firebaseAnalytics.logEvent("tutorial_begin", Bundle())
            }
        }
        // The -1 default applies only when extras exist without the key; with no extras at all,
        // helpMode stays 0, passes the check below and exits by just finishing.
        intent.extras?.let {
            helpMode = it.getInt("arg_help", -1)
        }
        if (helpMode == -1) throw IllegalArgumentException("Should provide the mode parameter!")

        setTransformer(AppIntroPageTransformerType.Flow)
        addSlide(AppIntroFragment.newInstance(SliderPage().apply {
            backgroundColor = ContextCompat.getColor(this@AppTutorial, R.color.secondaryColor)
            imageDrawable = R.drawable.ic_tutorial1
            description = getString(R.string.body_tutorial1)
            title = getString(R.string.title_tut1)
        }))

        addSlide(AppIntroFragment.newInstance(SliderPage().apply {
            backgroundColor = ContextCompat.getColor(this@AppTutorial, R.color.colorTutorial1)
            imageDrawable = R.drawable.ic_tutorial2
            description = getString(R.string.body_tutorial2)
            title = getString(R.string.title_tut2)
        }))

        addSlide(AppIntroCustomLayoutFragment.newInstance(R.layout.fragment_appintro_tut3_custom))

        // These are read here rather than inside the apply block. There, getString would resolve
        // to the fragment's own method and fail, because the fragment is not attached yet.
        val title = getString(R.string.title_tut4)
        val desc = getString(R.string.body_tutorial4)
        val bgColor = ContextCompat.getColor(this@AppTutorial, R.color.colorTutorial1)
        addSlide(
            InitialConfigurationFragment().apply { // custom fragment
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("desc", desc)
                    putInt("drawable", R.drawable.ic_settings)
                    putInt("colour", bgColor)
                }
            }
        )

        addSlide(AppIntroFragment.newInstance(SliderPage().apply {
            backgroundColor = ContextCompat.getColor(this@AppTutorial, R.color.secondaryColor)
            imageDrawable = R.drawable.ic_attendance
            description = getString(R.string.body_tutorial5)
            // The this. prefix is needed because the local val title declared above would
            // otherwise shadow the SliderPage property.
            this.title = getString(R.string.title_tut5)
        }))

        val nextButton: View = findViewById(R.id.next)
        // Sets the text that accessibility services read for the library's next button.
        nextButton.contentDescription = getString(R.string.fui_next_default)

    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)

        exitTutorial()

    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        exitTutorial()
    }

    @SuppressLint("WrongConstant")
    fun exitTutorial() {
        if (helpMode == 1) {
            val intent = Intent(ATCApplication.appContext, NavigationMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            startActivity(intent)
        }
        finish()
    }
}
