/*
 * Unchecked exception with a fixed message about unexpected behavior being encountered.
 */
package com.dorvarex.common.exceptions

class UnexpectedBehavior : RuntimeException("Unexpected behavior was encountered")
