/*
 * Serves pages from a list of fragment classes: c returns the list's size, and f passes the class
 * at a position to S. The list is held by reference, and List.get throws for an out-of-range
 * position.
 */
package app.imageselection.screen;

import androidx.fragment.app.Fragment;

import java.util.List;

import r.n.d.p;
import r.n.d.u_2;

public class ImageSourcePagerAdapter extends u_2 {
    public List<Class<? extends Fragment>> fragmentClasses;

    public ImageSourcePagerAdapter(p fragmentManager, List<Class<? extends Fragment>> list) {
        super(fragmentManager, 1);
        this.fragmentClasses = list;
    }

    @Override
    public int c() {
        return this.fragmentClasses.size();
    }

    @Override
    public Fragment f(int position) {
        return c.i.a.b.d.n.f.S(this.fragmentClasses.get(position));
    }
}
