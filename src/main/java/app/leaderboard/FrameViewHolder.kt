/*
 * Holder keeping an ExecutorTask binding and a listener taking any value, rooted at binding.root.
 */
package app.leaderboard

import app.core3.ExecutorTask

class FrameViewHolder(
    val binding: ExecutorTask,
    val listener: (Any?) -> Unit,

    ) : BaseHolder(binding.root) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
