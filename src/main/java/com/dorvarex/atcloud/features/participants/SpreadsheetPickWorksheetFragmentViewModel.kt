package com.dorvarex.atcloud.features.participants

import android.app.Application
import android.net.Uri

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData

import app.participants.ui.ConvertSheetCoroutine
import app.participants.ui.RetrieveSheetsCoroutine

import kotlinx.coroutines.flow.flow

import org.apache.poi.xssf.usermodel.XSSFSheet

/**
 * Each call returns a new LiveData around a new flow. Nothing is cached here, so every caller
 * restarts the work.
 */
class SpreadsheetPickWorksheetFragmentViewModel(
    application: Application
) :
    AndroidViewModel(application) {

    // Runs the conversion of the given sheet as a flow, observed as LiveData
    fun convertWorksheet(sheet: XSSFSheet) = flow { ConvertSheetCoroutine(sheet).convert(this) }.asLiveData()

    // Reads the worksheets of the spreadsheet at the given uri as a flow, observed as LiveData
    fun worksheetsState(uri: Uri) = flow { RetrieveSheetsCoroutine(this@SpreadsheetPickWorksheetFragmentViewModel, uri).retrieve(this) }.asLiveData()
}
