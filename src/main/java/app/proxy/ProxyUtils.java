/*
 * Puts an object behind a dynamic proxy of one interface. newProxy creates the proxy,
 * createHandler supplies a DelegatingHandler holding the target, and each proxy call looks the
 * method up again by name and parameter types in the target's own class loader before invoking it
 * on the target.
 */
package app.proxy;

import android.annotation.TargetApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A set of utility methods for working with java.lang.reflect.Proxy instances.
 */
public class ProxyUtils {

  public static <T> T newProxy(Class<T> interfaceClass, InvocationHandler handler) {
    Object proxyObject = Proxy.newProxyInstance(
        ProxyUtils.class.getClassLoader(),
        new Class<?>[] { interfaceClass },
        handler);
    return interfaceClass.cast(proxyObject);
  }

  @TargetApi(19)
  public static InvocationHandler createHandler(Object delegate) {
    return new DelegatingHandler(delegate);
  }

  public static Object unwrap(InvocationHandler handler) {
    // Precondition: handler must come from createHandler, otherwise the cast throws
    // ClassCastException.
    return ((DelegatingHandler) handler).getDelegate();
  }

  public static boolean contains(String[] array, String value) {
    // Elements checked before a match must be non-null; a null value never matches.
    for (String element : array) {
      if (element.equals(value)) {
        return true;
      }
    }
    return false;
  }

  public static Method resolveMethod(Method method, ClassLoader classLoader)
      throws ClassNotFoundException, NoSuchMethodException {
    // Loads and initializes the declaring class by name in the given loader; getDeclaredMethod
    // then finds only methods declared in that class, not inherited ones.
    Class<?> declaringClass =
        Class.forName(method.getDeclaringClass().getName(), true, classLoader);
    return declaringClass.getDeclaredMethod(method.getName(), method.getParameterTypes());
  }

  @TargetApi(19)
  public static class DelegatingHandler implements InvocationHandler {
    public final Object delegate;

    public DelegatingHandler(Object delegate) {
      this.delegate = delegate;
    }

    public Object getDelegate() {
      return delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      ClassLoader classLoader = delegate.getClass().getClassLoader();
      try {
        return resolveMethod(method, classLoader).invoke(delegate, args);
      } catch (InvocationTargetException ex) {
        // Unwraps the reflection wrapper so the proxy's caller gets the delegate's own exception.
        throw ex.getTargetException();
      } catch (ReflectiveOperationException ex) {
        throw new RuntimeException("Reflection failed for method " + method, ex);
      }
    }
  }
}
