/*
 * An abstract class that only combines five interfaces and declares no members of its own.
 */
package app.di;

import com.dralatia.library.view.activities.TRHPlayerActivity;

public abstract class BaseActivityComponent implements a_2, TRHPlayerActivity.NetworkServiceKey, jg.a_2, mg.c_2, og.a_2 {
}
