/*
 * Builds a default AdRequest, callable from Java through the class Ads.
 */
@file:JvmName("Ads")

package app.core.common.utils

import com.google.android.gms.ads.AdRequest

fun newAdRequest(): AdRequest = AdRequest.Builder().build()
