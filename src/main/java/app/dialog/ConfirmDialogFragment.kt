/*
 * Shows a confirmation dialog built from its arguments bundle: a title, an HTML message, a blue
 * button, an optional white button and an optional tinted icon with an optional height. The view
 * binding exists from onCreateView on, and onViewCreated reads the request key before filling the
 * views. Results go to the parent fragment manager under that key, and a cancel sends code 3.
 */
package app.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import app.R
import app.databinding.ConfirmDialogBinding
import kotlin.math.roundToInt
import androidx.core.os.bundleOf

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmDialogFragment : DialogFragment() {
    private var _binding: ConfirmDialogBinding? = null
    /**
     * Throws if read while _binding is null, so it works only after onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Stays null until onViewCreated, and while it is null sendResult posts nothing.
     */
    private var requestKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val margin = resources.getDimensionPixelSize(R.dimen.default_margin)
        // The transparent background is inset by the margin on the left and right only, so the
        // dialog content keeps that distance from the screen sides.
        dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), margin, 0, margin, 0))
        _binding = ConfirmDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        this.requestKey = args.getString("requestKey", null)
        val binding = _binding ?: return
        val cancelable = args.getBoolean("cancelable")
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(cancelable)
        binding.title.text = args.getString("argumentTitle")
        // HTML ignores raw newlines, so "a\nb" becomes "a<br />b". A missing message gives empty
        // text.
        binding.message.text = Html.fromHtml(args.getString("argumentMessage")?.replace("\n", "<br />").orEmpty(), 0)
        // blue button
        binding.blueButton.apply {
            setOnClickListener(SelectionClickListener(this@ConfirmDialogFragment, 0))
            // Falls back to the default accept label when the key is absent.
            text = args.getString("argumentBlueButton", getString(R.string.button_default_accept))
            if (args.getBoolean("hasRedButton", false)) {
                setBackgroundColor(this@ConfirmDialogFragment.resources.getColor(R.color.customer_salmon, binding.root.context.theme))
            }
        }
        // white button
        val whiteButtonText = args.getString("argumentWhiteButton")
        binding.whiteButton.apply {
            // With no white button text, the button is hidden.
            visibility = if (whiteButtonText == null) View.GONE else View.VISIBLE
            setOnClickListener(SelectionClickListener(this@ConfirmDialogFragment, 1))
            if (whiteButtonText != null) {
                text = whiteButtonText
            }
        }
        // icon
        val iconColor = args.getInt("iconTintColor")
        val iconResId = args.getInt("iconResId", 0)
        binding.icon.apply {
            // A value of 0 means no icon is set, and the tint is then ignored too.
            if (iconResId != 0) {
                setImageResource(iconResId)
                if (iconColor != 0) {
                    setColorFilter(iconColor)
                }
            }
        }

        // the image height can be set, optionally
        val imageHeightDp = args.getInt("imageHeightDp", 0)
        if (imageHeightDp != 0) {
            // This cast requires the icon's parent to be a LinearLayout.
            val params = binding.icon.layoutParams as LinearLayout.LayoutParams
            // Converts dp to pixels, so 48 dp at density 2.0 gives 96 px.
            params.height = (imageHeightDp * resources.displayMetrics.density).roundToInt()
            binding.icon.layoutParams = params
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        sendResult(3)
    }

    /**
     * Sends a bundle whose "argResult" holds the code.
     */
    fun sendResult(result: Int) {
        requestKey?.let { key ->
            val resultData = bundleOf("argResult" to result)
            parentFragmentManager.setFragmentResult(key, resultData)
        }
    }
}
