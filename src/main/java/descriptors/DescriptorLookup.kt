/*
 * Acts as a one-argument callback whose behaviour is fixed by the constructor that built it. Kind
 * 0 returns the built-ins fragment of a module. Kind 1 returns true only for a function with
 * exactly one parameter whose containing class's qualified name is a key in FqNameMappings.mapped.
 */
package descriptors

import declarations.ClassDescriptor
import declarations.FunctionDescriptor
import declarations.ModuleDescriptor
import fragments.BuiltInsFragment
import kotlin.Function1 as Callback
import packages.PackageView
import resolve.DescriptorNames

class DescriptorLookup : Callback<Any?, Any?> {
    val kind: Int

    constructor() {
        kind = 0
    }

    /**
     * The owner argument only selects kind 1.
     */
    constructor(owner: LookupOwner) {
        kind = 1
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Yields null when the package view holds no BuiltInsFragment.
                val module = p1 as ModuleDescriptor
                (module.getPackage(BuiltInPackages.packageFqName) as PackageView).fragments
                    .filterIsInstance<BuiltInsFragment>().firstOrNull()
            }
            else -> {
                val descriptor = p1 as FunctionDescriptor
                var matches = false
                if (descriptor.getParameterCount() == 1) {
                    // Throws if the function is not declared inside a class.
                    val classDescriptor = descriptor.getContainingDeclaration() as ClassDescriptor
                    if (FqNameMappings.mapped.containsKey(DescriptorNames.qualifiedNameOf(classDescriptor))) {
                        matches = true
                    }
                }
                matches
            }
        }
    }

    companion object {
        /**
         * A shared instance of kind 0.
         */
        val INSTANCE = DescriptorLookup()
    }
}
