/*
 * A serializable holder of two strings, read and written through plain accessors that neither
 * check nor trim them, so null or empty values pass through unchanged.
 */
package com.meltazo.entity;

import java.io.Serializable;

/**
 * One zone of a host: name is the zone's name as the user sees it, nameName the first line of the
 * SMS that renames that zone on the panel.
 */
public class TypeZone implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String nameName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameName() {
		return nameName;
	}

	public void setNameName(String nameName) {
		this.nameName = nameName;
	}
}
