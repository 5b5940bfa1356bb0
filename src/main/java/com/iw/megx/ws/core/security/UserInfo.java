/*
 * Holds a username and a role array; the constructor stores the caller's array reference, so later
 * changes to that array show through getRoles.
 */
package com.iw.megx.ws.core.security;

/**
 * Represents an application user and the roles it holds.
 */
public class UserInfo {

	private String username;

	private String[] roles;

	public UserInfo(String username, String[] roles) {
		this.username = username;
		this.roles = roles;
	}

	public String getUsername() {
		return username;
	}

	public String[] getRoles() {
		return roles;
	}
}
