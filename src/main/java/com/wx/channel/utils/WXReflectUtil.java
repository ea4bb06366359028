package com.wx.channel.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers that reach non-public members by name. Most methods catch every failure,
 * print the stack trace and return null. The overloads that take explicit parameter types throw
 * instead.
 */
public class WXReflectUtil {
	/**
	 * 通过反射获得属性值
	 *
	 * @param className
	 *            类名
	 * @param obj
	 *            类对象
	 * @param fieldName
	 *            字段名
	 * @return 反射字段值
	 */
	public static Object getField(String className, Object obj, String fieldName) {
		// An unloadable class returns null, the same as a missing field or a field holding null,
		// so callers cannot tell these cases apart.
		try {
			return getField(Class.forName(className), obj, fieldName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 通过反射获得属性值
	 *
	 * @param cls
	 *            类
	 * @param obj
	 *            类对象
	 * @param fieldName
	 *            字段名
	 * @return 反射字段值
	 */
	public static Object getField(Class cls, Object obj, String fieldName) {

		try {
			// getDeclaredField sees only fields declared on cls itself, not inherited ones, so
			// pass the declaring class.
			Field field = cls.getDeclaredField(fieldName);
			// This lifts the language access check so private and protected fields can be read.
			field.setAccessible(true);
			// For a static field obj is ignored and may be null.
			return field.get(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 通过反射获得属性值,摒弃异常
	 *
	 * @param className
	 *            类名
	 * @param obj
	 *            类对象
	 * @param fieldName
	 *            字段名
	 * @return 反射字段值
	 */
	public static Object getFieldNoException(String className, Object obj, String fieldName) {
		try {
			return getFieldNoException(Class.forName(className), obj, fieldName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 通过反射获得属性值,摒弃异常
	 *
	 * @param cls
	 *            类
	 * @param obj
	 *            类对象
	 * @param fieldName
	 *            字段名
	 * @return 反射字段值
	 */
	public static Object getFieldNoException(Class cls, Object obj, String fieldName) {
		try {
			// getField already catches everything, so this returns exactly what getField returns.
			return getField(cls, obj, fieldName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 通过反射设置属性值
	 *
	 * @param className
	 *            类名
	 * @param obj
	 *            类对象
	 * @param fieldName
	 *            字段名
	 * @param value
	 *            需要设置的值
	 */
	public static void setField(String className, Object obj, String fieldName, Object value) {
		try {
			setField(Class.forName(className), obj, fieldName, value);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 通过反射设置属性值
	 *
	 * @param cls
	 *            类
	 * @param obj
	 *            类对象
	 * @param fieldName
	 *            字段名
	 * @param value
	 *            需要设置的值
	 */
	public static void setField(Class cls, Object obj, String fieldName, Object value) {

		try {
			// Same lookup rule as getField: only fields declared directly on cls are found.
			Field field = cls.getDeclaredField(fieldName);
			field.setAccessible(true);
			// A value of the wrong type throws IllegalArgumentException, which is caught and
			// printed below.
			field.set(obj, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过反射设置属性值,摒弃异常
	 *
	 * @param className
	 *            类名
	 * @param obj
	 *            类对象
	 * @param fieldName
	 *            字段名
	 * @param value
	 *            需要设置的值
	 */
	public static void setFieldNoException(String className, Object obj, String fieldName, Object value) {
		try {
			setFieldNoException(Class.forName(className), obj, fieldName, value);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过反射设置属性值,摒弃异常
	 *
	 * @param cls
	 *            类
	 * @param obj
	 *            类对象
	 * @param fieldName
	 *            字段名
	 * @param value
	 *            需要设置的值
	 */
	public static void setFieldNoException(Class cls, Object obj, String fieldName, Object value) {
		try {
			setField(cls, obj, fieldName, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 反射方法 传入类名，反射对象，方法名以及反射参数，自动解析参数类型, 注意，对于初类型的对象，包装成包装类型，解析到的包装类型，并不能匹配方法。
	 *
	 * @param className
	 *            类名
	 * @param obj
	 *            类对象
	 * @param methodName
	 *            方法名
	 * @param args
	 *            反射参数
	 * @return 反射方法返回的对象
	 */
	public static Object invoke(String className, Object obj, String methodName, Object... args) {
		try {
			return invokeMethod(Class.forName(className), obj, methodName, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 反射方法 传入类，反射对象，方法名以及反射参数，自动解析参数类型, 注意，对于初类型的对象，包装成包装类型，解析到的包装类型，并不能匹配方法。
	 *
	 * @param cls
	 *            类
	 * @param obj
	 *            类对象
	 * @param methodName
	 *            方法名
	 * @param args
	 *            反射参数
	 * @return 反射方法返回的对象
	 */
	public static Object invokeMethod(Class cls, Object obj, String methodName, Object... args) {
		try {
			Class<?>[] parameterTypes = null;
			// Parameter types come from the runtime classes of args. A subclass argument will not
			// match a method declared with its supertype, and a null element throws before the
			// lookup. A null args array looks up a no-argument method.
			if (args != null) {
				parameterTypes = new Class<?>[args.length];
				for (int i = 0; i < args.length; i++) {
					parameterTypes[i] = args[i].getClass();
				}
			}
			// The match must be exact and is searched on cls only, so inherited methods are not
			// found.
			Method method = cls.getDeclaredMethod(methodName, parameterTypes);
			method.setAccessible(true);
			return method.invoke(obj, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 反射方法 传入类，反射对象，方法名，参数类型，以及反射参数,
	 *
	 * @param cls
	 *            类
	 * @param obj
	 *            类对象
	 * @param methodName
	 *            方法名
	 * @param parameterTypes
	 *            参数类型
	 * @param args
	 *            反射参数
	 * @return 反射方法返回的对象
	 */
	public static Object invokeMethod(Class cls, Object obj, String methodName, Class[] parameterTypes,
									  Object... args) throws Exception {
		// This overload propagates failures. Any exception thrown by the target method arrives
		// wrapped in InvocationTargetException.
		Method method = cls.getDeclaredMethod(methodName, parameterTypes);
		method.setAccessible(true);
		return method.invoke(obj, args);
	}

	/**
	 * 反射方法 传入类名，反射对象，方法名，参数类型，以及反射参数,
	 *
	 * @param className
	 *            类名
	 * @param obj
	 *            类对象
	 * @param methodName
	 *            方法名
	 * @param parameterTypes
	 *            参数类型
	 * @param args
	 *            反射参数
	 * @return 反射方法返回的对象
	 */
	public static Object invoke(String className, Object obj, String methodName, Class[] parameterTypes,
								Object... args) throws Exception {
		return invokeMethod(Class.forName(className), obj, methodName, parameterTypes, args);
	}

	/**
	 * 反射方法 传入类，反射对象，方法名，参数类型，以及反射参数,
	 *
	 * @param cls
	 *            类
	 * @param obj
	 *            类对象
	 * @param methodName
	 *            方法名
	 * @param parameterTypes
	 *            参数类型
	 * @param args
	 *            反射参数
	 * @return 反射方法返回的对象
	 */
	public static Object invoke(Class cls, Object obj, String methodName, Class[] parameterTypes, Object... args)
			throws Exception {
		return invokeMethod(cls, obj, methodName, parameterTypes, args);
	}

}
