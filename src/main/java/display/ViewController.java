package display;

import java.util.List;

/** Shows a sectioned list: setItems replaces the items of the section under a key. */
public interface ViewController {
    Object setItems(String key, List items);
}
