/*
 * An empty serializable type whose only member is its fixed serialization version.
 */
package com.meltazo.entity;

import java.io.Serializable;

/**
 * An entry of the user list that GShare.setUserName stores.
 */
public class TypeUser implements Serializable {

	private static final long serialVersionUID = 1L;
}
