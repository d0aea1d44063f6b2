/*
 * Lets the user edit a text string and browse paged text lists, then hands the final string back
 * to the caller. Launcher.launch starts it for a result, with optional EditTextTransitionData.
 * initViews pre-fills editText from that data and loads palette groups on the io scheduler,
 * mapping them through TextBuilder and passing them to TextListMapper on the ui scheduler. The
 * view model's items are observed in onBindingReady. Tabs are titled by TabTitleStrategy and
 * styled by TabStyleListener, and tapping Done returns the text under "extrasResultText".
 */
package com.albevio.piceditor.photoeffect.ui.editor.feature.text.edit_text

import io.reactivex.rxjava3.core.Single
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import adapter2.ItemAdapter
import builder.TextBuilder
import catalog.PaletteLoader
import catalog.ThemeSourceHolder
import com.google.android.material.tabs.TabLayoutMediator
import common.ViewModelObserver
import effects.SilentErrorConsumer
import edittext.EditTextItemListener
import edittext.EditTextTouchListener
import edittext.EditTextTransitionData
import edittext.TextListViewModel
import handlers.TextListMapper
import items.TextPageItem
import kotlinx.android.synthetic.main.activity_edit_text.*
import tabs.TabTitleStrategy
import timewarp.scan.video.timewarpscan.R
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import core.NavigationClickListener
import app.scene.Schedulers

class EditTextActivity :
    BaseActivity<TextListViewModel>(R.layout.activity_edit_text, TextListViewModel::class.java) {

    /**
     * Lazy, so the ViewPager and the long-click listener set in initViews share the same instance.
     */
    val adapter: ItemAdapter<TextPageItem> by lazy { ItemAdapter<TextPageItem>(null, 3) }

    override fun onBindingReady() {
        viewModel.items.observe(this, ViewModelObserver(this, 2))



        // touch
        contentView.setOnTouchListener(
            EditTextTouchListener(this)
        )

        tabLayout.addOnTabSelectedListener(TabStyleListener())

    }


    override fun initViews(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = this.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.hide()
        supportActionBar?.show()
        toolbar.setNavigationIcon(R.drawable.ic_back_editor)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))

        adapter.setItemLongClickListener(EditTextItemListener(this))
        viewPager.adapter = adapter
        TabLayoutMediator(
            tabLayout,
            viewPager,
            TabTitleStrategy(this)
        ).attach()


        // Without the transition extra, editText stays empty and no text list is loaded.
        intent?.getParcelableExtra<EditTextTransitionData>("extrasTransitionData")
            ?.let {
                editText.setText(it.currentText)
                val viewModel = viewModel
                val themeSource = ThemeSourceHolder
                val source = Single.fromCallable(PaletteLoader.GROUPS).map(TextBuilder)

                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.ui())
                // Errors from the load go to SilentErrorConsumer rather than to TextListMapper.
                val observer = ConsumerSingleObserver(TextListMapper(viewModel, 2), SilentErrorConsumer.INSTANCE)
                source.subscribe(observer)
                viewModel.disposables.add(observer)
            }
    }

    override fun getContentView(): View {

        return contentView
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.adjust_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only Done produces a result. The current text is returned even if it is unchanged, and
        // other items just fall through to super.
        if (item.itemId == R.id.menuDone) {
            val intent = Intent()
            intent.putExtra(
                "extrasResultText",
                editText.text.toString()
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Cache of views by id for findCachedViewById. Only hits are stored, so an id with no view is
     * searched again on every call.
     */
    private val viewCache = HashMap<Int, View>()

    /** The view with [id], looked up once (the name the Java listeners use for the activity's views). */
    fun findCachedViewById(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    companion object Launcher {
        /**
         * Starts the activity from the fragment, so the result comes back to that fragment's
         * onActivityResult with requestCode. A null data skips the pre-fill in initViews.
         */
        fun launch(target: Fragment, data: EditTextTransitionData?, requestCode: Int) {
            val intent = Intent(target.requireContext(), EditTextActivity::class.java)
            intent.putExtra("extrasTransitionData", data)
            target.startActivityForResult(intent, requestCode)
        }
    }

}
