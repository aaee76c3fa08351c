// Stand-in for AppIntro's page transformer types (not served): the one the app picks.
package com.github.appintro;

public enum AppIntroPageTransformerType {
    Flow
}
