/*
 * Unchecked exception whose fixed message reports the debug database in release.
 */
package com.dorvarex.common.exceptions

class DebugInRelease : RuntimeException("Using Debug DB in a release environment")
