/*
 * Checked exception that carries a message and cause, plus a detail text and the HTTP status to
 * report; callers read both back through the getters.
 */
package com.iw.megx.ws.core.providers.exceptions;

import javax.ws.rs.core.Response;

/**
 * Service failure with a detail text and the HTTP status to answer with.
 */
public class ServiceException extends Exception {

	private static final long serialVersionUID = 3190458203771524803L;

	private String detail;

	private Response.Status status;

	public ServiceException(Throwable cause, String message, String detail) {
		// Without an explicit status, the failure is reported as 500 Internal Server Error.
		this(cause, message, detail, Response.Status.INTERNAL_SERVER_ERROR);
	}

	public ServiceException(Throwable cause, String message, String detail, Response.Status status) {
		super(message, cause);
		this.detail = detail;
		this.status = status;
	}

	public String getDetail() {
		return detail;
	}

	public Response.Status getStatus() {
		return status;
	}
}
