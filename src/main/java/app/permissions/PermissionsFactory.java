package app.permissions;

import c.c.a.f;
import c.c.a.j;
import c.c.a.l.a;

public class PermissionsFactory extends j {

    @Override
    public a<? extends f> a() {
        // Each call returns a new PermissionsDispatcher.
        return new PermissionsDispatcher();
    }
}
