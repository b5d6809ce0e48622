package app.ui.util;

import app.view.f_2;

import aj.g_2;
import aj.k_2;
import aj.l_2;
import aj.s_2;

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

import androidx.fragment.app.t_2;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import bi.i_2;
import bi.o_2;

import app.ui.helpers.n_2;

import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.z3;

import dh.h;

import eh.p_2;
import eh.q_2;
import eh.z_2;

import ei.e_2;
import ei.s0_2;
import ei.u_2;

import el.l0_2;
import el.m0_2;
import el.p0_2;

import h2.y_2;

import hi.t0_2;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oj.d_2;

import pj.b_2;
import pj.c_2;

import rh.j_2;

import t0.a2_2;
import t0.b2_2;
import t0.d2_2;
import t0.y0_2;
import t0.z1_2;

import typemap.a0_2;
import typemap.g0_2;
import typemap.w_2;

public abstract class ViewUtils implements y0_2 {
  // Cleared once the hidden transition-alpha methods turn out to be missing
  public static boolean transitionAlphaAvailable = true;
  public static Field viewFlagsField;
  public static boolean viewFlagsFieldFetched;

  // Copies the response with a body that keeps only content type and length
  public static final m0_2 stripBody(m0_2 response) {
    j_2.f(response, "<this>");
    l0_2 builder = response.d();
    p0_2 body = response.w;
    builder.g = new fl.a_2(body.e(), body.d());
    return builder.a();
  }

  // Escapes the bytes the way C string literals do
  public static String escapeBytes(x4_2 bytes) {
    StringBuilder sb = new StringBuilder(bytes.e());
    for (int i = 0; i < bytes.e(); i++) {
      byte value = bytes.a(i);
      // 34, 39 and 92 are the ASCII double quote, apostrophe and backslash; each gets a backslash
      // in front.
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
                sb.append('\\');
                // Any other byte becomes a three-digit octal escape. The masks keep the
                // sign-extended int from a negative byte within 0..377; for example, byte -1 gives
                // \377 and byte 0 gives \000.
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

  public static void checkElementsNotNull(int count, Object[] array) {
    for (int index = 0; index < count; index++) {
      if (array[index] == null) {
        // 9 is the length of "at index ", so index 12 reserves 11 characters.
        int capacity = String.valueOf(index).length() + 9;
        String message = new StringBuilder(capacity).append("at index ").append(index).toString();
        throw new NullPointerException(message);
      }
    }
  }

  public static final void resetAnimations(TextView view) {
    cancelAnimations(view);
    if (f_2.a.get(view) != null) {
      throw new ClassCastException();
    }
    j_2.n();
    throw null;
  }

  public static final Object boxTypeIfNeeded(Object possiblyPrimitiveType, boolean shouldBox) {
    j_2.f(possiblyPrimitiveType, "possiblyPrimitiveType");
    if (shouldBox) {
      // Only a k_2 with a non-null primitive type is replaced; anything else, or any input when
      // shouldBox is false, comes back unchanged.
      possiblyPrimitiveType = (l_2) possiblyPrimitiveType;
      if (possiblyPrimitiveType instanceof k_2) {
        c_2 primitiveType = ((k_2) possiblyPrimitiveType).i;
        if (primitiveType != null) {
          hj.c_2 wrapperName = primitiveType.t;
          if (wrapperName == null) {
            c_2.a(15);
            throw null;
          }
          String internalName = b_2.b(wrapperName).d();
          j_2.e(internalName, "getInternalName(...)");
          return g_2.d(internalName);
        }
      }
    }
    return possiblyPrimitiveType;
  }

  public static String toHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++) {
      // The formatter treats a negative Byte as unsigned, so -1 prints as "ff" and every byte
      // yields exactly two characters.
      sb.append(String.format("%02x", Byte.valueOf(bytes[i])));
    }
    return sb.toString();
  }

