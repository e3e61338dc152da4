package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A list adapter whose rows are ClubViewHolders: the differ holds the list, a subclass makes the
 * rows from a LayoutInflater, and each row binds the item at its position.
 */
abstract class ListAdapterBase<T : Any, VH : ClubViewHolder>(itemCallback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {

    val differ: AsyncListDiffer<T> = AsyncListDiffer(this, itemCallback)

    /** The items that rows hand on when tapped; a collector (the screen) acts on each one. */
    val dispatcher: MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 1)

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: VH, position: Int) = holder.bind(getItem(position))

    override fun getItemCount(): Int = differ.currentList.size

    fun getItem(position: Int): T = differ.currentList[position]

    fun submitList(list: List<T>?) = differ.submitList(list)
}
