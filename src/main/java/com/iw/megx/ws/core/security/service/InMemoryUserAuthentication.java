/*
 * Authenticates users against a fixed set of accounts that the constructor puts into a map, each
 * keeping a password with its username and roles. Password and token checks share one
 * lookup-and-compare path, and role lookup reads the same map, so all three calls see the same
 * accounts.
 */
package com.iw.megx.ws.core.security.service;

import com.iw.megx.ws.core.providers.exceptions.ServiceException;
import com.iw.megx.ws.core.security.UserInfo;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.core.Response;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * User authentication service that uses in memory map.
 */
@Component
@Scope("singleton")
public class InMemoryUserAuthentication implements UserAuthentication {

	/**
	 * Keyed by username, filled only in the constructor and only read afterwards.
	 */
	private Map<String, UserInfoWithPassword> users = new HashMap<String, UserInfoWithPassword>();

	public InMemoryUserAuthentication() {
		users.put("demo", new UserInfoWithPassword("demo", new String[] { "ROLE_USER", "ROLE_ADMIN" }, "password"));
		users.put("admin", new UserInfoWithPassword("admin", new String[] { "ROLE_USER", "ROLE_ADMIN" }, "admin"));
		users.put("user", new UserInfoWithPassword("user", new String[] { "ROLE_USER", "ROLE_ADMIN" }, "user"));
	}

	public UserInfo authenticateUser(String username, String password) throws ServiceException {

		UserInfoWithPassword userInfo = users.get(username);

		if (null == userInfo) {
			// An unknown username and a wrong password both raise UNAUTHORIZED and differ only in
			// the message text.
			throw new ServiceException(null, "Bad credentials", "Invalid username or password", Response.Status.UNAUTHORIZED);
		} else if (!userInfo.getPassword().equals(password)) {
			throw new ServiceException(null, "Bad credentials", "Invalid password", Response.Status.UNAUTHORIZED);
		} else {
			return userInfo;
		}
	}

	public UserInfo authenticateUserWithToken(String username, String token) throws ServiceException {
		// The token is compared exactly like a password, so the stored password is the only token
		// accepted.
		return authenticateUser(username, token);
	}

	public String[] getRolesForUser(UserInfo user) throws ServiceException {

		UserInfoWithPassword userInfoWithPassword = users.get(user.getUsername());

		if (null == userInfoWithPassword) {
			// No response status is passed here, unlike the authentication failures above.
			throw new ServiceException(null, "No such user", "Requested user does not exist.");
		} else {
			return userInfoWithPassword.getRoles();
		}
	}

	/**
	 * Holds the password next to UserInfo so a map entry can be returned directly as a UserInfo.
	 */
	private class UserInfoWithPassword extends UserInfo {

		private String password;

		public UserInfoWithPassword(String username, String[] roles, String password) {
			super(username, roles);
			this.password = password;
		}

		public String getPassword() {
			return password;
		}
	}

}