  public static final void cancelAnimations(TextView view) {
    j_2.g(view, "$this$cancelAnimations");
    WeakHashMap activeAnimations = f_2.b;
    if (activeAnimations.containsKey(view)) {
      Object animations = activeAnimations.get(view);
      if (animations == null) {
        j_2.n();
        throw null;
      }
      j_2.b(animations, "activeAnimations[this]!!");
      List list = (List) animations;
      // Iterates over a copy, so a cancel listener that changes the stored list cannot break this
      // loop.
      Iterator iterator = new ArrayList<>(list).iterator();
      while (iterator.hasNext()) {
        ((Animator) iterator.next()).cancel();
      }
      // The entry is removed only after every animator has been cancelled.
      f_2.b.remove(view);
    }
  }

  /**
   * min is tested first, so if min > max a value below min still yields min.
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

  public static long[] toLongArray(Serializable serializable) {
    // int values are widened one by one; a long[] is returned as the same array, and any other
    // input, including null, yields null.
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

  public static final g0_2 createTypeParameterSubstitution(e_2 from, e_2 to) {
    j_2.f(from, "from");
    j_2.f(to, "to");
    from.s().size();
    to.s().size();
    // Both lists follow each descriptor's declared parameter order, so the nth parameter of from
    // lines up with the nth of to.
    Iterable fromParameters = from.s();
    j_2.e(fromParameters, "getDeclaredTypeParameters(...)");
    ArrayList keys = new ArrayList<>(q_2.T(fromParameters, 10));
    for (s0_2 parameter : (Iterable<s0_2>) fromParameters) {
      keys.add(parameter.A());
    }
    Iterable toParameters = to.s();
    j_2.e(toParameters, "getDeclaredTypeParameters(...)");
    ArrayList values = new ArrayList<>(q_2.T(toParameters, 10));
    for (s0_2 parameter : (Iterable<s0_2>) toParameters) {
      a0_2 defaultType = parameter.k();
      j_2.e(defaultType, "getDefaultType(...)");
      values.add(z3.j(defaultType));
    }
    Map map = z_2.o0(p_2.J0(keys, values));
    return new g0_2(1, map);
  }

  public static final void setKeyboardVisible(t_2 fragment, boolean visible) {
    j_2.f(fragment, "<this>");
    // Does nothing while the fragment has no view. Showing also does nothing when the view's
    // context is not an Activity.
    View view = fragment.V;
    if (view != null) {
      if (visible) {
        Context context = view.getContext();
        Activity activity;
        if (context instanceof Activity) {
          activity = (Activity) context;
        } else {
          activity = null;
        }
        if (activity != null) {
          Window window = activity.getWindow();
          View decorView = activity.getWindow().getDecorView();
          o8.q_2 keyboardController = new o8.q_2(decorView);
          // The window controller is picked by API level, with thresholds at 35, 30 and 26.
          int sdkInt = Build.VERSION.SDK_INT;
          (sdkInt >= 35 ? new d2_2(window, keyboardController)
              : sdkInt >= 30 ? new b2_2(window, keyboardController)
                  : sdkInt >= 26 ? new a2_2(window, keyboardController) : new z1_2(window, keyboardController))
              .F();
        }
      } else {
        n_2.j(view);
      }
    }
  }

  public static boolean hasPrimitiveMismatch(ei.b_2 superDescriptor, ei.b_2 subDescriptor) {
    j_2.f(superDescriptor, "superDescriptor");
    j_2.f(subDescriptor, "subDescriptor");
    if (subDescriptor instanceof ti.e_2 && superDescriptor instanceof u_2) {
      ti.e_2 subFunction = (ti.e_2) subDescriptor;
      subFunction.C0().size();
      u_2 superFunction = (u_2) superDescriptor;
      superFunction.C0().size();
      List subParameters = subFunction.U0_2().C0();
      j_2.e(subParameters, "getValueParameters(...)");
      List superParameters = superFunction.a_4().C0();
      j_2.e(superParameters, "getValueParameters(...)");
      // Parameters are paired by position. The result is true as soon as one pair maps to a
      // primitive on one side only.
      for (h pair : (ArrayList<h>) p_2.J0(subParameters, superParameters)) {
        hi.s0_2 subParameter = (hi.s0_2) pair.q;
        hi.s0_2 superParameter = (hi.s0_2) pair.r;
        u_2 subAsFunction = (u_2) subDescriptor;
        j_2.c(subParameter);
        boolean subIsPrimitive = mapValueParameterType(subAsFunction, subParameter) instanceof k_2;
        j_2.c(superParameter);
        if (subIsPrimitive != mapValueParameterType(superFunction, superParameter) instanceof k_2) {
          return true;
        }
      }
    }
    return false;
  }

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

  public static String getFingerprintErrorString(Context context, int errorCode) {
    // A null context yields an empty string rather than a message.
    if (context == null) {
      return "";
    }
    // Code 1 maps to the hardware-unavailable text, and codes 7 and 9 both map to the lockout
    // text.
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
            // Unlisted codes are logged and get the generic message.
            Log.e("BiometricUtils", "Unknown error code: " + errorCode);
            return context.getString(R.string.default_error_msg);
        }
      }
      return context.getString(R.string.fingerprint_error_lockout);
    }
    return context.getString(R.string.fingerprint_error_hw_not_available);
  }

  public static BaseApp getAppInstance() {
    BaseApp app = BaseApp.instance;
    // Never returns null; an unset instance ends in an exception.
    if (app == null) {
      j_2.o("instance");
      throw null;
    }
    return app;
  }

  public static String getFailureMessage(ek.e_2 check, ti.e_2 function) {
    // null means the function passes the check.
    if (!check.c(function)) {
      return check.b();
    }
    return null;
  }

  public static l_2 mapValueParameterType(u_2 f, hi.s0_2 valueParameter) {
    j_2.f(f, "f");
    boolean isRemove = j_2.a(((hi.n_2) f).getName().b(), "remove");
    hk.c_2 mapping = hk.c_2.q;
    e_2 parameterClass = null;
    // This branch handles a method named "remove" whose single parameter maps to int and which
    // overrides a member taking java/lang/Object. Every other case falls through to the mappings
    // below.
    if (isRemove && app.attrs.C0().size() == 1 && !(d_2.k(f).o_4() instanceof ti.c_2) && !i_2.A(f)) {
      List parameters = f.a_4().C0();
      j_2.e(parameters, "getValueParameters(...)");
      w_2 type = ((t0_2) (hi.s0_2) p_2.v0(parameters)).getType();
      j_2.e(type, "getType(...)");
      s_2 mode = s_2.k;
      l_2 mappedType = (l_2) fb.f_2.r(type, mode, mapping);
      k_2 primitive;
      if (mappedType instanceof k_2) {
        primitive = (k_2) mappedType;
      } else {
        primitive = null;
      }
      if ((primitive != null ? primitive.i : null) == c_2.INT) {
        u_2 overridden = ri.e_2.a(f);
        if (overridden != null) {
          List overriddenParameters = overridden.a_4().C0();
          j_2.e(overriddenParameters, "getValueParameters(...)");
          w_2 overriddenType = ((t0_2) (hi.s0_2) p_2.v0(overriddenParameters)).getType();
          j_2.e(overriddenType, "getType(...)");
          l_2 overriddenMappedType = (l_2) fb.f_2.r(overriddenType, mode, mapping);
          ei.k_2 container = overridden.o_4();
          j_2.e(container, "getContainingDeclaration(...)");
          if (d_2.h(container).equals(o_2.K.a) && overriddenMappedType instanceof aj.j_2
              && j_2.a(((aj.j_2) overriddenMappedType).i, "java/lang/Object")) {
            w_2 parameterType = ((t0_2) valueParameter).getType();
            j_2.e(parameterType, "getType(...)");
            return (l_2) fb.f_2.r(z3.D(parameterType), s_2.k, mapping);
          }
        }
      }
    }
    w_2 type;
    // Each fallback below maps the parameter's declared type with the same mode and mapping as the
    // special case.
    if (app.attrs.C0().size() != 1) {
      type = ((t0_2) valueParameter).getType();
      j_2.e(type, "getType(...)");
      return (l_2) fb.f_2.r(type, s_2.k, mapping);
    }
    ei.k_2 container = f.o_4();
    e_2 containingClass;
    if (container instanceof e_2) {
      containingClass = (e_2) container;
    } else {
      containingClass = null;
    }
    if (containingClass == null) {
      type = ((t0_2) valueParameter).getType();
      j_2.e(type, "getType(...)");
      return (l_2) fb.f_2.r(type, s_2.k, mapping);
    }
    List parameters = app.attrs.C0();
    j_2.e(parameters, "getValueParameters(...)");
    ei.h classifier = ((t0_2) (hi.s0_2) p_2.v0(parameters)).getType().e0().c();
    if (classifier instanceof e_2) {
      parameterClass = (e_2) classifier;
    }
    // The parameter type goes through z3.D only when the containing class and the first
    // parameter's class resolve to the same d_2.g value.
    if (parameterClass == null || i_2.u(containingClass) == null
        || !d_2.g(containingClass).equals(d_2.g(parameterClass))) {
      type = ((t0_2) valueParameter).getType();
      j_2.e(type, "getType(...)");
      return (l_2) fb.f_2.r(type, s_2.k, mapping);
    }
    w_2 parameterType = ((t0_2) valueParameter).getType();
    j_2.e(parameterType, "getType(...)");
    return (l_2) fb.f_2.r(z3.D(parameterType), s_2.k, mapping);
  }

  public static final ui.b_2 resolveAnnotations(q2.c_2 context, yi.b_2 annotationsOwner) {
    j_2.f(context, "<this>");
    j_2.f(annotationsOwner, "annotationsOwner");
    return new ui.b_2(context, annotationsOwner, false);
  }

  // Runs the block and deliberately ignores any failure
  public static void runSafely(Context context, qh.a_2 block) {
    j_2.f(context, "<this>");
    try {
      // Only Exception is caught; Errors still propagate to the caller.
      block.a();
    } catch (Exception e) {
    }
  }

  // Writes the visibility bits straight into the hidden mViewFlags field
  public void setTransitionVisibility(View view, int visibility) {
    if (!viewFlagsFieldFetched) {
      try {
        (viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
      } catch (NoSuchFieldException e) {
        Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
      }
      // Set even when the lookup fails, so a missing field is looked up only once; the field then
      // stays null and later calls change nothing.
      viewFlagsFieldFetched = true;
    }
    Field field = viewFlagsField;
    if (field != null) {
      try {
        int flags = field.getInt(view);
        // & binds tighter than |, so bits 0xc are cleared from the current flags before the new
        // visibility is OR-ed in. For example, flags 0x1c with GONE (8) give 0x10 | 8 = 0x18.
        // INVISIBLE (4) and GONE (8) both fit inside that mask.
        viewFlagsField.setInt(view, visibility | flags & ~0xc);
      } catch (IllegalAccessException e) {
      }
    }
  }

  @Override
  public void b() {
  }

  @Override
  public void c() {
  }

  public float getTransitionAlpha(View view) {
    if (transitionAlphaAvailable) {
      try {
        // The first NoSuchMethodError clears the static flag for every instance, and from then on
        // the plain view alpha is used.
        return y_2.a(view);
      } catch (NoSuchMethodError e) {
        transitionAlphaAvailable = false;
      }
    }
    return view.getAlpha();
  }

  public void setTransitionAlpha(View view, float alpha) {
    if (transitionAlphaAvailable) {
      try {
        // On success this returns before the fallback, so the alpha is never written twice.
        y_2.b(view, alpha);
        return;
      } catch (NoSuchMethodError e) {
        transitionAlphaAvailable = false;
      }
    }
    view.setAlpha(alpha);
  }

  public abstract String getDescription();

  public abstract Object fetchStatus(hh.c_2 continuation);

  public abstract Object submitWithEvent(Uri uri, InputEvent event, hh.c_2 continuation);

  public abstract Object submit(Uri uri, hh.c_2 continuation);
}
