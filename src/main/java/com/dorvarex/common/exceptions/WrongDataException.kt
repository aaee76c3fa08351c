/*
 * Unchecked exception with a fixed, parameterless message about encountering wrong data.
 */
package com.dorvarex.common.exceptions

class WrongDataException : RuntimeException("Encountered wrong data")
