/*
 * JUnit tests for the UserAuthentication bean found by scanning the security package. They cover
 * password and token login, role lookup, turning role names into UserRole authorities, and that
 * the scan yields one InMemoryUserAuthentication instance. All tests share one static context and
 * bean, built once when the class loads.
 */
package com.iw.megx.ws.core.security;

import static javax.ws.rs.core.Response.Status.*;
import static org.junit.Assert.*;

import com.iw.megx.ws.core.providers.exceptions.ServiceException;
import com.iw.megx.ws.core.security.service.InMemoryUserAuthentication;
import com.iw.megx.ws.core.security.service.UserAuthentication;
import com.iw.megx.ws.core.security.spring.UserRole;

import java.util.stream.Collectors;

import javax.ws.rs.core.Response;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class SecurityTest {

	private static final String[] ROLES = { "ROLE_USER", "ROLE_ADMIN" };

	private static AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.iw.megx.ws.core.security");

	private static UserAuthentication auth = context.getBean(UserAuthentication.class);

	/**
	 * Joins message, detail and status into one string on each side, so a mismatch in any of them
	 * shows in a single failure message.
	 */
	private static void assertFails(ThrowingRunnable call, String message, String detail, Response.Status status) {
		ServiceException e = assertThrows(ServiceException.class, call);
		assertEquals(message + ": " + detail + " " + status, e.getMessage() + ": " + e.getDetail() + " " + e.getStatus());
	}

	@Test
	public void authenticatesByPassword() throws Exception {
		for (String[] credentials : new String[][] { { "demo", "password" }, { "admin", "admin" } }) {
			UserInfo user = auth.authenticateUser(credentials[0], credentials[1]);
			assertEquals(credentials[0], user.getUsername());
			assertArrayEquals(ROLES, user.getRoles());
		}
		// An unknown user and a wrong password for a known user both give 401, but they carry
		// different details.
		assertFails(() -> auth.authenticateUser("nobody", "admin"), "Bad credentials", "Invalid username or password", UNAUTHORIZED);
		assertFails(() -> auth.authenticateUser("demo", "admin"), "Bad credentials", "Invalid password", UNAUTHORIZED);
	}

	@Test
	public void authenticatesByToken() throws Exception {
		assertEquals("user", auth.authenticateUserWithToken("user", "user").getUsername());
		assertFails(() -> auth.authenticateUserWithToken("user", "admin"), "Bad credentials", "Invalid password", UNAUTHORIZED);
	}

	@Test
	public void looksUpRoles() throws Exception {
		// Roles are looked up by username alone; passing null roles shows that the UserInfo's own
		// array is not needed.
		assertArrayEquals(ROLES, auth.getRolesForUser(new UserInfo("user", null)));
		// A missing user here is expected as 500, not 401.
		assertFails(() -> auth.getRolesForUser(new UserInfo("nobody", ROLES)), "No such user", "Requested user does not exist.", INTERNAL_SERVER_ERROR);
	}

	@Test
	public void turnsRolesIntoAuthorities() {
		// The duplicate ROLE_USER is expected to collapse to one entry, with ROLE_ADMIN listed
		// first.
		assertEquals("[ROLE_ADMIN, ROLE_USER]", UserRole.fromRoles(new String[] { "ROLE_USER", "ROLE_ADMIN", "ROLE_USER" }).stream()
				.map(UserRole::getAuthority).collect(Collectors.toList()).toString());
	}

	@Test
	public void isFoundByComponentScanAsSingleton() {
		assertTrue(auth instanceof InMemoryUserAuthentication);
		// A second lookup must return the same instance.
		assertSame(auth, context.getBean(UserAuthentication.class));
	}
}
