/*
 * Builds objects out of bindings held by the app-wide ServiceModule and keeps 96 SwitchingProvider
 * objects, one for each index from 0 to 95, each tied back to this object. Every create method
 * reads parent's bindings through get(), casts the result to the type it needs and calls a
 * constructor, so each call returns a new top-level object. createNetworkFactory is the one that
 * nests the others, calling createClientFactory three times. The providers receive this object
 * during construction, and no field changes once the constructor returns.
 */
package app.di;

import Ic.StatsRepository;

import Xa.UserRepository;

import android.app.Application;

import androidx.lifecycle.p0_2;

import app.ui5.i0_2;

import app.ui7.N2_2;

import app.config.sync.UserPrefs;
import app.config.sync.ConfigStore;

public final class LazyProviders implements lg.d_2, og.a_2 {
    /**
     * The ServiceModule from which every create method reads its bindings and preference stores.
     */
    public final ServiceModule parent;
    public final p0_2 viewModelStore;

    /**
     * provider0 to provider95 hold indices 0 to 95 in field order, so providerN was built with N;
     * adding one needs both a field and a constructor line with the next free index, 96.
     */
    public final SwitchingProvider provider0;
    public final SwitchingProvider provider1;
    public final SwitchingProvider provider2;
    public final SwitchingProvider provider3;
    public final SwitchingProvider provider4;
    public final SwitchingProvider provider5;
    public final SwitchingProvider provider6;
    public final SwitchingProvider provider7;
    public final SwitchingProvider provider8;
    public final SwitchingProvider provider9;
    public final SwitchingProvider provider10;
    public final SwitchingProvider provider11;
    public final SwitchingProvider provider12;
    public final SwitchingProvider provider13;
    public final SwitchingProvider provider14;
    public final SwitchingProvider provider15;
    public final SwitchingProvider provider16;
    public final SwitchingProvider provider17;
    public final SwitchingProvider provider18;
    public final SwitchingProvider provider19;
    public final SwitchingProvider provider20;
    public final SwitchingProvider provider21;
    public final SwitchingProvider provider22;
    public final SwitchingProvider provider23;
    public final SwitchingProvider provider24;
    public final SwitchingProvider provider25;
    public final SwitchingProvider provider26;
    public final SwitchingProvider provider27;
    public final SwitchingProvider provider28;
    public final SwitchingProvider provider29;
    public final SwitchingProvider provider30;
    public final SwitchingProvider provider31;
    public final SwitchingProvider provider32;
    public final SwitchingProvider provider33;
    public final SwitchingProvider provider34;
    public final SwitchingProvider provider35;
    public final SwitchingProvider provider36;
    public final SwitchingProvider provider37;
    public final SwitchingProvider provider38;
    public final SwitchingProvider provider39;
    public final SwitchingProvider provider40;
    public final SwitchingProvider provider41;
    public final SwitchingProvider provider42;
    public final SwitchingProvider provider43;
    public final SwitchingProvider provider44;
    public final SwitchingProvider provider45;
    public final SwitchingProvider provider46;
    public final SwitchingProvider provider47;
    public final SwitchingProvider provider48;
    public final SwitchingProvider provider49;
    public final SwitchingProvider provider50;
    public final SwitchingProvider provider51;
    public final SwitchingProvider provider52;
    public final SwitchingProvider provider53;
    public final SwitchingProvider provider54;
    public final SwitchingProvider provider55;
    public final SwitchingProvider provider56;
    public final SwitchingProvider provider57;
    public final SwitchingProvider provider58;
    public final SwitchingProvider provider59;
    public final SwitchingProvider provider60;
    public final SwitchingProvider provider61;
    public final SwitchingProvider provider62;
    public final SwitchingProvider provider63;
    public final SwitchingProvider provider64;
    public final SwitchingProvider provider65;
    public final SwitchingProvider provider66;
    public final SwitchingProvider provider67;
    public final SwitchingProvider provider68;
    public final SwitchingProvider provider69;
    public final SwitchingProvider provider70;
    public final SwitchingProvider provider71;
    public final SwitchingProvider provider72;
    public final SwitchingProvider provider73;
    public final SwitchingProvider provider74;
    public final SwitchingProvider provider75;
    public final SwitchingProvider provider76;
    public final SwitchingProvider provider77;
    public final SwitchingProvider provider78;
    public final SwitchingProvider provider79;
    public final SwitchingProvider provider80;
    public final SwitchingProvider provider81;
    public final SwitchingProvider provider82;
    public final SwitchingProvider provider83;
    public final SwitchingProvider provider84;
    public final SwitchingProvider provider85;
    public final SwitchingProvider provider86;
    public final SwitchingProvider provider87;
    public final SwitchingProvider provider88;
    public final SwitchingProvider provider89;
    public final SwitchingProvider provider90;
    public final SwitchingProvider provider91;
    public final SwitchingProvider provider92;
    public final SwitchingProvider provider93;
    public final SwitchingProvider provider94;
    public final SwitchingProvider provider95;

