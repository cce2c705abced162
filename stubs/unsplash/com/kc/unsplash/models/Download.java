// Stand-in for AndroidUnsplash's Download model (a photo's download link; the app reads none of it).
package com.kc.unsplash.models;

public class Download {
}
