/*
 * Shows one game from the library. The navigation arguments supply a GameItem, and its title,
 * description and image fill a layout that is inflated lazily into a binding built by hand, with a
 * banner ad in the layout's container. When the argument holds no game, a toast is shown and
 * navigation returns to the library screen. The action button gets a ShowDialogClickListener, and
 * openGame launches the game's URL with ACTION_VIEW, showing a toast instead if starting the
 * activity throws.
 */
package com.evrevel.games.rszerotwo.game

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.ads.fullscreen.AdFragment
import app.ui.binding.GameScreenBinding
import app.ui.dialog.GameFragmentArgs
import app.ui.dialog.ShowDialogClickListener
import com.evrevel.games.rszerotwo.remote.GameItem
import com.evrevel.mods.rszerotwo.R
import com.squareup.picasso.Picasso

class GameFragment : AdFragment() {

    // Views are looked up one by one so the error names the first missing one
    val binding by lazy {
        // With no parent, the root layout params in fragment_game are ignored. The root must be a
        // ScrollView or the cast in GameScreenBinding fails.
        val view = layoutInflater.inflate(R.layout.fragment_game, null, false)
        // missingId is always the id about to be looked up, so when a lookup returns null it names
        // that view; e.g. if gameExcerpt is absent, the search stops with missingId set to
        // R.id.gameExcerpt.
        var missingId = R.id.actionBtn
        val actionButton = view.findViewById<AppCompatButton>(R.id.actionBtn)
        if (actionButton != null) {
            missingId = R.id.bannerContainer
            val container = view.findViewById<FrameLayout>(R.id.bannerContainer)
            if (container != null) {
                missingId = R.id.gameDescription
                // The view is held as titleText but later gets the full description, while
                // gameTitle becomes footerText and shows the title.
                val titleText = view.findViewById<TextView>(R.id.gameDescription)
                if (titleText != null) {
                    missingId = R.id.gameExcerpt
                    val bodyText = view.findViewById<TextView>(R.id.gameExcerpt)
                    if (bodyText != null) {
                        missingId = R.id.gameFullImage
                        val iconStart = view.findViewById<ImageView>(R.id.gameFullImage)
                        if (iconStart != null) {
                            missingId = R.id.gameImage
                            val iconEnd = view.findViewById<ImageView>(R.id.gameImage)
                            if (iconEnd != null) {
                                missingId = R.id.gameTitle
                                val footerText = view.findViewById<TextView>(R.id.gameTitle)
                                if (footerText != null) {
                                    // Reached only when all seven views were found.
                                    return@lazy GameScreenBinding(
                                        view as ScrollView, actionButton, container, titleText,
                                        bodyText, iconStart, iconEnd, footerText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields the full "package:type/entry" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The arguments are read from the fragment's bundle on first access, which happens in
     * onCreateView.
     */
    private val viewModel by navArgs<GameFragmentArgs>()
    /**
     * Set only when the arguments hold a game; before that, reading it throws.
     */
    lateinit var currentGame: GameItem

    companion object {

        const val DEFAULT_VALUE = 0
    }

    fun openGame() {
        // The catch covers any exception, e.g. no app handling the URI, or currentGame not yet
        // set, since its read is inside the try.
        try {
            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(currentGame.url)
                )
            )
        } catch (exception: Exception) {
            Toast.makeText(
                requireContext(),
                getString(R.string.game_open_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val game = viewModel.currentGame

        if (game == null) {
            Toast.makeText(
                requireContext(),
                getString(R.string.game_open_error),
                Toast.LENGTH_LONG
            ).show()
            // The layout is still returned so onCreateView yields a view, but no banner or texts
            // are set.
            NavHostFragment.findNavController(this).navigate(R.id.libraryFragment, null)

            return binding.root
        }

        addBannerAd(binding.container)

        currentGame = game
        binding.footerText.text = currentGame.title
        // A 45-character description shows its first 30 characters plus "..."; a 10-character one
        // still gets "..." appended.
        binding.bodyText.text = "${currentGame.description.take(30)}..."
        binding.titleText.text = currentGame.description

        // With an empty titleImg, both image views keep whatever the layout gives them.
        if (currentGame.titleImg.isNotEmpty()) {
            // The same title image is loaded into both image views.
            Picasso.get().load(currentGame.titleImg).into(binding.iconEnd)
            Picasso.get().load(currentGame.titleImg).into(binding.iconStart)
        }

        binding.actionButton.setOnClickListener(ShowDialogClickListener(this))

        return binding.root
    }
}
