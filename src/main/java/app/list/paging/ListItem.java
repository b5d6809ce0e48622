package app.list.paging;

/** A row of a MultiTypeAdapter list; each ItemDelegate picks the rows it shows by their class. */
public interface ListItem {
}
