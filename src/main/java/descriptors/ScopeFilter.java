/*
 * A visitor with three behaviours chosen by kind, each keeping its result in the state object
 * across calls. Kind 0 classifies a Java class's method, named by context, into a PaymentBinding
 * category using the built-in signature lists. Kind 1 records whether any value satisfies the
 * context predicate. Kind 2, built by the two-argument constructor, remembers the first member the
 * callback accepts. test returns true only while nothing has been found, and result hands back the
 * outcome.
 */
package descriptors;

import java.io.Serializable;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsSignatures;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureBuildingUtilsKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;

import utils.NodeHandler;

public final class ScopeFilter extends NodeHandler {
    // Selects which of the three traversals this handler performs.
    public final int kind;
    public final Object context;
    /**
     * An ObjectRef for kinds 0 and 2 and a one-element boolean array for kind 1; it is cast per
     * kind, so a mismatched pairing throws ClassCastException.
     */
    public final Serializable state;

    public ScopeFilter(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.context = obj;
        this.state = serializable;
    }

    @Override
    public void visit(Object obj) {
        switch (this.kind) {
            case 2:
                MemberDescriptor current = (MemberDescriptor) obj;
                Intrinsics.checkNotNullParameter(current, "current");
                ObjectRef objectRef = (ObjectRef) this.state;
                // Only the first accepted member is stored; later matches leave it unchanged.
                if (objectRef.element == null && ((Boolean) ((Function1) this.context).invoke(current)).booleanValue()) {
                    objectRef.element = current;
                }
                break;
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                ClassDescriptor classDescriptor = (ClassDescriptor) obj;
                ObjectRef objectRef = (ObjectRef) this.state;
                Intrinsics.checkNotNullParameter(classDescriptor, "javaClassDescriptor");
                String signature = MethodSignatureBuildingUtilsKt.signature(SignatureBuildingComponents.INSTANCE, classDescriptor, (String) this.context);
                // The lists are checked in this order, so a signature in both the hidden and drop
                // lists becomes HIDDEN; a signature in none leaves the element as it was.
                if (JvmBuiltInsSignatures.INSTANCE.getHIDDEN_METHOD_SIGNATURES().contains(signature)) {
                    objectRef.element = PaymentBinding.HIDDEN;
                } else if (JvmBuiltInsSignatures.INSTANCE.getVISIBLE_METHOD_SIGNATURES().contains(signature)) {
                    objectRef.element = PaymentBinding.VISIBLE;
                } else if (JvmBuiltInsSignatures.INSTANCE.getDEPRECATED_LIST_METHODS().contains(signature)) {
                    objectRef.element = PaymentBinding.DEPRECATED_LIST_METHODS;
                } else if (JvmBuiltInsSignatures.INSTANCE.getDROP_LIST_METHOD_SIGNATURES().contains(signature)) {
                    objectRef.element = PaymentBinding.DROP;
                }
                // Returns false as soon as any category has been stored.
                return objectRef.element == null;
            }
            case 1:
                boolean[] found = (boolean[]) this.state;
                if (((Boolean) ((Function1) this.context).invoke(obj)).booleanValue()) {
                    found[0] = true;
                }
                // Once found[0] is set it stays true, so every later call returns false.
                return !found[0];
            default:
                Intrinsics.checkNotNullParameter((MemberDescriptor) obj, "current");
                // Kind 2 only null-checks the argument here and keeps going until visit has stored
                // a member.
                return ((ObjectRef) this.state).element == null;
        }
    }

    @Override
    public final Object result() {
        switch (this.kind) {
            case 0:
                PaymentBinding paymentBinding = (PaymentBinding) ((ObjectRef) this.state).element;
                // NOT_CONSIDERED is returned when no list matched.
                return paymentBinding == null ? PaymentBinding.NOT_CONSIDERED : paymentBinding;
            case 1:
                return Boolean.valueOf(((boolean[]) this.state)[0]);
            default:
                return (MemberDescriptor) ((ObjectRef) this.state).element;
        }
    }

    /**
     * The two-argument form always builds kind 2.
     */
    public ScopeFilter(ObjectRef objectRef, Function1 callback) {
        this.kind = 2;
        this.state = objectRef;
        this.context = callback;
    }
}
