/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package app.attendance.misc;

public class Placeholder {

}
