/*
 * At startup, forwards to the intro if a language was already chosen. Otherwise it lists the
 * languages with the current one selected and wires the toolbar and native-ad actions that confirm
 * the choice. The adapter is exposed so those listeners can read the selection.
 */
package timewarp.scan.video.timewarpscan.ui.feature.language

import adapter2.ItemAdapter
import adrequest.NativeRequest
import adunits.AdUnits
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleManager
import app.purchase.PurchaseManager
import app.splash.AdManager
import app.sticker5.AdTypeConfigResolver
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.intro.IntroActivity
import ui.language.BaseActivity
import ui.language.LanguageConfirmListener
import ui.language.LanguageItem
import ui.language.LanguageUtils
import ui.language.SelectionClickListener
import ui.language.ActionClickListener
import ui.language.ToolbarMenuListener

/**
 * Language choice, after the splash or from the app (extra IN_APP): a list of languages with the
 * current one selected and a native ad under it; the toolbar's done item (ToolbarMenuListener),
 * or a tap on the ad (LanguageConfirmListener), applies the chosen one.
 * Once a language has been chosen, a later start goes straight on to the intro.
 */
class SelectLanguageActivity : BaseActivity() {

    val settings: SelectLanguageViewModel by viewModels()

    /**
     * Built when the activity is constructed, using its lifecycle. The premium check is a lambda,
     * read when called rather than once.
     */
    private val adManager = AdManager({ !PurchaseManager.isPremiumPurchased }, AdTypeConfigResolver().run(), lifecycle)

    /**
     * A plain field, so the listeners can read the selected item. It is null until onCreate sets
     * it and stays null when the screen forwards early.
     */
    @JvmField
    var languageAdapter: ItemAdapter<LanguageItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened from inside the app (IN_APP), the list always shows; at startup, a stored choice
        // skips straight to the intro.
        if (!intent.hasExtra("IN_APP") && settings.store.get("PREF_SELECTED_LANGUAGE", false)) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
            return
        }
        setContentView(R.layout.activity_select_language)
        // One item per id in LanguageUtils.ids, in that order.
        val adapter = ItemAdapter(LanguageUtils.ids.map { LanguageItem(it) }.toMutableList(), 1)
        adapter.setItemLongClickListener(SelectionClickListener())
        // Maps the stored locale to its list id, so the current language starts selected.
        adapter.toggleSelection(LanguageUtils.idOf(LocaleManager.getInstance().localeStore.load()))
        languageAdapter = adapter
        findViewById<RecyclerView>(R.id.rvLanguage).apply {
            layoutManager = LinearLayoutManager(this@SelectLanguageActivity)
            this.adapter = adapter
        }
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener(ToolbarMenuListener(this))
        // The navigation icon gets action kind 0.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ActionClickListener(this, 0))
        // The native ad fills llNativeAd, and the returned handle ties the click listener to that
        // ad.
        val nativeAd = adManager.addNativeAd(ActivityCompat.requireViewById(this, R.id.llNativeAd), NativeRequest().apply { adId = AdUnits.nativeMain })
        adManager.setNativeListener(nativeAd, LanguageConfirmListener(this))
    }

    companion object
}
