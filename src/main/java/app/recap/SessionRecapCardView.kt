/*
 * A card whose child views are looked up once inflation finishes. Callers then switch between
 * small and large icon modes, fill a secondary title, value and unit row, and append content
 * views. Every method except addContentView reads the lateinit fields, so calling one before
 * inflation finishes throws UninitializedPropertyAccessException.
 */
package app.recap

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.dralatia.library.R

class SessionRecapCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    private lateinit var title: TextView
    private lateinit var smallIcon: ImageView
    private lateinit var largeIcon: ImageView
    private lateinit var secondTitle: TextView
    private lateinit var secondValue: TextView
    private lateinit var secondUnit: TextView
    private lateinit var contentContainer: LinearLayout

    // The card's views (layout view_session_recap_card): nothing assigned them.
    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.recap_card_title)
        smallIcon = findViewById(R.id.recap_card_small_icon)
        largeIcon = findViewById(R.id.recap_card_large_icon)
        secondTitle = findViewById(R.id.recap_card_second_title)
        secondValue = findViewById(R.id.recap_card_second_value)
        secondUnit = findViewById(R.id.recap_card_second_unit)
        contentContainer = findViewById(R.id.recap_card_content)
    }

    fun getTitle(): String {
        return title.getText().toString()
    }

    fun addContentView(view: View) {
        // Looks the container up by id on each call instead of using contentContainer, and adds
        // the view after any existing children.
        findViewById<LinearLayout>(2131362397).addView(view)
    }

    fun setLargeMode(large: Boolean) {
        // 8 and 0 are View.GONE and View.VISIBLE. Large mode hides the small icon and the title
        // and shows the large icon; small mode does the reverse.
        var smallVisibility = if (large) 8 else 0;
        smallIcon.setVisibility(smallVisibility);
        val titleVisibility = if (large) 8 else 0;
        title.setVisibility(titleVisibility);
        largeIcon.setVisibility(if (large) 0 else 8);
    }

    fun setLargeIconLayout(i: Int) {
        // Setting a large icon always forces large mode, which hides the title and the small icon.
        setLargeMode(true)
        largeIcon.setImageResource(i)
    }

    fun setTraced(value: String) {
        // Fills the secondary row: the label and unit come from string resources, and only the
        // value comes from the caller.
        secondTitle.setText(getResources().getString(2132018762))
        secondValue.setText(value)
        secondUnit.setText(getResources().getString(2132018634))
    }
}
