/*
 * Predicate on a Method. It holds when the parameter count equals the size of args and each
 * argument fits its parameter in order. A reference parameter accepts null or an instance of its
 * type. A primitive parameter needs a non-null wrapper whose primitive type is the same or may be
 * widened according to PrimitiveUtil.PrimitiveOrder.
 */
package com.chartboost.heliumsdk.impl;

import autovalue.shaded.com.google$.common.collect.$ImmutableList;
import autovalue.shaded.com.google$.common.primitives.$Primitives;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Predicate;

public final class MethodArgMatcher implements Predicate {
  public final List args;

  public MethodArgMatcher(List list) {
    this.args = list;
  }

  @Override // java.util.function.Predicate
  public final boolean test(Object obj) {
    List list = this.args;
    Class<?>[] parameterTypes = ((Method) obj).getParameterTypes();
    if (parameterTypes.length != list.size()) {
      return false;
    }
    for (int i = 0; i < parameterTypes.length; i++) {
      Class<?> cls = parameterTypes[i];
      Object arg = list.get(i);
      if (!cls.isPrimitive()) {
        // A null argument matches any reference parameter.
        if (arg != null && !cls.isInstance(arg)) {
          return false;
        }
      } else if (arg == null || !$Primitives.isWrapperType(arg.getClass())) {
        return false;
      } else {
        Class unwrap = $Primitives.unwrap(arg.getClass());
        if (cls != unwrap) {
          // a primitive argument may only be widened to a parameter later in the order
          $ImmutableList order = PrimitiveUtil.PrimitiveOrder.order;
          int indexOf = order.indexOf(cls);
          // A parameter type that is absent from order accepts only its own exact wrapper.
          if (indexOf < 0) {
            return false;
          }
          if (unwrap == char.class) {
            // char is not ranked by its own index. The parameter must sit at charWideningIndex or
            // later in order.
            if (indexOf < PrimitiveUtil.PrimitiveOrder.charWideningIndex) {
              return false;
            }
          } else {
            int indexOf2 = order.indexOf(unwrap);
            // If unwrap is at index 1 and cls at index 3, the argument widens and matches. The
            // reverse order is rejected, as is an unwrap type absent from order.
            if (indexOf2 < 0 || indexOf < indexOf2) {
              return false;
            }
          }
        }
        continue;
      }
    }
    return true;
  }
}
