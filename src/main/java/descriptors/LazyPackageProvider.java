/*
 * Supplies package fragments on demand, but only for names under the standard built-ins package.
 * findPackage opens the built-ins resource for a name and passes the stream to d5_2.k with the
 * storage manager and module; other names, or names with no stream, give null. A per-name memo
 * serves collectPackageFragments, while doesNotContainPackage only peeks at the memo's cache.
 * Sub-package listing always returns an empty result.
 */
package descriptors;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.collections.EmptyList;

import descriptors.PackageFragment;
import descriptors.PackageFragmentProvider;

import deserialization.BuiltInsPackageFragment;
import deserialization.BuiltInsPaths;
import deserialization.ResourceLoader;

import finders.ClassFinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import lambdas.IndexedLambda;

import modules.ModuleDescriptor;

import names.FqName;

import standard.StandardPackages;

import storage.ComputationState;
import storage.MemoizedFunction;
import storage.StorageManager;

import support.Components;

import utils.NodeHandler;

public final class LazyPackageProvider implements PackageFragmentProvider {
    public Components components;
    public final StorageManager storage;
    public final ModuleDescriptor module;
    /**
     * Memo keyed by FqName; doesNotContainPackage reads its cache map directly.
     */
    public final MemoizedFunction packages;

    public LazyPackageProvider(StorageManager storageManager, ClassFinder classFinder, ModuleDescriptor moduleDescriptor) {
        this.storage = storageManager;
        this.module = moduleDescriptor;
        this.packages = storageManager.memoize(new IndexedLambda(16, this));
    }

    @Override
    public final boolean doesNotContainPackage(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        MemoizedFunction memoizedFunction = this.packages;
        // A plain get on the cache adds no entry, so a miss here leaves the memo untouched.
        Object cached = memoizedFunction.cache.get(fqName);
        // Use the memoized fragment only when it is already computed; otherwise look it up directly.
        Object fragment = (cached != null && cached != ComputationState.COMPUTING)
                ? (PackageFragment) memoizedFunction.invoke(fqName)
                : findPackage(fqName);
        // A COMPUTING marker counts as a miss, so findPackage runs instead of invoke; the answer
        // is true only when neither path yields a fragment.
        return fragment == null;
    }

    @Override
    public final void collectPackageFragments(FqName fqName, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        NodeHandler.addTo(arrayList, this.packages.invoke(fqName));
    }

    public final BuiltInsPackageFragment findPackage(FqName fqName) {
        InputStream inputStream;
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Any name outside the built-ins package yields null without opening a resource.
        if (!fqName.startsWith(StandardPackages.BUILTINS_PACKAGE)) {
            inputStream = null;
        } else {
            BuiltInsPaths.INSTANCE.getClass();
            // The resource path is derived from the name; if no stream comes back, the method
            // returns null below.
            inputStream = ResourceLoader.openStream(BuiltInsPaths.pathFor(fqName));
        }
        if (inputStream != null) {
            return d5_2.k(fqName, this.storage, this.module, inputStream);
        }
        return null;
    }

    @Override
    public final Collection getSubPackagesOf(FqName fqName, Function1 callback) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // The name and callback are ignored, so no sub-packages are ever reported.
        return EmptyList.INSTANCE;
    }
}
