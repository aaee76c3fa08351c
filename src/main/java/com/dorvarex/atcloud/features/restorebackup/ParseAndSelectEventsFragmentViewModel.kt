/*
 * Holds the state that the restore helpers share: the app files directory and content resolver
 * taken from the Application, plus the progress value and parsed event list that the fragment
 * observes.
 */
package com.dorvarex.atcloud.features.restorebackup

import android.app.Application
import android.content.ContentResolver

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import app.restore.parse.BackupEvent

import java.io.File

class ParseAndSelectEventsFragmentViewModel(
    application: Application
) :
    AndroidViewModel(application) {
    var filesDir: File = application.filesDir
    var contentResolver: ContentResolver = application.contentResolver

    val progressState = MutableLiveData<Int>()
    val entriesState = MutableLiveData<List<BackupEvent>>()
}
