/*
 * Stand-in for ksoap2's HttpTransportSE: posts a SOAP 1.2 envelope to the service URL over
 * HttpURLConnection and reads the answer into the envelope with an XmlPullParser.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {

	private static final int TIMEOUT = 20000;

	final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/**
	 * Sends the envelope's request with the given action and reads the answer into it. An HTTP
	 * error status or a soap:Fault in the answer is thrown as an IOException (SoapFault).
	 */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] body = envelope.toXml().getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type",
					"application/soap+xml; charset=utf-8; action=\"" + soapAction + "\"");
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();

			int code = conn.getResponseCode();
			boolean ok = code == HttpURLConnection.HTTP_OK;
			InputStream in = ok ? conn.getInputStream() : conn.getErrorStream();
			String type = conn.getContentType();
			// An error status with a SOAP answer is read so its fault reason is thrown.
			if (!ok && (in == null || type == null || !type.startsWith("application/soap+xml"))) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			try {
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				factory.setNamespaceAware(true);
				XmlPullParser parser = factory.newPullParser();
				parser.setInput(in, "UTF-8");
				envelope.parse(parser);
			} finally {
				in.close();
			}
			if (!ok) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
		} finally {
			conn.disconnect();
		}
	}
}
