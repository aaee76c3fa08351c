// Stand-in for AppIntro's SliderPage model (not served): what one standard slide shows.
package com.github.appintro.model

class SliderPage {
    var title: CharSequence? = null
    var description: CharSequence? = null
    var imageDrawable: Int = 0
    var backgroundColor: Int = 0
}
