/*
 * Unchecked exception whose message joins the event id and detail, separated by a dash.
 */
package com.dorvarex.common.exceptions

class WrongDataEventException(eventId: String, msg: String) : RuntimeException("Wrong event data in event: $eventId - $msg")
