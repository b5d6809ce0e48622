package permissions

/**
 * The result callback of MainActivity's notification permission request (kind 2): the answer
 * needs no further step, since MainActivity registers for pushes either way.
 */
class PermissionResultCallback(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
    }
}
