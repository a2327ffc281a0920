/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: writes a SoapObject as the Body's method
 * element, one child element per property holding its text, and hands back the answer's result.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/**
	 * True puts the properties in the method's namespace (as .NET services expect); false leaves
	 * them unqualified.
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
		String tag = dotNet ? o.name : "n0:" + o.name;
		sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"")
				.append(escape(o.namespace)).append("\">");
		for (int i = 0; i < o.propertyNames.size(); i++) {
			Object value = o.propertyValues.get(i);
			String n = o.propertyNames.get(i);
			sb.append('<').append(n).append('>')
					.append(escape(value == null ? "" : value.toString()))
					.append("</").append(n).append('>');
		}
		sb.append("</").append(tag).append('>');
	}
}