    /**
     * parent and viewModelStore are set before any provider is created, so they are already in
     * place when each SwitchingProvider receives this.
     */
    public LazyProviders(ServiceModule moduleProvider, ComponentHolder holder, p0_2 viewModelStore) {
        this.parent = moduleProvider;
        this.viewModelStore = viewModelStore;
        // Each provider receives this before the constructor has finished, so at that moment every
        // providerN field assigned after it still reads as null; any lookup through this must wait
        // until construction is over.
        this.provider0 = new SwitchingProvider(moduleProvider, this, 0);
        this.provider1 = new SwitchingProvider(moduleProvider, this, 1);
        this.provider2 = new SwitchingProvider(moduleProvider, this, 2);
        this.provider3 = new SwitchingProvider(moduleProvider, this, 3);
        this.provider4 = new SwitchingProvider(moduleProvider, this, 4);
        this.provider5 = new SwitchingProvider(moduleProvider, this, 5);
        this.provider6 = new SwitchingProvider(moduleProvider, this, 6);
        this.provider7 = new SwitchingProvider(moduleProvider, this, 7);
        this.provider8 = new SwitchingProvider(moduleProvider, this, 8);
        this.provider9 = new SwitchingProvider(moduleProvider, this, 9);
        this.provider10 = new SwitchingProvider(moduleProvider, this, 10);
        this.provider11 = new SwitchingProvider(moduleProvider, this, 11);
        this.provider12 = new SwitchingProvider(moduleProvider, this, 12);
        this.provider13 = new SwitchingProvider(moduleProvider, this, 13);
        this.provider14 = new SwitchingProvider(moduleProvider, this, 14);
        this.provider15 = new SwitchingProvider(moduleProvider, this, 15);
        this.provider16 = new SwitchingProvider(moduleProvider, this, 16);
        this.provider17 = new SwitchingProvider(moduleProvider, this, 17);
        this.provider18 = new SwitchingProvider(moduleProvider, this, 18);
        this.provider19 = new SwitchingProvider(moduleProvider, this, 19);
        this.provider20 = new SwitchingProvider(moduleProvider, this, 20);
        this.provider21 = new SwitchingProvider(moduleProvider, this, 21);
        this.provider22 = new SwitchingProvider(moduleProvider, this, 22);
        this.provider23 = new SwitchingProvider(moduleProvider, this, 23);
        this.provider24 = new SwitchingProvider(moduleProvider, this, 24);
        this.provider25 = new SwitchingProvider(moduleProvider, this, 25);
        this.provider26 = new SwitchingProvider(moduleProvider, this, 26);
        this.provider27 = new SwitchingProvider(moduleProvider, this, 27);
        this.provider28 = new SwitchingProvider(moduleProvider, this, 28);
        this.provider29 = new SwitchingProvider(moduleProvider, this, 29);
        this.provider30 = new SwitchingProvider(moduleProvider, this, 30);
        this.provider31 = new SwitchingProvider(moduleProvider, this, 31);
        this.provider32 = new SwitchingProvider(moduleProvider, this, 32);
        this.provider33 = new SwitchingProvider(moduleProvider, this, 33);
        this.provider34 = new SwitchingProvider(moduleProvider, this, 34);
        this.provider35 = new SwitchingProvider(moduleProvider, this, 35);
        this.provider36 = new SwitchingProvider(moduleProvider, this, 36);
        this.provider37 = new SwitchingProvider(moduleProvider, this, 37);
        this.provider38 = new SwitchingProvider(moduleProvider, this, 38);
        this.provider39 = new SwitchingProvider(moduleProvider, this, 39);
        this.provider40 = new SwitchingProvider(moduleProvider, this, 40);
        this.provider41 = new SwitchingProvider(moduleProvider, this, 41);
        this.provider42 = new SwitchingProvider(moduleProvider, this, 42);
        this.provider43 = new SwitchingProvider(moduleProvider, this, 43);
        this.provider44 = new SwitchingProvider(moduleProvider, this, 44);
        this.provider45 = new SwitchingProvider(moduleProvider, this, 45);
        this.provider46 = new SwitchingProvider(moduleProvider, this, 46);
        this.provider47 = new SwitchingProvider(moduleProvider, this, 47);
        this.provider48 = new SwitchingProvider(moduleProvider, this, 48);
        this.provider49 = new SwitchingProvider(moduleProvider, this, 49);
        this.provider50 = new SwitchingProvider(moduleProvider, this, 50);
        this.provider51 = new SwitchingProvider(moduleProvider, this, 51);
        this.provider52 = new SwitchingProvider(moduleProvider, this, 52);
        this.provider53 = new SwitchingProvider(moduleProvider, this, 53);
        this.provider54 = new SwitchingProvider(moduleProvider, this, 54);
        this.provider55 = new SwitchingProvider(moduleProvider, this, 55);
        this.provider56 = new SwitchingProvider(moduleProvider, this, 56);
        this.provider57 = new SwitchingProvider(moduleProvider, this, 57);
        this.provider58 = new SwitchingProvider(moduleProvider, this, 58);
        this.provider59 = new SwitchingProvider(moduleProvider, this, 59);
        this.provider60 = new SwitchingProvider(moduleProvider, this, 60);
        this.provider61 = new SwitchingProvider(moduleProvider, this, 61);
        this.provider62 = new SwitchingProvider(moduleProvider, this, 62);
        this.provider63 = new SwitchingProvider(moduleProvider, this, 63);
        this.provider64 = new SwitchingProvider(moduleProvider, this, 64);
        this.provider65 = new SwitchingProvider(moduleProvider, this, 65);
        this.provider66 = new SwitchingProvider(moduleProvider, this, 66);
        this.provider67 = new SwitchingProvider(moduleProvider, this, 67);
        this.provider68 = new SwitchingProvider(moduleProvider, this, 68);
        this.provider69 = new SwitchingProvider(moduleProvider, this, 69);
        this.provider70 = new SwitchingProvider(moduleProvider, this, 70);
        this.provider71 = new SwitchingProvider(moduleProvider, this, 71);
        this.provider72 = new SwitchingProvider(moduleProvider, this, 72);
        this.provider73 = new SwitchingProvider(moduleProvider, this, 73);
        this.provider74 = new SwitchingProvider(moduleProvider, this, 74);
        this.provider75 = new SwitchingProvider(moduleProvider, this, 75);
        this.provider76 = new SwitchingProvider(moduleProvider, this, 76);
        this.provider77 = new SwitchingProvider(moduleProvider, this, 77);
        this.provider78 = new SwitchingProvider(moduleProvider, this, 78);
        this.provider79 = new SwitchingProvider(moduleProvider, this, 79);
        this.provider80 = new SwitchingProvider(moduleProvider, this, 80);
        this.provider81 = new SwitchingProvider(moduleProvider, this, 81);
        this.provider82 = new SwitchingProvider(moduleProvider, this, 82);
        this.provider83 = new SwitchingProvider(moduleProvider, this, 83);
        this.provider84 = new SwitchingProvider(moduleProvider, this, 84);
        this.provider85 = new SwitchingProvider(moduleProvider, this, 85);
        this.provider86 = new SwitchingProvider(moduleProvider, this, 86);
        this.provider87 = new SwitchingProvider(moduleProvider, this, 87);
        this.provider88 = new SwitchingProvider(moduleProvider, this, 88);
        this.provider89 = new SwitchingProvider(moduleProvider, this, 89);
        this.provider90 = new SwitchingProvider(moduleProvider, this, 90);
        this.provider91 = new SwitchingProvider(moduleProvider, this, 91);
        this.provider92 = new SwitchingProvider(moduleProvider, this, 92);
        this.provider93 = new SwitchingProvider(moduleProvider, this, 93);
        this.provider94 = new SwitchingProvider(moduleProvider, this, 94);
        // The last index is 95, which with index 0 gives 96 providers.
        this.provider95 = new SwitchingProvider(moduleProvider, this, 95);
    }

