/*
 * Holds a serializable list of TypeUser entries behind a plain getter and setter; the setter keeps
 * the given list reference as it is.
 */
package com.meltazo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The object GShare serializes for a user list. list stays null until set.
 */
public class ObjUser implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<TypeUser> list;

	public List<TypeUser> getList() {
		return list;
	}

	public void setList(List<TypeUser> list) {
		this.list = list;
	}
}
