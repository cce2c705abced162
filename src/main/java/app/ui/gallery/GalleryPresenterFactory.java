package app.ui.gallery;

import c.c.a.l.a;

public class GalleryPresenterFactory extends c.c.a.j {

   /**
    * Returns a new GalleryViewState on every call, never a shared one.
    */
   @Override public a<? extends c.c.a.f> a() {
      return new GalleryViewState();
   }
}
