package sections;

import java.util.List;

/** A group of list items shown together as one section. */
public interface SectionGroup {
    List getItems();
}
