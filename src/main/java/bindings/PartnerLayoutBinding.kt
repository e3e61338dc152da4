package bindings

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dralatia.library.view.customViews.GDOLayout
import headers.PartnerHeaderBinding

/**
 * View binding of the GDO sign-in page (OnboardingGdoFragment builds it): the partner's page
 * ([gdoLayout]) under its [header], the three sign-in choices in [footer], the logo in [footerBar].
 */
class PartnerLayoutBinding(
    private val rootView: ConstraintLayout,
    val header: PartnerHeaderBinding,
    val recyclerView: RecyclerView,
    val gdoLayout: GDOLayout,
    val footer: PartnerFooterBinding,
    val footerBar: FooterIconBinding,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

/** The GDO sign-in page's three buttons: e-mail instead, the GDO registration, the GDO login. */
class PartnerFooterBinding(
    val root: ConstraintLayout,
    val firstButton: com.google.android.material.button.MaterialButton,
    val secondButton: com.google.android.material.button.MaterialButton,
    val thirdButton: com.google.android.material.button.MaterialButton,
)
