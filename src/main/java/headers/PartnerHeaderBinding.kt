package headers

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** The GDO sign-in page's header over the partner's page: its close [button] and [title]. */
class PartnerHeaderBinding(val root: ConstraintLayout, val button: MaterialButton, val title: MaterialTextView)
