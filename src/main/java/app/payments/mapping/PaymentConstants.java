/*
 * Holds one shared d_2 instance, created once when the class loads.
 */
package app.payments.mapping;

import vj.d_2;

public abstract class PaymentConstants {
    public static final d_2 defaultLimit = new d_2(7);
}
