// Stand-in for AndroidUnsplash's SearchResults model (one page of a photo search).
package com.kc.unsplash.models;

import java.util.List;

public class SearchResults {
    private final List<Photo> results;

    public SearchResults(List<Photo> results) {
        this.results = results;
    }

    public List<Photo> getResults() {
        return results;
    }
}
