/*
 * Unchecked exception whose fixed message reports the release database in debug.
 */
package com.dorvarex.common.exceptions

class ReleaseInDebug : RuntimeException("Using Release DB in a debug environment")
