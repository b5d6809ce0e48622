/*
 * For kind 0, returns the ArgCustom stored under "arg_value_custom". For any other kind, opens the
 * app settings screen and returns Unit.
 */
package calendar

import app.ui.helpers.openAppSettings

class ValueProvider(
    private val fragment: FilesSelectingItemFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments?.getSerializable("arg_value_custom") as FilesSelectingItemFragment.ArgCustom
        else -> {
            val target = fragment.permissionHelper.fragment as FilesSelectingItemFragment?
            target?.requireContext()?.openAppSettings()
            Unit
        }
    }
}
