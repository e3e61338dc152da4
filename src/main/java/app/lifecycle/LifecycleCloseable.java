/*
 * Closeable that is also an H_2 and a j_2; its close carries Y_2(x_2.ON_DESTROY) and declares no
 * IOException.
 */
package app.lifecycle;

import G6.j_2;

import androidx.lifecycle.H_2;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.x_2;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, H_2, j_2 {
    @Override
    @Y_2(x_2.ON_DESTROY)
    void close();
}
