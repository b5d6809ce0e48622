package x6

import app.selratra.payment.PaymentFragment

/** The web page screen of WebScreen under the name TaskDispatcher kind 15 makes it by: the web payment page. */
class WebFragment : PaymentFragment()
