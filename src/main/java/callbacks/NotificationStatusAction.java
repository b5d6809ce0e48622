package callbacks;

/**
 * The receipts screen's presenter contract under the name R8 left it; ReceiptsPresenter is its
 * implementation and callers reach it through the class, so it declares no members.
 */
public interface NotificationStatusAction {
}
