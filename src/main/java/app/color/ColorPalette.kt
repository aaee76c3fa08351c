package app.color

/**
 * Colour shades as hex strings without '#', for the contacts' letter avatars.
 */
object ColorPalette {
    val indigo = listOf("3F51B5", "3949AB", "303F9F", "283593", "5C6BC0", "7986CB")
}
