/*
 * Gates scanning on its permissions. The screen has two rows; each requests one permission set and
 * then refreshes both switches, and the screen closes itself once everything is held. The
 * companion also runs code once all permissions are held: at once, after this screen, or through a
 * headless fragment's system request. The pending callback lives in the companion, so it outlives
 * the activity and is shared by every caller.
 */
package timewarp.scan.video.timewarpscan.ui.feature.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import adrequest.NativeRequest
import adunits.AdUnits
import app.permission.HideAdOnClickListener
import app.permission.RequestAllPermissionsAction
import app.purchase.PurchaseManager
import app.splash.AdManager
import app.sticker5.AdTypeConfigResolver
import app.permission.RequestStoragePermissionAction
import permissions.PermissionFragment
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.widget.PermissionView

/**
 * The permission screen of the scan: one PermissionView row asks for the camera and microphone, one for the
 * media (storage); once all are held it closes with RESULT_OK. Its companion also asks for all of
 * them from a screen directly ([requestAllPermissions], the trending detail's Try). A native ad
 * sits under the switches.
 */
class PermissionActivity : AppCompatActivity() {

    /** The views of activity_permission. */
    class Binding(activity: Activity) {
        /**
         * Views are looked up once, after setContentView; building the binding before that would
         * fail the lookups.
         */
        val adContainer: View = activity.findViewById(R.id.adContainer)
        val switchCamera: PermissionView = activity.findViewById(R.id.switchCamera)
        val switchStorage: PermissionView = activity.findViewById(R.id.switchStorage)
    }

    lateinit var binding: Binding
    private val adManager = AdManager({ !PurchaseManager.isPremiumPurchased }, AdTypeConfigResolver().run(), lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so the window and views are created with it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission)
        binding = Binding(this)
        // The action names are crossed in the code: this one asks for the camera and microphone.
        binding.switchCamera.setOnClickListener { RequestStoragePermissionAction(this).invoke(); updatePermissionStates() }
        // Each tap refreshes the switches straight away. The request's answer comes later and is
        // caught by the check in onResume when the activity resumes after the dialog.
        binding.switchStorage.setOnClickListener { RequestAllPermissionsAction(this).invoke(); updatePermissionStates() }
        // A tap on the native ad takes it off the screen.
        val adId = adManager.addNativeAd(binding.adContainer, NativeRequest().apply { adId = AdUnits.nativeMain })
        adManager.setNativeListener(adId, HideAdOnClickListener(this))
        // Also checks at creation, so the screen closes at once if everything is already held.
        updatePermissionStates()
    }

    override fun onResume() {
        // Rechecks on every return, for example after the user grants a permission in the system
        // settings.
        super.onResume()
        updatePermissionStates()
    }

    /** Shows which sets are held; with all held the screen closes with RESULT_OK. */
    fun updatePermissionStates() {
        val cameraHeld = held(this, cameraAndAudioPermissions)
        val storageHeld = held(this, storagePermissions)
        binding.switchCamera.setIsAllowed(cameraHeld)
        binding.switchStorage.setIsAllowed(storageHeld)
        // isFinishing prevents a second finish and a second callback when another check runs while
        // the screen is closing.
        if (cameraHeld && storageHeld && !isFinishing) {
            setResult(RESULT_OK)
            finish()
            // The callback is cleared before it runs, so it runs at most once, even if it opens
            // this screen again.
            pendingOnGranted?.also { pendingOnGranted = null }?.invoke()
        }
    }

    companion object {
        /** What the screen that opened this one runs once all is granted. */
        private var pendingOnGranted: (() -> Unit)? = null

        val cameraAndAudioPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

        /**
         * From API 33, storage is requested as the image and video media permissions; before that,
         * as the single storage read permission.
         */
        val storagePermissions: Array<String>
            get() = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

        /**
         * A getter, so it is rebuilt from the API-level check on each read.
         */
        private val allPermissions: Array<String>
            get() = cameraAndAudioPermissions + storagePermissions

        /**
         * An empty array counts as held, since all() is true when there are no elements.
         */
        private fun held(context: android.content.Context, permissions: Array<String>) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** True when the camera may be used. */
        fun hasPermission(fragment: Fragment) = held(fragment.requireContext(), arrayOf(Manifest.permission.CAMERA))

        /** Opens the permission screen over [fragment]'s screen. */
        fun start(fragment: Fragment) {
            // Clears any callback left by an earlier request, so a plain open never runs a stale
            // one.
            pendingOnGranted = null
            fragment.startActivity(Intent(fragment.requireContext(), PermissionActivity::class.java))
        }

        /**
         * Runs [onGranted] at once when all the scan's permissions are held, else opens the screen
         * and runs it when the user has granted them there.
         */
        fun start(fragment: Fragment, onGranted: () -> Unit, mode: Int) {
            // When everything is already held, onGranted runs synchronously and no screen opens.
            if (held(fragment.requireContext(), allPermissions)) return onGranted()
            start(fragment)
            // Must come after start(fragment), which clears the callback. The activity launches
            // asynchronously, so the callback is in place before the screen's first check.
            pendingOnGranted = onGranted
        }

        /** Asks [fragment]'s user for the permissions still missing, then calls [onGranted] if all are held. */
        fun requestAllPermissions(fragment: Fragment, onGranted: () -> Unit, mode: Int) {
            val context = fragment.requireContext()
            // Only the missing permissions are requested, so the system dialog asks for just
            // those.
            val missing = allPermissions.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) return onGranted()
            // The headless fragment receives the answer (its request code is 1).
            val request = PermissionFragment()
            // Runs only when every answer is a grant; on any denial nothing is called.
            request.callback = { _, results -> if (results.all { it == PackageManager.PERMISSION_GRANTED }) onGranted() }
            // commitNow attaches the fragment synchronously, which its request needs. The tag
            // includes mode, so requests with different modes use different tags.
            fragment.childFragmentManager.beginTransaction().add(request, "permission$mode").commitNow()
            @Suppress("DEPRECATION")
            request.requestPermissions(missing.toTypedArray(), 1)
        }
    }
}
