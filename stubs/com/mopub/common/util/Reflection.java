/*
 * Stand-in for com.mopub.common.util.Reflection of MoPub SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.mopub.common.util;

public class Reflection {
  public Reflection() {}
  public static boolean classFound(String className) {
    try {
      Class.forName(className);
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /** Calls a method by name through reflection: on the instance, or static on setStatic's class. */
  public static class MethodBuilder {
    private final Object instance;
    private final String methodName;
    private Class<?> clazz;
    private boolean accessible;
    private final java.util.List<Class<?>> paramTypes = new java.util.ArrayList<>();
    private final java.util.List<Object> params = new java.util.ArrayList<>();
    public MethodBuilder(Object instance, String methodName) {
      this.instance = instance;
      this.methodName = methodName;
      this.clazz = instance == null ? null : instance.getClass();
    }
    public com.mopub.common.util.Reflection.MethodBuilder setAccessible() { accessible = true; return this; }
    public com.mopub.common.util.Reflection.MethodBuilder setStatic(Class p0) { clazz = p0; return this; }
    public <T> com.mopub.common.util.Reflection.MethodBuilder addParam(Class<T> type, T value) {
      paramTypes.add(type);
      params.add(value);
      return this;
    }
    public Object execute() throws Exception {
      java.lang.reflect.Method method = null;
      for (Class<?> c = clazz; c != null && method == null; c = c.getSuperclass()) {
        try {
          method = c.getDeclaredMethod(methodName, paramTypes.toArray(new Class<?>[0]));
        } catch (NoSuchMethodException e) {
          // looked up again in the superclass
        }
      }
      if (method == null) throw new NoSuchMethodException(methodName);
      if (accessible) method.setAccessible(true);
      return method.invoke(instance, params.toArray());
    }
  }
}
