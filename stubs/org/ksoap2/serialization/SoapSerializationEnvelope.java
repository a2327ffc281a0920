/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes a SoapObject as the Body's method
 * element in the method's namespace (the .NET way, which ServerApi asks for with dotNet), one child
 * element per property holding its text, and hands back the answer's result.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/**
	 * Never read here; the .NET form is always written, unlike ksoap2.
	 */
	public boolean dotNet;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The text of the result element of the last answer read. */
	public Object getResponse() {
		return bodyIn;
	}

	@Override
	protected void writeBody(StringBuilder sb) {
		SoapObject o = (SoapObject) bodyOut;
		sb.append('<').append(o.name).append(" xmlns=\"").append(escape(o.namespace)).append("\">");
		for (int i = 0; i < o.propertyNames.size(); i++) {
			Object value = o.propertyValues.get(i);
			String n = o.propertyNames.get(i);
			sb.append('<').append(n).append('>')
					.append(escape(value == null ? "" : value.toString()))
					.append("</").append(n).append('>');
		}
		sb.append("</").append(o.name).append('>');
	}
}
