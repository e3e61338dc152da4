/*
 * Shares two d_2 values: iconContent wraps IconContentLambda variant 0 and labelContent wraps
 * variant 1, each with its own fixed number and false.
 */
package app.stats.ui;

import I0.d_2;

public abstract class ContentLambdas {
    public static final d_2 iconContent = new d_2(-1671268331, IconContentLambda.ContentLambdaInstance, false);
    public static final d_2 labelContent = new d_2(-70102284, IconContentLambda.IconInstance, false);
}
