/*
 * Checked exception that carries only a cause, such as a failed file read.
 */
package com.weltavia.si.properties;

public class ApplicationPropertiesException extends Exception {

	public ApplicationPropertiesException(Throwable cause) {
		super(cause);
	}

}
