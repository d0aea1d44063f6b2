/*
 * Hosts the activity_main layout by passing its id to the ScopedFragment base, and adds nothing in
 * onCreate.
 */
package timewarp.scan.video.timewarpscan.ui

import android.os.Bundle

import app.dialog2.ScopedFragment as BaseActivity

import timewarp.scan.video.timewarpscan.R

class MainActivity : BaseActivity(R.layout.activity_main) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
