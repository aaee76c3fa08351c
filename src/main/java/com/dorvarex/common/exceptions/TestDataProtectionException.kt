/*
 * Unchecked exception whose fixed message reports an attempt to delete test data.
 */
package com.dorvarex.common.exceptions

class TestDataProtectionException : RuntimeException("Trying to delete test data")
