// Stand-in for a sectioned-RecyclerView library (package `section`, not served): the layouts of one
// kind of section.
package section;

public class SectionParameters {
    public final int itemResourceId;
    public final int headerResourceId;

    public SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static class Builder {
        public int itemResourceId;
        public int headerResourceId;
    }
}
