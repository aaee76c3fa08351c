/*
 * Unchecked exception whose message is exactly the caller's text, unprefixed.
 */
package com.dorvarex.common.exceptions

class IncompleteDataException(msg: String) : RuntimeException(msg)
