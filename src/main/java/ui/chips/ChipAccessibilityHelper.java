/*
 * Exposes a chip to accessibility services as virtual views: id 0 for the chip body and id 1 for
 * its close icon. l lists which ids exist, and o fills the node for one id with a description,
 * bounds and actions.
 */
package ui.chips;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import app.accessibility.NodeAction;
import app.accessibility.NodeInfoWrapper;

public final class ChipAccessibilityHelper extends q2.a_2 {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void l(ArrayList list) {
        // Id 0 is always listed. Id 1 is listed only when chip.c() is true, the content reports a
        // visible close icon and chip.h is non-null.
        boolean closeIconShown = false;
        list.add(0);
        Rect rect = Chip.x;
        Chip chip = this.chip;
        if (!chip.c()) {
            return;
        }
        ChipContent content = chip.e;
        if ((content != null && content.closeIconVisible) && chip.h != null) {
            closeIconShown = true;
        }
        if (closeIconShown) {
            list.add(1);
        }
    }

    @Override
    public final void o(int i, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        if (i == 1) {
            Chip chip = this.chip;
            // A description set on the chip takes priority. Otherwise a string resource is
            // formatted with the chip text, or with an empty argument when the text is empty, and
            // trimmed of surrounding whitespace.
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2132018221, text).trim());
            }
            // Bounds come from Chip.a(chip), and the node gets a click action and mirrors whether
            // the chip is enabled.
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            nodeInfo.addAction(NodeAction.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Any other id, including 0, gets an empty description and the static bounds held in
        // Chip.x.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.x);
    }
}
