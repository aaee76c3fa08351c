/*
 * Holds two fixed int arrays of attribute ids: primaryIds with two entries and secondaryIds with
 * four.
 */
package app.ui.attributes;

public final class AttributeIds {
    public static final int[] primaryIds = {
            2130969025,
            2130969551
    };
    public static final int[] secondaryIds = {
            2130969351,
            2130969352,
            2130969353,
            2130969354
    };
}
