/*
 * Builds the About screen from a data-binding layout. onViewCreated wires the toolbar, sets link
 * targets from Remote Config values, fills a RecyclerView with library licenses and loads the
 * service policy page into a WebView. It also attaches the share and report handlers and logs the
 * WorkManager jobs tagged for notifications. onDestroyView clears the adapter and unbinds, so the
 * binding is used only between onCreateView and onDestroyView.
 */
package com.dorvarex.atcloud.features.navpane

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.core.common.utils.observeOnce
import app.core.common.utils.openUrlOnClick
import app.core.common.utils.setContextStatusBarColor
import app.navpane.AboutNavigateUpListener
import app.navpane.ContactEmailClickListener
import app.navpane.ScheduledItemsObserver
import app.navpane.ShareClickListener
import app.navpane.ShareResultCallback
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import app.databinding.AboutBaseBinding
import net.yslibrary.licenseadapter.Library
import net.yslibrary.licenseadapter.LicenseAdapter
import net.yslibrary.licenseadapter.Licenses
import timber.log.Timber

class AboutFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var mViewBinding: AboutBaseBinding

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created; ShareResultCallback handles the returned
     * result.
     */
    val shareResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ShareResultCallback.INSTANCE
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        return mViewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the RecyclerView from keeping the license list and adapter
        // alive after the view is gone.
        mViewBinding.usedLibsList.adapter = null
        mViewBinding.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * connect toolbar navigation
         */
        mViewBinding.toolbar.setNavigationOnClickListener (AboutNavigateUpListener(this))
        setContextStatusBarColor()
        /**
         * connect about content to about text for 'main information'
         */
        mViewBinding.mainText.text = getString(R.string.long_about_text )

        /**
         * attach link target for translation button
         */
        openUrlOnClick(
            mViewBinding.translationButton,
            FirebaseRemoteConfig.getInstance().getString("poeditor_project_link" )
        )
        /**
         * attach link target for rate button
         */
        openUrlOnClick(
            mViewBinding.rateButton,
            FirebaseRemoteConfig.getInstance().getString("play_link_without_package" ) + ATCApplication.appContext.packageName
        )

        openUrlOnClick(
            mViewBinding.companyLogo,
            FirebaseRemoteConfig.getInstance().getString("peterman_apps_link" )
        )

        val entries :MutableList<Library> = arrayListOf()
        // A local helper that builds a GitHub-hosted license entry from a repo path and a license
        // name, always passing the same fixed path string to the library.
        fun licenseEntry (repo:String, license:String) = Licenses.fromGitHub(repo, license, "master/net:yslibrary:licenseadapter:license_file_auto" )
        entries.add( licenseEntry("JodaOrg/joda-time","Apache License 2.0") )
        entries.add( licenseEntry("bumptech/glide","BSD 3-clause License") )
        entries.add( licenseEntry("apl-devs/AppIntro","Apache License 2.0") )
        entries.add( licenseEntry("PhilJay/MPAndroidChart","Apache License 2.0") )
        entries.add( licenseEntry("deano2390/MaterialShowcaseView","Apache License 2.0") )
        entries.add( licenseEntry("Yalantis/uCrop","Apache License 2.0") )
        entries.add( licenseEntry("L4Digital/FastScroll","Apache License 2.0") )
        // POI is added without repository content, showing only its name, license type and the
        // Apache license page link.
        entries.add(
            Licenses.noContent("POI", "Apache", "https://www.apache.org/licenses/")
        )
        entries.add( licenseEntry("JodaOrg/joda-time","Apache License 2.0") )
        entries.add( licenseEntry("JakeWharton/timber","Apache License 2.0") )
        entries.add( licenseEntry("blainepwnz/AndroidContacts", "MIT License") )


        // The adapter shows entries in the order they were added to the list.
        val adapter = LicenseAdapter(entries)

        mViewBinding.usedLibsList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding.usedLibsList.adapter = adapter

        // The WebView shows whatever URL Remote Config holds for the service policy.
        mViewBinding.webView.loadUrl(
            FirebaseRemoteConfig.getInstance().getString("service_policy_link" )
        )



        mViewBinding.shareButton.setOnClickListener(
            ShareClickListener(
                this 
            )
        )

        mViewBinding.reportButton.setOnClickListener(
            ContactEmailClickListener(
                this 
            )
        )

        Timber.d("Notification scheduling: Log output notifications")

        // Queries the work infos for every WorkManager job tagged INSTANCE_NOTIFICATIONS as
        // LiveData.
        val outputStatuses = WorkManager.getInstance(requireContext())
            .getWorkInfosByTagLiveData("INSTANCE_NOTIFICATIONS")
        // Observes the LiveData once, tied to the view lifecycle, and passes the result to
        // ScheduledItemsObserver.
        observeOnce(outputStatuses, viewLifecycleOwner, ScheduledItemsObserver.INSTANCE)

    }

}
