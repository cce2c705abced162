package app.resources2.model;

/**
 * An app shown in the discover feed: its name and its store package. The package may be filled in
 * later, once the "apps" collection has been read.
 */
public class AppEntry {
    public String name;
    public String packageName;

    public AppEntry(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
