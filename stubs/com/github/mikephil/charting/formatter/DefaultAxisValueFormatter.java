// Stand-in for MPAndroidChart's DefaultAxisValueFormatter (not served): an axis value with a fixed number of decimals.
package com.github.mikephil.charting.formatter;

public class DefaultAxisValueFormatter extends DefaultValueFormatter {
    public DefaultAxisValueFormatter(int digits) {
        super(digits);
    }
}
