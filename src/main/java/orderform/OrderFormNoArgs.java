/*
 * Serializable type with no fields, so its instances carry no data.
 */
package orderform;

import java.io.Serializable;

public final class OrderFormNoArgs implements Serializable {
}
