/*
 * register maps every interface the class declares directly to that class, so a later class for
 * the same interface replaces the earlier one. create looks up IContactInfo and calls the class's
 * no-argument constructor.
 */
package com.rd.util;

import com.rd.model.IContactInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the model objects the parsers fill: each registered class serves the interfaces it
 * implements, so the app picks the classes and the parsers only know the interfaces.
 */
public class ContactInfoFactory {
	private static final Map<Class<?>, Class<?>> implementations = new HashMap<Class<?>, Class<?>>();

	public static synchronized void register(Class<?> implementation) {
		for (Class<?> type : implementation.getInterfaces()) {
			implementations.put(type, implementation);
		}
	}

	public static synchronized IContactInfo create() {
		Class<?> implementation = implementations.get(IContactInfo.class);
		if (implementation == null) {
			throw new IllegalStateException("no IContactInfo class registered");
		}
		try {
			return (IContactInfo) implementation.newInstance();
		} catch (Exception e) {
			// Any reflection failure, such as a class with no accessible no-argument constructor,
			// becomes an IllegalStateException that keeps the cause.
			throw new IllegalStateException("cannot create " + implementation.getName(), e);
		}
	}
}
