/*
 * Shows a game list under a banner area. The lazily built binding supplies the banner container
 * and the recycler. onCreateView attaches a banner and sets a GameAdapter on the list. It then
 * feeds RepoStore state to that adapter through an ItemsObserver tied to the view lifecycle.
 */
package com.evrevel.games.rszerotwo.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.fullscreen.AdFragment
import app.repo.RepoStore
import app.ui.binding.LibraryBinding
import app.ui.library.GameAdapter
import app.ui.library.GameClickListener
import app.ui.library.ItemsObserver
import com.evrevel.games.rszerotwo.MainActivity
import com.evrevel.games.rszerotwo.remote.GameItem
import com.evrevel.mods.rszerotwo.R

class LibraryFragment : AdFragment(), GameClickListener {
    // Inflates the layout and binds its views; a missing view fails with its resource name.
    private val bindingHolder by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_library, null, false)
        // missingId tracks the view being looked up, so the thrown message names the first one
        // absent; e.g. if bannerContainer is found but recycler is not, the message gives
        // recycler's resource name.
        var missingId = R.id.bannerContainer
        val bannerContainer = view.findViewById<FrameLayout>(R.id.bannerContainer)
        if (bannerContainer != null) {
            missingId = R.id.recycler
            val recycler = view.findViewById<RecyclerView>(R.id.recycler)
            if (recycler != null) {
                // The root is cast to ConstraintLayout, so a layout with another root type fails
                // here with a ClassCastException rather than with the message below.
                return@lazy LibraryBinding(view as ConstraintLayout, bannerContainer, recycler)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * The first read forces the lazy inflation; later reads return the same binding and the same
     * views.
     */
    private val binding get() = bindingHolder

    companion object {
        private const val DEFAULT_INDEX: Int = 0
    }

    override fun onGameClick(gameItem: GameItem) {

    }
    

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        addBannerAd(binding.container)
        val adapter = GameAdapter(listOf(1,2,3,4,5), requireActivity() as MainActivity)
        binding.list.adapter = adapter
        // Observation is bound to viewLifecycleOwner, so the observer is removed when the view is
        // destroyed.
        RepoStore.state.observe(viewLifecycleOwner, ItemsObserver(adapter))

        return binding.root
    }

}
