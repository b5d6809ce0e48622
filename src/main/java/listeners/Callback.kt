package listeners

/** The action handler a broadcast subscription hands each received action to (a Kotlin one-argument function). */
typealias Callback = (Any?) -> Any?