    /**
     * Fetches the ConfigStore from binding32 and an Application obtained from the module's
     * apiClient, then pairs them in a new ModuleBindings on every call.
     */
    public final app.core3.ModuleBindings createContextFactory() {
        ServiceModule module = this.parent;
        ConfigStore configStore = (ConfigStore) module.binding32.get();
        Application application = N2_2.b(module.apiClient.b);
        // i0_2.b is called only for its effect; any result is dropped, and the same application
        // object goes on to the constructor.
        i0_2.b(application);
        return new app.core3.ModuleBindings(configStore, application);
    }

    /**
     * Assembles an H5.a_2 from four parts: a UserRepository, the Ma.d_2 from binding1, a u5.b_2
     * and a Ma.k_2. The last two are built here from their own dependencies, so each call rebuilds
     * the whole tree.
     */
    public final H5.a_2 createNetworkFactory() {
        // createClientFactory constructs a new UserRepository on each call, so the three calls in
        // this method give three separate repositories: this one, the one inside u5.b_2 and the
        // one inside Ma.k_2. Only objects fetched through the module's bindings may be shared
        // among them.
        UserRepository repository = createClientFactory();
        ServiceModule module = this.parent;
        // binding1 is read twice, once for H5.a_2 and once for u5.b_2; whether both reads return
        // the same object depends on how that binding holds its value.
        Ma.d_2 monitor = (Ma.d_2) module.binding1.get();
        UserRepository repository2 = createClientFactory();
        Ma.d_2 monitor2 = (Ma.d_2) module.binding1.get();
        // The cast fails with ClassCastException if binding9 holds anything other than an
        // AnalyticsTracker, and the same is true of every cast from get() in this class.
        analytics3.AnalyticsTracker analyticsTracker = (analytics3.AnalyticsTracker) module.binding9.get();
        // createPreferenceStore is called three times in this method, and u5.b_2 receives two of
        // the results: this one wrapped in D6.DelegatingHolder, and the next one bare.
        app.core3.ModuleBindings store = module.createPreferenceStore();
        D6.DelegatingHolder mapHelper = new D6.DelegatingHolder(store);

        app.core3.ModuleBindings provider = module.createPreferenceStore();
        // The five arguments go in this order: the second repository, the second binding1 read,
        // the tracker, the wrapped store and the bare store.
        u5.b_2 messageHelper = new u5.b_2(repository2, monitor2, analyticsTracker, mapHelper, provider);

        UserRepository clientFactory = createClientFactory();
        app.core3.ModuleBindings prefs = module.createPreferenceStore();
        // Ma.k_2 receives the third repository and the third preference store.
        Ma.k_2 permissionHelper = new Ma.k_2(clientFactory, prefs);

        // The first repository goes only into H5.a_2 itself and is a different object from those
        // inside both helpers.
        return new H5.a_2(repository, monitor, messageHelper, permissionHelper);
    }

