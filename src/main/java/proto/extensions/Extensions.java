/*
 * Declares twelve m_2 extension objects as static finals, created once when the class loads, and
 * registerAll, which adds all twelve to the sh.g_2 registry it is given. Ten are made with n_2.g,
 * each of message type with value class g_2; two are made with n_2.h, one for an Integer of type
 * INT32 and one for a d_2 message.
 */
package proto.extensions;

import mh.C_2;
import mh.G_2;
import mh.Q_2;
import mh.W_2;
import mh.Z_2;
import mh.d_2;
import mh.g_2;
import mh.j_2;
import mh.l;
import mh.t_2;
import mh.y_2;
import sh.J_2;
import sh.m_2;
import sh.n_2;

public abstract class Extensions {
    /**
     * The only INT32 entry here, built with n_2.h, with 0 as its second argument and Integer as
     * its value class.
     */
    public static final m_2 intExtension = n_2.h(C_2.k, 0, null, 151, J_2.INT32, Integer.class);
    public static final m_2 elementExtension = n_2.g(j_2.J0, g_2.g, 150, J_2.MESSAGE, g_2.class);
    public static final m_2 nestedExtension = n_2.g(l.i, g_2.g, 150, J_2.MESSAGE, g_2.class);
    public static final m_2 pathExtension = n_2.g(y_2.u, g_2.g, 150, J_2.MESSAGE, g_2.class);
    public static final m_2 tagExtension = n_2.g(G_2.u, g_2.g, 150, J_2.MESSAGE, g_2.class);
    /**
     * tagExtension, labelExtension, packageExtension and descriptorExtension all pass G_2.u first
     * and differ by the number given (150, 152, 153 and 151).
     */
    public static final m_2 labelExtension = n_2.g(G_2.u, g_2.g, 152, J_2.MESSAGE, g_2.class);
    public static final m_2 packageExtension = n_2.g(G_2.u, g_2.g, 153, J_2.MESSAGE, g_2.class);
    public static final m_2 descriptorExtension = n_2.h(G_2.u, d_2.p, d_2.p, 151, J_2.MESSAGE, d_2.class);
    public static final m_2 contextExtension = n_2.g(t_2.g, g_2.g, 150, J_2.MESSAGE, g_2.class);
    public static final m_2 orderExtension = n_2.g(Z_2.l, g_2.g, 150, J_2.MESSAGE, g_2.class);
    public static final m_2 commentExtension = n_2.g(Q_2.t, g_2.g, 150, J_2.MESSAGE, g_2.class);
    public static final m_2 requirementExtension = n_2.g(W_2.m, g_2.g, 150, J_2.MESSAGE, g_2.class);

    /**
     * Each static extension is added exactly once, in declaration order; a new extension declared
     * above needs its own call here to reach the registry.
     */
    public static void registerAll(sh.g_2 extensionRegistry) {
        extensionRegistry.a(intExtension);
        extensionRegistry.a(elementExtension);
        extensionRegistry.a(nestedExtension);
        extensionRegistry.a(pathExtension);
        extensionRegistry.a(tagExtension);
        extensionRegistry.a(labelExtension);
        extensionRegistry.a(packageExtension);
        extensionRegistry.a(descriptorExtension);
        extensionRegistry.a(contextExtension);
        extensionRegistry.a(orderExtension);
        extensionRegistry.a(commentExtension);
        extensionRegistry.a(requirementExtension);
    }
}
