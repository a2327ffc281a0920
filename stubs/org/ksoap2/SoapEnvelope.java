/*
 * Stand-in for ksoap2's SoapEnvelope: a SOAP 1.2 envelope that writes its body as XML text and
 * reads the text of the method's result element from an answer.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapEnvelope {

	public static final int VER12 = 120;
	public static final String ENV = "http://www.w3.org/2003/05/soap-envelope";

	/** The request object written into the Body. */
	public Object bodyOut;
	/** The text of the answer's result element, or null when the answer has none. */
	public Object bodyIn;

	public SoapEnvelope(int version) {
	}

	public String toXml() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
		writeBody(sb);
		return sb.append("</soap:Body></soap:Envelope>").toString();
	}

	/** Writes bodyOut; the base envelope has no encoding of its own and writes nothing. */
	protected void writeBody(StringBuilder sb) {
	}

	/**
	 * Reads an answer: the first child of the Body's first element (e.g. GetShareContentResult
	 * inside GetShareContentResponse) gives bodyIn; a soap:Fault is thrown as a SoapFault.
	 */
	public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
		p.nextTag();
		p.require(XmlPullParser.START_TAG, ENV, "Envelope");
		p.nextTag();
		p.require(XmlPullParser.START_TAG, ENV, "Body");
		p.nextTag();
		if (ENV.equals(p.getNamespace()) && "Fault".equals(p.getName())) {
			String reason = null;
			while (p.next() != XmlPullParser.END_TAG || !"Fault".equals(p.getName())) {
				if (p.getEventType() == XmlPullParser.START_TAG && "Text".equals(p.getName())) {
					reason = p.nextText();
				}
			}
			// Thrown here, during call; ksoap2 keeps the fault in bodyIn and throws it from
			// getResponse.
			throw new SoapFault(reason);
		}
		bodyIn = p.nextTag() == XmlPullParser.START_TAG ? p.nextText() : null;
	}

	public static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
