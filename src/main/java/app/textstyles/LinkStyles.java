/*
 * Builds four link text styles at class load, each in ColorPalette.link with normal weight. Each
 * also gets a LineHeightStyle from ComposeTextStyles.lineHeightStyle() through the five-argument
 * textStyle overload. Sizes grow from linkStyle to activeLinkStyle: 14 on 20, 16 on 24, 20 on 28
 * and 32 on 40 sp.
 */
package app.textstyles;

import androidx.compose.ui.text.style.LineHeightStyle;

import app.theme.ColorPalette;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public abstract class LinkStyles {

    public static final TextStyle linkStyle;
    public static final TextStyle visitedLinkStyle;
    public static final TextStyle hoverLinkStyle;
    public static final TextStyle activeLinkStyle;

    static {

        FontFamily linkColor = ColorPalette.link;
        FontWeight regularWeight = FontWeight.Companion.getNormal();

        {
            long fontSize = TextUnitKt.getSp(14);
            long lineHeight = TextUnitKt.getSp(20);
            // Called once per block. The local is typed LineHeightStyle and is passed last, after
            // line height.
            LineHeightStyle underline = ComposeTextStyles.lineHeightStyle();
            linkStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, linkColor, lineHeight, underline);
        }

        {
            long fontSize = TextUnitKt.getSp(16);
            long lineHeight = TextUnitKt.getSp(24);
            LineHeightStyle underline = ComposeTextStyles.lineHeightStyle();
            // 16 sp on 24 sp, the same metrics as BodyStyles.smallStyle but in the link color.
            visitedLinkStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, linkColor, lineHeight, underline);
        }

        {
            long fontSize = TextUnitKt.getSp(20);
            long lineHeight = TextUnitKt.getSp(28);
            LineHeightStyle underline = ComposeTextStyles.lineHeightStyle();
            hoverLinkStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, linkColor, lineHeight, underline);
        }

        {
            long fontSize = TextUnitKt.getSp(32);
            long lineHeight = TextUnitKt.getSp(40);
            LineHeightStyle underline = ComposeTextStyles.lineHeightStyle();
            // Matches LabelStyles.largeLabelStyle in size and line height, 32 on 40 sp, but uses
            // the link color.
            activeLinkStyle = ComposeTextStyles.textStyle(fontSize, regularWeight, linkColor, lineHeight, underline);
        }
    }
}
