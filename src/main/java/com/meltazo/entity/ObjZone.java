/*
 * Holds a serializable list of TypeZone entries in tzObj; the setter keeps the given list
 * reference and the getter returns that same reference.
 */
package com.meltazo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The object GShare serializes for a zone list. tzObj stays null until set.
 */
public class ObjZone implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<TypeZone> tzObj;

	public List<TypeZone> getTzObj() {
		return tzObj;
	}

	public void setTzObj(List<TypeZone> tzObj) {
		this.tzObj = tzObj;
	}
}
