/*
 * Shows a mixed list in a RecyclerView: GameItem entries become game rows and Int entries become
 * an empty placeholder row. getItemViewType maps each entry to a view type, onCreateViewHolder
 * inflates the layout and binding for that type, and onBindViewHolder fills a game row with its
 * title, shortened description, image and either a free or a premium button. Taps on the row or on
 * either button all go to the shared GameClickListener with that row's GameItem. After items is
 * replaced, the adapter has to be notified before the list redraws.
 */
package app.ui.library

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.EmptyItemBinding
import app.ui.binding.LibraryItemBinding
import com.evrevel.games.rszerotwo.remote.GameItem
import com.evrevel.mods.rszerotwo.R
import com.squareup.picasso.Picasso

/**
 * An entry that is neither a GameItem nor an Int gets view type -1, which onCreateViewHolder
 * rejects with IllegalArgumentException.
 */
public class GameAdapter(@JvmField public var items: List<Any>, public val clickInterface: GameClickListener) : RecyclerView.Adapter<GameAdapter.BaseViewHolder>() {

    public override fun getItemCount(): Int {
        // Both branches give items.size, so an empty list simply shows no rows.
        return if (items.isEmpty()) 0 else items.size
    }

    // 1 for a game entry, 0 for the empty placeholder
    public override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is GameItem -> 1
            is Int -> 0
            else -> -1
        }
    }

    public override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        if(items.isNotEmpty()) {
            when (holder) {

                is GameViewHolder -> {

                    val currentItem = items[position] as GameItem
                    holder.binding.titleText.text = currentItem.title
                    // At most the first 30 characters are kept and "..." is always added, so a
                    // short text like "Fun puzzle" shows as "Fun puzzle...".
                    holder.binding.excerptText.text = currentItem.description.take(30) + "..."

                    // With an empty titleImg no load starts: Picasso cancels the row's earlier
                    // load and clears its image, so a recycled row shows no previous image.
                    Picasso.get().load(currentItem.titleImg.ifEmpty { null }).into(holder.binding.image, null)

                    // Listeners are set again on every bind, so a recycled row reports its current
                    // item and not the one it showed before.
                    holder.binding.root.setOnClickListener {
                        clickInterface.onGameClick(currentItem)
                    }

                    // Both visibilities are set in each branch because a recycled row keeps the
                    // button state from its last item.
                    if (currentItem.premiumAccess) {
                        holder.binding.freeButton.visibility = View.GONE
                        holder.binding.premiumButton.visibility = View.VISIBLE
                    } else {
                        holder.binding.freeButton.visibility = View.VISIBLE
                        holder.binding.premiumButton.visibility = View.GONE
                    }

                    holder.binding.freeButton.setOnClickListener {
                        clickInterface.onGameClick(currentItem)
                    }

                    holder.binding.premiumButton.setOnClickListener {
                        clickInterface.onGameClick(currentItem)
                    }

                }

                is EmptyViewHolder -> { }
            }
        }
    }


    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {

            // Type 0 is the value getItemViewType returns for Int entries.
            0 -> {
                // The placeholder is bound with EmptyItemBinding, so item_library_empty must contain
                // the views that binding expects.
                LayoutInflater.from(parent.context).inflate(R.layout.item_library_empty, parent, false).run {
                    EmptyViewHolder(EmptyItemBinding.bind(this))
                }
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_library, parent, false)
                GameViewHolder(LibraryItemBinding.bind(view))
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
    /**
     * The shared base type lets onCreateViewHolder return either holder; only GameViewHolder
     * exposes its binding for onBindViewHolder.
     */
    public open class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
    public class GameViewHolder(public val binding: LibraryItemBinding) : BaseViewHolder(binding)
    public class EmptyViewHolder(binding: EmptyItemBinding) : BaseViewHolder(binding)
}
