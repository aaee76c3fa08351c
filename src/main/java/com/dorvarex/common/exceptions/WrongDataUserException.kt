/*
 * Unchecked exception that prefixes the caller's text with "Wrong user data: ".
 */
package com.dorvarex.common.exceptions

class WrongDataUserException(msg: String) : RuntimeException("Wrong user data: $msg")
