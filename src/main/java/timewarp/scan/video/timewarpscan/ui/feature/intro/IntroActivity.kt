/*
 * Shows the intro pager, or forwards to MainActivity when the intro has already been seen. The
 * pager has a next button that drives the pages.
 */
package timewarp.scan.video.timewarpscan.ui.feature.intro

import adapter2.ItemAdapter
import android.content.Intent
import android.os.Bundle
import app.ui.shell.IntroOrShareClickListener
import app.camera2.AdFormatMapper
import app.ui.shell.HiltBaseActivity
import databinding.IntroBinding
import storage.SharePref
import timewarp.scan.video.timewarpscan.ui.MainActivity
import ui.items2.IntroItem

/**
 * The intro pages shown once after the language choice; their next button marks the intro as
 * shown (pref_showed_intro) on the last page and opens MainActivity. Once shown, a later start
 * goes straight on to MainActivity.
 */
class IntroActivity : HiltBaseActivity() {

    /**
     * Set only on the path that shows the intro, so reading it after the early forward throws.
     */
    lateinit var binding: IntroBinding

    /** Set by the activity's component (IntroInjector). */
    lateinit var sharePref: SharePref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // sharePref must be injected before this line, or the lateinit read throws. The check runs
        // before inflating, so a returning user never sees the layout, and finish takes this
        // screen off the back stack.
        if (sharePref.get("pref_showed_intro", false)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        binding = IntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // One page per index of the array AdFormatMapper returns; each item holds its index.
        binding.pager.adapter = ItemAdapter(AdFormatMapper.values(5).indices.map { IntroItem(it) }.toMutableList())
        // The listener gets this activity, so binding and sharePref are both set before any tap
        // can reach it.
        binding.buttonNext.setOnClickListener(IntroOrShareClickListener(this, 0))
    }

    companion object
}
