package com.norvero.sixhandssocialnetwork;

import android.content.Context;

import c.d.a.c_2;
import c.d.a.n.a;
import c.i.c.u.j;

import com.bumptech.glide.Registry;

import java.io.InputStream;

public final class SnAppGlideModule extends a {

    @Override
    public void b(Context context, c_2 glide, Registry registry) {
        // Pairs model class j with InputStream data in Glide's Registry, using an a_2 instance.
        registry.c(j.class, InputStream.class, new c.g.a.a.a.a.a_2());
    }
}
