package app.di;

import Gd.C1_2;
import Gd.C_2;
import Gd.F_2;
import Gd.N0_2;
import Gd.N_2;
import Gd.O_2;
import Gd.P_2;
import Gd.Q_2;
import Gd.S0_2;
import Gd.X_2;
import Gd.HybridRangeSelectorCallback;
import Gd.ScanQRCodeCallback;
import Gd.LanguageCallback;
import Gd.LauncherCallback;
import Gd.LeaderboardCallback;
import Gd.LocationSelectorCallback2;
import Gd.MainNavigationCallback;
import Gd.OnboardingCallback;
import Gd.ScoreboardCallback2;
import Gd.UnableToConnectCallback;
import Gd.UnlinkGdoCallback;
import Gd.m_2;
import Gd.p_2;
import Gd.s_2;
import Gd.z1_2;

import app.ui5.m7;

/**
 * One object implements all of these callback interfaces, so it can be handed out wherever any of
 * them is expected.
 */
public final class AppComponent implements mc.b_2, Gd.h_2, Gd.j_2, m_2, p_2, s_2, C_2, F_2, N_2, O_2, P_2, Q_2, X_2, HybridRangeSelectorCallback, LanguageCallback, LauncherCallback, LeaderboardCallback, LocationSelectorCallback2, MainNavigationCallback, OnboardingCallback, N0_2, S0_2, ScanQRCodeCallback, ScoreboardCallback2, UnableToConnectCallback, UnlinkGdoCallback, z1_2, C1_2, lg.a_2, mg.g_2, mg.i, og.a_2 {
    /**
     * Always refers to this same instance.
     */
    public final AppComponent self = this;

    public final ServiceModule parent;
    public final ComponentHolder moduleProvider;

    /**
     * The ServiceModule argument is kept as parent and the ComponentHolder as moduleProvider; a()
     * passes both on.
     */
    public AppComponent(ServiceModule moduleProvider, ComponentHolder holder) {
        this.parent = moduleProvider;
        this.moduleProvider = holder;
    }

    /**
     * Adds 96 string keys, each paired with true, then wraps the built result together with a new
     * ModuleBindings made from parent and moduleProvider.
     */
    public final h4.b_2 a() {
        // 96 equals the number of u calls below; keep the two in step when adding or removing a
        // key.
        m7.c(96, "expectedSize");
        Ae.b_2 builder = new Ae.b_2(96, 15);
        // Every key below maps to this one Boolean value, true.
        Boolean bool = (Boolean) true;
        builder.u("qe.e", bool);
        builder.u("se.e", bool);
        builder.u("Kd.v", bool);
        builder.u("Sb.f", bool);
        builder.u("db.j", bool);
        builder.u("se.v", bool);
        builder.u("Bb.k", bool);
        builder.u("Eb.o", bool);
        builder.u("qe.m", bool);
        builder.u("qe.n", bool);
        builder.u("qe.E", bool);
        builder.u("qe.H", bool);
        builder.u("se.X", bool);
        builder.u("Ta.n", bool);
        builder.u("vc.v", bool);
        builder.u("ne.w", bool);
        builder.u("ne.H", bool);
        builder.u("oe.d", bool);
        builder.u("ne.J", bool);
        builder.u("ie.d", bool);
        builder.u("me.b", bool);
        builder.u("le.a", bool);
        builder.u("fb.c0", bool);
        builder.u("yc.q", bool);
        builder.u("qe.J", bool);
        builder.u("se.a0", bool);
        builder.u("re.s", bool);
        builder.u("ie.k", bool);
        builder.u("ib.W", bool);
        builder.u("mb.t", bool);
        builder.u("tb.n", bool);
        builder.u("pb.s", bool);
        builder.u("qb.r", bool);
        builder.u("rb.g", bool);
        builder.u("vc.B", bool);
        builder.u("ie.l", bool);
        builder.u("me.F", bool);
        builder.u("ne.f0", bool);
        builder.u("ne.n0", bool);
        builder.u("Sa.s", bool);
        builder.u("se.p0", bool);
        builder.u("lb.j", bool);
        builder.u("se.O0", bool);
        builder.u("ke.q", bool);
        builder.u("ke.r", bool);
        builder.u("ac.h", bool);
        builder.u("ke.R0", bool);
        builder.u("ke.T0", bool);
        builder.u("ke.U0", bool);
        builder.u("tb.H", bool);
        builder.u("re.w", bool);
        builder.u("qe.N", bool);
        builder.u("ie.I", bool);
        builder.u("le.E", bool);
        builder.u("le.H", bool);
        builder.u("qe.S", bool);
        builder.u("ne.B0", bool);
        builder.u("ie.U", bool);
        builder.u("ub.r", bool);
        builder.u("fc.n", bool);
        builder.u("se.e1", bool);
        builder.u("Hc.o", bool);
        builder.u("se.i1", bool);
        builder.u("ne.E0", bool);
        builder.u("ne.J0", bool);
        builder.u("ne.g1", bool);
        builder.u("vc.H", bool);
        builder.u("ne.o1", bool);
        builder.u("Ub.n", bool);
        builder.u("pe.a", bool);
        builder.u("vc.K", bool);
        builder.u("rc.L0", bool);
        builder.u("ie.X", bool);
        builder.u("pe.w", bool);
        builder.u("pe.E", bool);
        builder.u("qe.g0", bool);
        builder.u("me.i0", bool);
        builder.u("ke.X0", bool);
        builder.u("qe.q0", bool);
        builder.u("ke.k1", bool);
        builder.u("Rb.o", bool);
        builder.u("le.S", bool);
        builder.u("Ec.y", bool);
        builder.u("yb.w", bool);
        builder.u("re.L", bool);
        builder.u("ge.r", bool);
        builder.u("ne.O1", bool);
        builder.u("Ud.D", bool);
        builder.u("qe.C0", bool);
        builder.u("qe.E0", bool);
        builder.u("qe.G0", bool);
        builder.u("ie.j0", bool);
        builder.u("zb.u", bool);
        builder.u("nb.l", bool);
        builder.u("ne.s2", bool);
        builder.u("ke.m1", bool);
        // Each call builds a fresh builder and a new h4.b_2, so results are not shared between
        // calls.
        return new h4.b_2(new pg.b_2(builder.e()), new app.core3.ModuleBindings(this.parent, 25, this.moduleProvider));
    }
}
