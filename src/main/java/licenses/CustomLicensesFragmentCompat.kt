package licenses

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.licenses.LicenceAdapter
import app.licenses.LicenceItemClickHandler
import app.licenses.loadLicenceList
import com.dralatia.library.R
import kotlinx.coroutines.launch

/**
 * The list of open-source licences that OssActivity shows: one row per entry of the licence
 * metadata; a tap opens that licence's text (LicenceItemClickHandler, LicenceFragment).
 * app.licenses names it ServiceContainer.
 */
class CustomLicensesFragmentCompat : Fragment(R.layout.fragment_licence_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.licence_list)
        val adapter = LicenceAdapter(LicenceItemClickHandler(this, LicenceItemClickHandler.TYPE_LICENCE), 0)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch { loadLicenceList(adapter) }
    }
}
