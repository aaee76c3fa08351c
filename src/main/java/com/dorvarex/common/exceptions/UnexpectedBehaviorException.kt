/*
 * Unchecked wrapper keeping the given exception as cause; its message becomes cause.toString().
 */
package com.dorvarex.common.exceptions

class UnexpectedBehaviorException(e: Exception) : RuntimeException(e)
