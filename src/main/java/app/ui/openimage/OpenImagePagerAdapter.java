package app.ui.openimage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvero.abstracta.ui.fragments.openImage.ImageType;

import java.util.List;

import r.n.d.p;
import r.n.d.u_2;

public class OpenImagePagerAdapter extends u_2 {
    /**
     * This one Bundle is handed to every page, so a change to it affects all pages.
     */
    public Bundle fragmentArgs = new Bundle();
    public List<Class<? extends Fragment>> pageClasses;

    public OpenImagePagerAdapter(p fragmentManager, List<Class<? extends Fragment>> list, ImageType imageType) {
        super(fragmentManager, 1);
        this.fragmentArgs.putSerializable("imageType", imageType);
        this.pageClasses = list;
    }

    @Override
    public int c() {
        // The page count is the list size; f(i) expects i below it.
        return this.pageClasses.size();
    }

    // Every page gets the same arguments carrying the image type.
    @Override
    public Fragment f(int i) {
        Fragment fragment = c.i.a.b.d.n.f.S(this.pageClasses.get(i));
        fragment.S3(this.fragmentArgs);
        return fragment;
    }
}
