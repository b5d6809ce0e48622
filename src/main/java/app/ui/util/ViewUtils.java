/*
 * A grab bag of static helpers: byte escaping and hex formatting, clamping and array widening,
 * null checks on arrays, Android view, keyboard, fingerprint-error and app-instance lookups, and
 * Kotlin reflection-descriptor helpers that map parameter types to JVM types or build type
 * substitutions. The descriptor helpers feed each other: hasPrimitiveMismatch calls
 * mapValueParameterType on each parameter pair and compares whether each side came out primitive.
 * The instance part reads and writes transition alpha and visibility on a View through hidden
 * platform members, falling back to plain alpha once those are found missing. That fallback state
 * and the reflected field live in static fields, so every instance and subclass shares them.
 * Subclasses must supply the four abstract members at the end.
 */
package app.ui.util;

import app.view.f_2;

import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt;
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingMode;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.internal.measurement.x4_2;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import kotlin.Pair;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;

import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.reflect.jvm.internal.impl.load.java.BuiltinMethodsWithSpecialGenericSignature;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaMethodDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotationOwner;
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.reflect.jvm.internal.impl.util.Check;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public abstract class ViewUtils {
  // Cleared once the hidden transition-alpha methods turn out to be missing
  public static boolean transitionAlphaAvailable = true;
  /**
   * Cached handle to View's hidden mViewFlags field, filled on the first setTransitionVisibility
   * call; stays null when the lookup failed.
   */
  public static Field viewFlagsField;
  /**
   * Set after the first lookup attempt whether it succeeded or not, so a missing field is searched
   * for only once per process.
   */
  public static boolean viewFlagsFieldFetched;

  // Copies the response with a body that keeps only content type and length
  public static final Response stripBody(Response response) {
    Intrinsics.checkNotNullParameter(response, "<this>");
    Response.Builder builder = response.newBuilder();
    ResponseBody body = response.body();
    // response.body() may be null for some OkHttp responses, and then this line throws
    // NullPointerException; only the body's content type and length are read, not its bytes.
    builder.body(new fl.a_2(body.contentType(), body.contentLength()));
    return builder.build();
  }

  // Escapes the bytes the way C string literals do
  public static String escapeBytes(x4_2 bytes) {
    StringBuilder sb = new StringBuilder(bytes.e());
    for (int i = 0; i < bytes.e(); i++) {
      // Each byte is handled on its own: quote, apostrophe and backslash get a backslash prefix,
      // the named control codes get their letter escapes, and printable ASCII 32..126 is copied as
      // a char.
      byte value = bytes.a(i);
      if (value != 34) {
        if (value != 39) {
          if (value != 92) {
            switch (value) {
              case 7:
                sb.append("\\a");
                break;
              case 8:
                sb.append("\\b");
                break;
              case 9:
                sb.append("\\t");
                break;
              case 10:
                sb.append("\\n");
                break;
              case 11:
                sb.append("\\v");
                break;
              case 12:
                sb.append("\\f");
                break;
              case 13:
                sb.append("\\r");
                break;
              default:
                if (value >= 32 && value <= 126) {
                  sb.append((char) value);
                  break;
                }
                // Any other byte becomes a backslash and three octal digits (48 is '0'). The byte
                // is sign-extended to int, but the masks keep only its low 8 bits: byte 1 gives
                // \001, and byte -1 gives 3, 7, 7, that is \377.
                sb.append('\\');
                sb.append((char) (((value >>> 6) & 3) + 48));
                sb.append((char) (((value >>> 3) & 7) + 48));
                sb.append((char) ((value & 7) + 48));
                break;
            }
          } else {
            sb.append("\\\\");
          }
        } else {
          sb.append("\\'");
        }
      } else {
        sb.append("\\\"");
      }
    }
    return sb.toString();
  }

  /**
   * Checks only the first count slots, so later nulls pass; count larger than the array length
   * throws ArrayIndexOutOfBoundsException before any null is found.
   */
  public static void checkElementsNotNull(int count, Object[] array) {
    for (int index = 0; index < count; index++) {
      if (array[index] == null) {
        // Sizes the builder exactly: 9 characters for "at index " plus the digits of the index,
        // for example index 12 gives capacity 11.
        int capacity = String.valueOf(index).length() + 9;
        String message = new StringBuilder(capacity).append("at index ").append(index).toString();
        throw new NullPointerException(message);
      }
    }
  }

  public static final void resetAnimations(TextView view) {
    // Running animations on the view are cancelled and removed from the tracking map before the
    // lookup below.
    cancelAnimations(view);
    if (f_2.a.get(view) != null) {
      throw new ClassCastException();
    }
    Intrinsics.throwNpe();
    throw null;
  }

  /**
   * When shouldBox is true and the value is a primitive JvmType, returns an object JvmType named
   * by the wrapper class's internal name, for example int becomes java/lang/Integer. Any other
   * value, or shouldBox false, is returned unchanged.
   */
  public static final Object boxTypeIfNeeded(Object possiblyPrimitiveType, boolean shouldBox) {
    Intrinsics.checkNotNullParameter(possiblyPrimitiveType, "possiblyPrimitiveType");
    if (shouldBox) {
      // With shouldBox true the argument must be a JvmType, or this cast throws
      // ClassCastException.
      possiblyPrimitiveType = (JvmType) possiblyPrimitiveType;
      if (possiblyPrimitiveType instanceof JvmType.Primitive) {
        JvmPrimitiveType primitiveType = ((JvmType.Primitive) possiblyPrimitiveType).getJvmPrimitiveType();
        if (primitiveType != null) {
          FqName wrapperName = primitiveType.getWrapperFqName();
          if (wrapperName == null) {
            throw null;
          }
          String internalName = JvmClassName.byFqNameWithoutInnerClasses(wrapperName).getInternalName();
          Intrinsics.checkNotNullExpressionValue(internalName, "getInternalName(...)");
          return new JvmType.Object(internalName);
        }
      }
    }
    return possiblyPrimitiveType;
  }

  /**
   * Two lowercase hex digits per byte, with the capacity set to that exact length. Formatter
   * treats a negative Byte as unsigned, so {10, -1} gives "0aff"; an empty array gives "".
   */
  public static String toHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++) {
      sb.append(String.format("%02x", Byte.valueOf(bytes[i])));
    }
    return sb.toString();
  }

  public static final void cancelAnimations(TextView view) {
    Intrinsics.checkParameterIsNotNull(view, "$this$cancelAnimations");
    // The map holds weak keys, so an entry does not keep its TextView alive once nothing else
    // refers to it.
    WeakHashMap activeAnimations = f_2.b;
    if (activeAnimations.containsKey(view)) {
      Object animations = activeAnimations.get(view);
      if (animations == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      Intrinsics.checkExpressionValueIsNotNull(animations, "activeAnimations[this]!!");
      List list = (List) animations;
      // Iterates over a copy, so listeners fired by cancel() that change the stored list cannot
      // disturb this loop.
      Iterator iterator = new ArrayList<>(list).iterator();
      while (iterator.hasNext()) {
        ((Animator) iterator.next()).cancel();
      }
      // The entry is dropped after all its animators are cancelled, so a second call finds nothing
      // and does nothing.
      f_2.b.remove(view);
    }
  }

  /**
   * Checks min before max, so with min greater than max anything below min returns min: clamp(5,
   * 10, 0) gives 10, and clamp(20, 10, 0) gives 0.
   */
  public static float clamp(float value, float min, float max) {
    if (value < min) {
      return min;
    }
    if (value > max) {
      return max;
    }
    return value;
  }

  public static int clamp(int value, int min, int max) {
    if (value < min) {
      return min;
    }
    if (value > max) {
      return max;
    }
    return value;
  }

  /**
   * An int[] is widened into a new long[] of the same length. A long[] is returned as the same
   * instance, so writes to the result reach the caller's array. Any other value, null included,
   * gives null.
   */
  public static long[] toLongArray(Serializable serializable) {
    if (serializable instanceof int[]) {
      int[] ints = (int[]) serializable;
      long[] longs = new long[ints.length];
      for (int i = 0; i < ints.length; i++) {
        longs[i] = ints[i];
      }
      return longs;
    }
    if (serializable instanceof long[]) {
      return (long[]) serializable;
    }
    return null;
  }

  /**
   * Maps each type parameter of from, by its type constructor, to the default type of the type
   * parameter at the same position in to. With from<A, B> and to<X, Y> the result replaces A with
   * X and B with Y.
   */
  public static final TypeConstructorSubstitution createTypeParameterSubstitution(ClassDescriptor from, ClassDescriptor to) {
    Intrinsics.checkNotNullParameter(from, "from");
    Intrinsics.checkNotNullParameter(to, "to");
    from.getDeclaredTypeParameters().size();
    to.getDeclaredTypeParameters().size();
    Iterable fromParameters = from.getDeclaredTypeParameters();
    Intrinsics.checkNotNullExpressionValue(fromParameters, "getDeclaredTypeParameters(...)");
    ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fromParameters, 10));
    for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) fromParameters) {
      keys.add(parameter.getTypeConstructor());
    }
    Iterable toParameters = to.getDeclaredTypeParameters();
    Intrinsics.checkNotNullExpressionValue(toParameters, "getDeclaredTypeParameters(...)");
    ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(toParameters, 10));
    for (TypeParameterDescriptor parameter : (Iterable<TypeParameterDescriptor>) toParameters) {
      SimpleType defaultType = parameter.getDefaultType();
      Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
      values.add(TypeUtilsKt.asTypeProjection(defaultType));
    }
    // zip stops at the shorter list, so when the two classes declare different numbers of type
    // parameters, the extra ones are left out of the map.
    Map map = MapsKt.toMap(CollectionsKt.zip(keys, values));
    return TypeConstructorSubstitution.createByConstructorsMap(map);
  }

  /**
   * Does nothing when the fragment has no view yet or has lost it.
   */
  public static final void setKeyboardVisible(Fragment fragment, boolean visible) {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    View view = fragment.getView();
    if (view != null) {
      if (visible) {
        Context context = view.getContext();
        Activity activity;
        // The insets controller needs the activity window. When the view's context is not an
        // Activity itself, for example a wrapper, no keyboard is shown.
        if (context instanceof Activity) {
          activity = (Activity) context;
        } else {
          activity = null;
        }
        if (activity != null) {
          Window window = activity.getWindow();
          View decorView = activity.getWindow().getDecorView();
          new WindowInsetsControllerCompat(window, decorView).show(WindowInsetsCompat.Type.ime());
        }
      } else {
        views.ViewUtils.hideKeyboard(view.getContext(), view);
      }
    }
  }

  /**
   * Only a Java method compared against a Kotlin function is checked; any other pairing returns
   * false. Parameters are paired by position from the original descriptors, and zip stops at the
   * shorter list.
   */
  public static boolean hasPrimitiveMismatch(CallableDescriptor superDescriptor, CallableDescriptor subDescriptor) {
    Intrinsics.checkNotNullParameter(superDescriptor, "superDescriptor");
    Intrinsics.checkNotNullParameter(subDescriptor, "subDescriptor");
    if (subDescriptor instanceof JavaMethodDescriptor && superDescriptor instanceof FunctionDescriptor) {
      JavaMethodDescriptor subFunction = (JavaMethodDescriptor) subDescriptor;
      subFunction.getValueParameters().size();
      FunctionDescriptor superFunction = (FunctionDescriptor) superDescriptor;
      superFunction.getValueParameters().size();
      List subParameters = subFunction.getOriginal().getValueParameters();
      Intrinsics.checkNotNullExpressionValue(subParameters, "getValueParameters(...)");
      List superParameters = superFunction.getOriginal().getValueParameters();
      Intrinsics.checkNotNullExpressionValue(superParameters, "getValueParameters(...)");
      for (Pair pair : (ArrayList<Pair>) CollectionsKt.zip(subParameters, superParameters)) {
        ValueParameterDescriptor subParameter = (ValueParameterDescriptor) pair.getFirst();
        ValueParameterDescriptor superParameter = (ValueParameterDescriptor) pair.getSecond();
        FunctionDescriptor subAsFunction = (FunctionDescriptor) subDescriptor;
        Intrinsics.checkNotNull(subParameter);
        boolean subIsPrimitive = mapValueParameterType(subAsFunction, subParameter) instanceof JvmType.Primitive;
        Intrinsics.checkNotNull(superParameter);
        // Reports a mismatch at the first position where exactly one side maps to a JVM primitive,
        // for example int against a nullable Int that maps to java/lang/Integer.
        if (subIsPrimitive != mapValueParameterType(superFunction, superParameter) instanceof JvmType.Primitive) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Searches only the subtrees of direct children, in child order, and never matches the view
   * itself. A view that is not a ViewGroup, or one whose children hold no match, gives null.
   */
  public static View findViewInChildren(View view, int id) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      int childCount = group.getChildCount();
      for (int index = 0; index < childCount; index++) {
        View found = group.getChildAt(index).findViewById(id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * A null context gives an empty string. Codes 7 and 9 share the lockout message: 9 breaks out of
   * the switch and reaches the same return as 7. Code 1 gets the hardware-unavailable text.
   * Unlisted codes are logged and get the default message.
   */
  public static String getFingerprintErrorString(Context context, int errorCode) {
    if (context == null) {
      return "";
    }
    if (errorCode != 1) {
      if (errorCode != 7) {
        switch (errorCode) {
          case 9:
            break;
          case 10:
            return context.getString(R.string.fingerprint_error_user_canceled);
          case 11:
            return context.getString(R.string.fingerprint_error_no_fingerprints);
          case 12:
            return context.getString(R.string.fingerprint_error_hw_not_present);
          default:
            Log.e("BiometricUtils", "Unknown error code: " + errorCode);
            return context.getString(R.string.default_error_msg);
        }
      }
      return context.getString(R.string.fingerprint_error_lockout);
    }
    return context.getString(R.string.fingerprint_error_hw_not_available);
  }

  /**
   * Throws Kotlin's UninitializedPropertyAccessException when called before BaseApp.instance has
   * been set.
   */
  public static BaseApp getAppInstance() {
    BaseApp app = BaseApp.instance;
    if (app == null) {
      Intrinsics.throwUninitializedPropertyAccessException("instance");
      throw null;
    }
    return app;
  }

  /**
   * Gives null when the check passes and the check's description when it fails.
   */
  public static String getFailureMessage(Check check, JavaMethodDescriptor function) {
    if (!check.check(function)) {
      return check.getDescription();
    }
    return null;
  }

  /**
   * Maps a value parameter of f to its JVM type. In two special cases the parameter type is first
   * made nullable, so a primitive comes out as its boxed object type. In every other case it is
   * mapped as declared.
   */
  public static JvmType mapValueParameterType(FunctionDescriptor f, ValueParameterDescriptor valueParameter) {
    Intrinsics.checkNotNullParameter(f, "f");
    boolean isRemove = Intrinsics.areEqual(f.getName().asString(), "remove");
    TypeMappingConfigurationImpl mapping = TypeMappingConfigurationImpl.INSTANCE;
    ClassDescriptor parameterClass = null;
    // First special case: a one-parameter Kotlin function named remove, not declared in a Java
    // class (accessors count as their property) and not a built-in.
    if (isRemove && f.getValueParameters().size() == 1 && !(DescriptorUtilsKt.getPropertyIfAccessor(f).getContainingDeclaration() instanceof JavaClassDescriptor) && !KotlinBuiltIns.isBuiltIn(f)) {
      List parameters = f.getOriginal().getValueParameters();
      Intrinsics.checkNotNullExpressionValue(parameters, "getValueParameters(...)");
      KotlinType type = ((VariableDescriptor) (ValueParameterDescriptor) CollectionsKt.single(parameters)).getType();
      Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
      TypeMappingMode mode = TypeMappingMode.DEFAULT;
      JvmType mappedType = MethodSignatureMappingKt.mapToJvmType(type);
      JvmType.Primitive primitive;
      if (mappedType instanceof JvmType.Primitive) {
        primitive = (JvmType.Primitive) mappedType;
      } else {
        primitive = null;
      }
      // It applies only when that parameter maps to primitive int and f overrides a
      // MutableCollection built-in whose parameter maps to java/lang/Object. Mapping the nullable
      // type then gives an object type instead of int, matching the overridden signature.
      if ((primitive != null ? primitive.getJvmPrimitiveType() : null) == JvmPrimitiveType.INT) {
        FunctionDescriptor overridden = BuiltinMethodsWithSpecialGenericSignature.getOverriddenBuiltinFunctionWithErasedValueParametersInJava(f);
        if (overridden != null) {
          List overriddenParameters = overridden.getOriginal().getValueParameters();
          Intrinsics.checkNotNullExpressionValue(overriddenParameters, "getValueParameters(...)");
          KotlinType overriddenType = ((VariableDescriptor) (ValueParameterDescriptor) CollectionsKt.single(overriddenParameters)).getType();
          Intrinsics.checkNotNullExpressionValue(overriddenType, "getType(...)");
          JvmType overriddenMappedType = MethodSignatureMappingKt.mapToJvmType(overriddenType);
          DeclarationDescriptor container = overridden.getContainingDeclaration();
          Intrinsics.checkNotNullExpressionValue(container, "getContainingDeclaration(...)");
          if (DescriptorUtilsKt.getFqNameUnsafe(container).equals(StandardNames.FqNames.mutableCollection.toUnsafe()) && overriddenMappedType instanceof JvmType.Object
              && Intrinsics.areEqual(((JvmType.Object) overriddenMappedType).getInternalName(), "java/lang/Object")) {
            KotlinType parameterType = ((VariableDescriptor) valueParameter).getType();
            Intrinsics.checkNotNullExpressionValue(parameterType, "getType(...)");
            return MethodSignatureMappingKt.mapToJvmType(TypeUtilsKt.makeNullable(parameterType));
          }
        }
      }
    }
    KotlinType type;
    // Functions with zero or several parameters, and those outside a class, go straight to plain
    // mapping.
    if (f.getValueParameters().size() != 1) {
      type = ((VariableDescriptor) valueParameter).getType();
      Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
      return MethodSignatureMappingKt.mapToJvmType(type);
    }
    DeclarationDescriptor container = f.getContainingDeclaration();
    ClassDescriptor containingClass;
    if (container instanceof ClassDescriptor) {
      containingClass = (ClassDescriptor) container;
    } else {
      containingClass = null;
    }
    if (containingClass == null) {
      type = ((VariableDescriptor) valueParameter).getType();
      Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
      return MethodSignatureMappingKt.mapToJvmType(type);
    }
    List parameters = f.getValueParameters();
    Intrinsics.checkNotNullExpressionValue(parameters, "getValueParameters(...)");
    ClassifierDescriptor classifier = ((VariableDescriptor) (ValueParameterDescriptor) CollectionsKt.single(parameters)).getType().getConstructor().getDeclarationDescriptor();
    if (classifier instanceof ClassDescriptor) {
      parameterClass = (ClassDescriptor) classifier;
    }
    // Second special case: the containing class is a primitive built-in and the single parameter
    // has that same class. For example, a member of Int taking an Int maps the parameter from Int?
    // to java/lang/Integer.
    if (parameterClass == null || KotlinBuiltIns.getPrimitiveType(containingClass) == null
        || !DescriptorUtilsKt.getFqNameSafe(containingClass).equals(DescriptorUtilsKt.getFqNameSafe(parameterClass))) {
      type = ((VariableDescriptor) valueParameter).getType();
      Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
      return MethodSignatureMappingKt.mapToJvmType(type);
    }
    KotlinType parameterType = ((VariableDescriptor) valueParameter).getType();
    Intrinsics.checkNotNullExpressionValue(parameterType, "getType(...)");
    return MethodSignatureMappingKt.mapToJvmType(TypeUtilsKt.makeNullable(parameterType));
  }

  public static final LazyJavaAnnotations resolveAnnotations(LazyJavaResolverContext context, JavaAnnotationOwner annotationsOwner) {
    Intrinsics.checkNotNullParameter(context, "<this>");
    Intrinsics.checkNotNullParameter(annotationsOwner, "annotationsOwner");
    // Annotations are resolved lazily from the owner through the given resolver context.
    return new LazyJavaAnnotations(context, annotationsOwner, false);
  }

  // Runs the block and deliberately ignores any failure
  public static void runSafely(Context context, qh.a_2 block) {
    // Only Exception is caught, so Errors thrown by the block still reach the caller.
    Intrinsics.checkNotNullParameter(context, "<this>");
    try {
      block.a();
    } catch (Exception e) {
    }
  }

  // Writes the visibility bits straight into the hidden mViewFlags field
  public void setTransitionVisibility(View view, int visibility) {
    // The lookup runs once per process; the flag is set even when the field is not found, and
    // afterwards this method does nothing.
    if (!viewFlagsFieldFetched) {
      try {
        (viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
      } catch (NoSuchFieldException e) {
        Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
      }
      viewFlagsFieldFetched = true;
    }
    Field field = viewFlagsField;
    if (field != null) {
      try {
        int flags = field.getInt(view);
        // Java binds & before |, so this computes visibility | (flags & ~0xc). Bits 4 and 8 are
        // cleared and the caller's value is ORed in as given: flags 28 with visibility 8 gives 16
        // | 8 = 24.
        viewFlagsField.setInt(view, visibility | flags & ~0xc);
      } catch (IllegalAccessException e) {
      }
    }
  }

  public void b() {
  }

  public void c() {
  }

  public float getTransitionAlpha(View view) {
    // One missing-method failure in either the getter or the setter clears the shared flag. From
    // then on both use plain alpha for every view without retrying.
    if (transitionAlphaAvailable) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError e) {
        transitionAlphaAvailable = false;
      }
    }
    return view.getAlpha();
  }

  public void setTransitionAlpha(View view, float alpha) {
    if (transitionAlphaAvailable) {
      try {
        view.setTransitionAlpha(alpha);
        return;
      } catch (NoSuchMethodError e) {
        transitionAlphaAvailable = false;
      }
    }
    view.setAlpha(alpha);
  }

  public abstract String getDescription();

  /**
   * Uses the Kotlin suspend calling convention: implementations return either the result or the
   * coroutine-suspended marker and resume through the continuation. The two submit methods below
   * follow the same rule.
   */
  public abstract Object fetchStatus(Continuation continuation);

  public abstract Object submitWithEvent(Uri uri, InputEvent event, Continuation continuation);

  public abstract Object submit(Uri uri, Continuation continuation);
}
