package app.client.di;

import java.util.List;

/**
 * The dependency modules, registered together: network, app, repository and view model.
 */
public final class ModuleList {
    public static final List<r.a.c.l.a> modules = o.q.c_2.d(new r.a.c.l.a[]{NetworkModule.module, AppModule.module,
            RepositoryModule.module, ViewModelModule.module});
}
