/*
 * Wraps a role string as a Spring Security GrantedAuthority that sorts by that string, so
 * fromRoles can turn a role array into an ordered set.
 */
package com.iw.megx.ws.core.security.spring;

import java.util.Set;
import java.util.TreeSet;

import org.springframework.security.core.GrantedAuthority;

/**
 * Represents an application user role.
 */
public class UserRole implements GrantedAuthority, Comparable<UserRole> {

	private static final long serialVersionUID = 8724509334143450189L;

	private String role;

	public UserRole(String role) {
		this.role = role;
	}

	public String getAuthority() {
		return role;
	}

	public static Set<UserRole> fromRoles(String[] roles) {

		// A TreeSet keeps the roles in string order and drops duplicates, so {"B","A","A"} becomes
		// [A, B].
		Set<UserRole> userRoles = new TreeSet<UserRole>();

		for (int i = 0; i < roles.length; i++) {
			userRoles.add(new UserRole(roles[i]));
		}

		return userRoles;
	}

	public int compareTo(UserRole o) {

		if (o == null)
			return -1;

		return this.role.compareTo(o.role);
	}

	public String toString() {
		return role;
	}
}
