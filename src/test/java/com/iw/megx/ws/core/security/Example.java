/*
 * Command-line demo that scans the security package into a Spring context and takes its
 * UserAuthentication bean. It authenticates args[0] with password args[1] and prints the username
 * with its UserRole set.
 */
package com.iw.megx.ws.core.security;

import com.iw.megx.ws.core.providers.exceptions.ServiceException;
import com.iw.megx.ws.core.security.service.UserAuthentication;
import com.iw.megx.ws.core.security.spring.UserRole;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Example: authenticates the username and password given as arguments through the scanned service.
 */
public class Example {

	public static void main(String[] args) {

		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.iw.megx.ws.core.security");
		UserAuthentication authentication = context.getBean(UserAuthentication.class);

		try {
			// With fewer than two arguments this throws ArrayIndexOutOfBoundsException, which is
			// not caught.
			UserInfo user = authentication.authenticateUser(args[0], args[1]);
			System.out.println(user.getUsername() + " " + UserRole.fromRoles(authentication.getRolesForUser(user)));
		} catch (ServiceException e) {
			System.out.println(e.getMessage() + ": " + e.getDetail() + " (" + e.getStatus().getStatusCode() + " " + e.getStatus() + ")");
			// A failed login prints the message, the detail and the HTTP code, then exits with
			// status 1.
			System.exit(1);
		}
	}
}
