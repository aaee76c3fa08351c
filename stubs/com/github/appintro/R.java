// Stand-in for AppIntro's resource class (not served): the names the app reaches through it, at the app's final values.
package com.github.appintro;

public final class R {
    public static final class id {
        public static final int next = com.dorvarex.atcloud.R.id.next;
    }

    public static final class style {
        public static final int TextAppearance_AppCompat_Body1 = androidx.appcompat.R.style.TextAppearance_AppCompat_Body1;
    }
}
