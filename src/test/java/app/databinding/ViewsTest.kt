/*
 * Lays out views under Robolectric's paused main looper, where posted and delayed work runs only
 * when the test idles the looper, so each idleFor sets exactly how much clock time passes. One
 * test measures a decorated list's item offsets; the other drives a countdown through start, pause
 * and resume.
 */
package app.databinding

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.ui.style.CountdownTimer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import ui.selection.SpacingItemDecoration
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ViewsTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light,
    )

    @Test
    fun spacingGoesUnderEveryItemButTheLast() {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.minimumHeight = 10
            }
            override fun getItemCount() = 3
        }
        list.addItemDecoration(SpacingItemDecoration(7.9f))
        // An exact 100 by 500 size leaves room for all three 10-pixel items, so childCount is 3
        // after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 500)
        // Decorated bounds minus the child's own height is the offset the decoration adds around
        // each item.
        val bottoms = (0 until list.childCount).map { i ->
            Rect().also { list.getDecoratedBoundsWithMargins(list.getChildAt(i), it) }.height() - list.getChildAt(i).height
        }
        // A spacing of 7.9 gives 7, so the float is cut to whole pixels rather than rounded, and
        // the last item gets none.
        assertEquals(listOf(7, 7, 0), bottoms)
    }

    @Test
    fun countdownPausesAndTicksAfterTheRestOfItsTime() {
        var ticks = 0
        // Across these spans onTick is called once, when the 10 s of running time have passed, not
        // at intervals.
        val timer = object : CountdownTimer(10_000) { override fun onTick() { ticks++ } }
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_000))
        timer.pause()
        // 10,000 minus the 3,000 ms that ran leaves 7,000.
        assertEquals(7_000L, timer.remaining)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20_000))
        // No tick comes while paused, even over 20 s, which is longer than the whole countdown.
        assertEquals(0, ticks)
        timer.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7_000))
        // Resuming runs only the 7,000 ms left: 3,000 plus 7,000 make the 10,000, and the tick
        // comes then.
        assertEquals(1, ticks)
    }
}
