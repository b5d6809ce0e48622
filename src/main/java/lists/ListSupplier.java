package lists;

/** Supplies a list on request. */
public interface ListSupplier {
    Object getList();
}
