/*
 * Stand-in for ksoap2's SoapFault: a soap:Fault in an answer, carrying the fault's reason text.
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {

	public SoapFault(String reason) {
		super(reason);
	}
}
