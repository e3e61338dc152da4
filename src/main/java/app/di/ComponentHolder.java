package app.di;

public final class ComponentHolder implements mg.a_2, mg.e_2, og.a_2 {
    public final ComponentHolder self = this;

    public final ServiceModule parent;
    public final pg.c_2 provider;

    public ComponentHolder(ServiceModule moduleProvider) {
        this.parent = moduleProvider;
        // The no-argument constructor fixes id 0, so the wrapped provider's source is the lg.f_2
        // case.
        this.provider = pg.a_2.a(new SingletonProvider());
    }
}
