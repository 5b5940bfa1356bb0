/*
 * Defines password and token checks that return the matched UserInfo, plus role lookup for a user,
 * each failing with ServiceException.
 */
package com.iw.megx.ws.core.security.service;

import com.iw.megx.ws.core.providers.exceptions.ServiceException;
import com.iw.megx.ws.core.security.UserInfo;

public interface UserAuthentication {

	UserInfo authenticateUser(String username, String password) throws ServiceException;

	UserInfo authenticateUserWithToken(String username, String token) throws ServiceException;

	String[] getRolesForUser(UserInfo user) throws ServiceException;
}
