/*
 * Orders the intro pages by declaration, pairing title and text string ids with an image id; all
 * three pages use the same image.
 */
package app.ui.shell

import timewarp.scan.video.timewarpscan.R

/**
 * The intro's pages in order, each with its title, text and picture.
 */
enum class IntroPage(val title: Int, val subtitle: Int, val image: Int) {
    SCAN(R.string.intro_title_scan, R.string.intro_desc_scan, R.drawable.img_intro),
    SAVE(R.string.intro_title_save, R.string.intro_desc_save, R.drawable.img_intro),
    EDIT(R.string.intro_title_edit, R.string.intro_desc_edit, R.drawable.img_intro),
}
