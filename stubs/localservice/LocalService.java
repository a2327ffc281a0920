/*
 * A local stand-in for the app's web service, for tests and the start command. One HTTP server on
 * port 80 answers the SOAP 1.2 calls of ServerApi at /Service.asmx (GetShareContent, CheckAppUpdate,
 * GetSyetemMsg) from stubs/localservice/service-data.json (or the file named by the system property
 * "localservice.data"), and serves the speed-test file and the update APK, both generated in memory.
 */
package localservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LocalService {

	public static final int PORT = 80;
	static final String NS = "http://www.service.example/";
	// The running server is kept in the system properties, so start and stop see it from every
	// class loader of this JVM (Robolectric loads this class once per sandbox).
	static final String KEY = "localservice.server";

	/** Starts the service; does nothing when it is already running in this JVM. */
	public static void start() throws IOException {
		synchronized (System.getProperties()) {
			if (System.getProperties().get(KEY) != null) {
				return;
			}
			final JSONObject data;
			try {
				data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty(
						"localservice.data", "stubs/localservice/service-data.json"))), StandardCharsets.UTF_8));
			} catch (org.json.JSONException e) {
				throw new IOException(e);
			}
			HttpServer server;
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
			} catch (BindException e) {
				return; // already bound, taken as the service running
			}
			final byte[] speedFile = bytes(4 * 1024 * 1024);
			final byte[] apk = bytes(100 * 1024);
			server.createContext("/Service.asmx", ex -> soap(ex, data));
			server.createContext("/download/android/speedtest.jpg", ex -> send(ex, 200, "image/jpeg", speedFile));
			server.createContext(new URL(data.optJSONObject("update").optString("url")).getPath(),
					ex -> send(ex, 200, "application/vnd.android.package-archive", apk));
			server.start();
			System.getProperties().put(KEY, server);
		}
	}

	/** Stops the service and frees the port; does nothing when it is not running. */
	public static void stop() {
		synchronized (System.getProperties()) {
			HttpServer server = (HttpServer) System.getProperties().remove(KEY);
			if (server != null) {
				server.stop(0);
			}
		}
	}

	static byte[] bytes(int size) {
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++) {
			b[i] = (byte) (i * 31);
		}
		return b;
	}

	static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// No kept-alive connections, so a stopped service is never reached through an old one.
		ex.getResponseHeaders().set("Connection", "close");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	static void soap(HttpExchange ex, JSONObject data) throws IOException {
		String body;
		int status = 200;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Node soapBody = f.newDocumentBuilder().parse(ex.getRequestBody())
					.getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
			Element call = element(soapBody.getFirstChild());
			Map<String, String> args = new HashMap<String, String>();
			for (Element e = element(call.getFirstChild()); e != null; e = element(e.getNextSibling())) {
				args.put(e.getLocalName(), e.getTextContent());
			}
			String method = call.getLocalName();
			JSONObject answer = new JSONObject();
			if ("GetShareContent".equals(method)) {
				JSONObject share = data.getJSONObject("share");
				answer.put("content", share.getString("content"));
				answer.put("url", share.getString("url"));
				answer.put("title", share.getString("title"));
			} else if ("CheckAppUpdate".equals(method)) {
				JSONObject update = data.getJSONObject("update");
				answer.put("result", older(args.getOrDefault("localVersion", ""), update.getString("verName")));
				answer.put("url", update.getString("url"));
				answer.put("memo", update.getString("memo"));
				answer.put("verName", update.getString("verName"));
			} else if ("GetSyetemMsg".equals(method)) {
				JSONObject message = data.optJSONObject("message");
				answer.put("result", message != null);
				if (message != null) {
					answer.put("title", message.getString("title"));
					answer.put("content", message.getString("content"));
				}
			} else {
				throw new IllegalArgumentException("Unknown method " + method);
			}
			body = "<" + method + "Response xmlns=\"" + NS + "\"><" + method + "Result>"
					+ SoapEnvelope.escape(answer.toString()) + "</" + method + "Result></" + method + "Response>";
		} catch (Exception e) {
			status = 500;
			body = "<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason>"
					+ "<soap:Text xml:lang=\"en\">" + SoapEnvelope.escape(String.valueOf(e)) + "</soap:Text></soap:Reason></soap:Fault>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SoapEnvelope.ENV
				+ "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>";
		send(ex, status, "application/soap+xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	/** True when the dotted version local is older than latest; missing or non-numeric parts count as 0. */
	static boolean older(String local, String latest) {
		String[] a = local.split("\\.");
		String[] b = latest.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = part(a, i);
			int y = part(b, i);
			if (x != y) {
				return x < y;
			}
		}
		return false;
	}

	static int part(String[] parts, int i) {
		try {
			return Integer.parseInt(parts[i].trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** n or the first element among its following siblings, null when there is none. */
	static Element element(Node n) {
		while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
			n = n.getNextSibling();
		}
		return (Element) n;
	}
}