    /**
     * Pairs the LeaderboardApi from w0 with the CourseStorage from x0 in a new MultiTypeHolder; no
     * other binding is read.
     */
    public final app.core3.MultiTypeHolder createDispatcherFactory() {
        ServiceModule module = this.parent;
        Mc.LeaderboardApi leaderboardRepository = (Mc.LeaderboardApi) module.w0.get();
        app.config.sync.CourseStorage courseRepository = (app.config.sync.CourseStorage) module.x0.get();
        return new app.core3.MultiTypeHolder(leaderboardRepository, courseRepository);
    }

    /**
     * Pairs the ClubSyncRepository from h0 with the ClubApiService from i0 in a new
     * StatsRepository on every call.
     */
    public final StatsRepository createRepositoryFactory() {
        ServiceModule module = this.parent;
        app.config.sync.ClubSyncRepository clubSyncRepository = (app.config.sync.ClubSyncRepository) module.h0.get();
        Oc.ClubApiService clubApiService = (Oc.ClubApiService) module.i0.get();
        return new StatsRepository(clubSyncRepository, clubApiService);
    }

    /**
     * Builds a new UserRepository on each call from four module bindings and a preference store;
     * createNetworkFactory calls it three times per call of its own.
     */
    public final UserRepository createClientFactory() {
        ServiceModule module = this.parent;
        Sc.UserApi userApi = (Sc.UserApi) module.M.get();
        UserPrefs userPrefsRepository = (UserPrefs) module.N.get();
        // Unlike the other parts, the SessionRepository is constructed here around the l4.a_2 from
        // binding O, so each UserRepository gets its own, while the object it wraps may be shared.
        app.contacts.SessionRepository sessionRepository = new app.contacts.SessionRepository((l4.a_2) module.O.get());
        Xa.UserMapper userMapper = (Xa.UserMapper) module.P.get();
        // The store comes from a fresh createPreferenceStore call rather than from a stored field,
        // just as in createNetworkFactory.
        app.core3.ModuleBindings store = module.createPreferenceStore();
        // The arguments follow the constructor's order: api, prefs, session, mapper, then store.
        return new UserRepository(userApi, userPrefsRepository, sessionRepository, userMapper, store);
    }
}
