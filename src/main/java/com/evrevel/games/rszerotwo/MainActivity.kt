package com.evrevel.games.rszerotwo

import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.evrevel.games.rszerotwo.app.AhoyApp
import app.ads.BackClickListener
import app.ads.ChipSelectionListener
import app.ads.EmptyBooleanCallback
import app.ads.MenuClickListener
import app.ads.NavDestinationListener
import app.ui.binding.MainBinding
import app.ads.fullscreen.AdManager
import app.ui.library.GameClickListener
import app.repo.RepoDownloadJob
import app.repo.RepoStore
import app.flags.Flags
import com.evrevel.games.rszerotwo.remote.GameItem
import com.evrevel.mods.rszerotwo.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import java.io.Serializable

class MainActivity : AppCompatActivity(), GameClickListener {
    lateinit var binding: MainBinding
    lateinit var navController: NavController

    /**
     * Switches the top bar between the chip menu with its label and the title text.
     */
    fun toggleContentPanels() {
        binding.apply {
            if (chipGroup.isVisible) {
                chipGroup.visibility = View.GONE
                titleText.visibility = View.VISIBLE
                label.visibility = View.GONE
            } else {
                chipGroup.visibility = View.VISIBLE
                titleText.visibility = View.GONE
                label.visibility = View.VISIBLE
            }
        }
    }

    override fun onGameClick(gameItem: GameItem) {
        requestInterstitialAd()
        resetPanels()

        // Premium games open the subscription screen until the user subscribes. Any other game
        // opens the game screen with the item under "currentGame".
        if (gameItem.premiumAccess && !AhoyApp.subscribed) navController.navigate(R.id.subscriptionFragment)
        else navController.navigate(R.id.action_libraryFragment_to_gameFragment, Bundle().apply {
            // Parcelable is checked before Serializable. If GameItem is neither, the bundle has no
            // "currentGame" entry.
            when {
                Parcelable::class.java.isAssignableFrom(GameItem::class.java) ->
                    putParcelable("currentGame", gameItem as Parcelable)
                Serializable::class.java.isAssignableFrom(GameItem::class.java) ->
                    putSerializable("currentGame", gameItem)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView attaches the root afterwards.
        val root = layoutInflater.inflate(R.layout.activity_main, null, false)

        // Looks up a view of the inflated layout, failing when the layout lacks it
        fun <T : View> bindView(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val appName = bindView<TextView>(R.id.appName)
        val backBtn = bindView<ImageView>(R.id.backBtn)
        val chipFaq = bindView<Chip>(R.id.chipFaq)
        val chipLibrary = bindView<Chip>(R.id.chipLibrary)
        val chipSettings = bindView<Chip>(R.id.chipSettings)
        val menuBtn = bindView<ImageView>(R.id.menuBtn)
        val menuChips = bindView<ChipGroup>(R.id.menuChips)
        val pageName = bindView<TextView>(R.id.pageName)
        val topBar = bindView<FrameLayout>(R.id.topBar)
        // Requires the layout's root view to be a ConstraintLayout, or this cast throws.
        binding = MainBinding(
            root as ConstraintLayout, appName, backBtn, chipFaq, chipLibrary, chipSettings,
            menuBtn, menuChips, pageName, topBar
        )
        setContentView(binding.root)
        // Runs on first creation, and on a restore in a new process, whose list has no value yet.
        // When the activity is only recreated, the flags and the repo job are not reloaded, so
        // the download does not start twice.
        if (savedInstanceState == null || RepoStore.state.value == null) with(getPreferences(MODE_PRIVATE)) {
            // If a key has never been saved, the current in-memory flag is kept as the default.
            Flags.fastLoad = getBoolean("fastLoad", Flags.fastLoad)
            Flags.quickJump = getBoolean("quickJump", Flags.quickJump)

            val links = resources.getStringArray(R.array.links).toList()
            val images = resources.getStringArray(R.array.images).toList()
            RepoStore.apply {
                // One placeholder index per link
                val indices: MutableList<Any> = MutableList(links.size) { it }
                items = indices
                // Observers get a copy, so the main thread never reads the list the job changes
                state.setValue(indices.toList())
                // The job runs on the IO dispatcher inside RepoStore.scope, so cancelling that
                // scope in onDestroy also stops this download. A scope that an earlier activity's
                // onDestroy cancelled starts nothing, so each download gets a new one.
                scope = Job()
                CoroutineScope(Dispatchers.IO + scope).launch(block = RepoDownloadJob(links, images))
            }
        }

        navController = findNavController(R.id.fragmentContainerView)
        navController.addOnDestinationChangedListener(NavDestinationListener(this))
        binding.apply {
            menuIcon.setOnClickListener(MenuClickListener(this@MainActivity))
            backIcon.setOnClickListener(BackClickListener(this@MainActivity))
            chipGroup.setOnCheckedChangeListener(
                ChipSelectionListener(
                    Ref.IntRef().apply { element = R.id.chipLibrary },
                    this@MainActivity
                )
            )
        }
    }

    override fun onDestroy() {
        // A configuration change recreates the activity at once, and the download goes on for it
        if (!isChangingConfigurations) {
            RepoStore.scope.cancelChildren()
            RepoStore.scope.cancel()
        }
        super.onDestroy()
    }

    /**
     * The flags are written on every pause, so values changed during the session are kept even if
     * the process is killed afterwards.
     */
    override fun onPause() {
        super.onPause()
        getPreferences(MODE_PRIVATE).edit {
            putBoolean("fastLoad", Flags.fastLoad)
            putBoolean("quickJump", Flags.quickJump)
        }
    }

    fun resetPanels() {
        binding.chipGroup.visibility = View.GONE
        binding.chipGroup.visibility = View.GONE
        binding.titleText.visibility = View.VISIBLE
        binding.label.visibility = View.GONE
    }

    fun hideAllPanels() {
        binding.topBar.visibility = View.GONE
        binding.chipGroup.visibility = View.GONE
        binding.chipGroup.visibility = View.GONE
        binding.label.visibility = View.GONE
    }

    fun requestInterstitialAd() {
        // If the interstitial reports false, a StartApp ad is shown as a fallback.
        AdManager.showInterstitialAd(this, false) { if (!it) AdManager.showStartAppAd(this, EmptyBooleanCallback) }
    }

    fun showMenuBar() {
        binding.topBar.visibility = View.VISIBLE
    }
}
