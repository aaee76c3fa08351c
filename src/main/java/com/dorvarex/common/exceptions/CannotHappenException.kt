/*
 * Unchecked exception with a fixed message about unexpected code being triggered.
 */
package com.dorvarex.common.exceptions

class CannotHappenException : RuntimeException("Unexpected code has been triggered")
