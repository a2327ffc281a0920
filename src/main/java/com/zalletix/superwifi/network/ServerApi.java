/*
 * Static client for three SOAP web methods that return JSON text. Each call builds a SOAP 1.2
 * request named after the method under the baseUrl namespace and adds any parameters. It then
 * posts the request, with baseUrl plus the method name as the SOAPAction, to the endpoint held in
 * key, and parses the string form of the response into a JSONObject.
 */
package com.zalletix.superwifi.network;

import com.zalletix.superwifi.utils.CryptoUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class ServerApi {

    private static String baseUrl = "http://www.service.example/";
    /**
     * Decrypted once when the class loads, and the result is passed to HttpTransportSE as the
     * endpoint URL.
     */
    private static String key = CryptoUtil.decrypt("DjWAQQpsMX+nrlff31Ix433Z3RcInN1jcb3CZtf5bueXYr/S9ZGy1fG4Qj2TtV+3", "YOUR_DECRYPT_KEY");

    /**
     * 获取分享内容
     */
    public static JSONObject getShareContent() throws IOException,
            JSONException, XmlPullParserException {
        SoapObject request = new SoapObject(baseUrl, "GetShareContent");
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        // Makes ksoap2 serialise the request in the form .NET web services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        final HttpTransportSE transport = new HttpTransportSE(key);
        transport.call(baseUrl + "GetShareContent", envelope);
        // Transport and XML errors propagate as the declared exceptions, and a response whose text
        // is not a JSON object makes the constructor below throw JSONException.
        final Object response = envelope.getResponse();
        return new JSONObject(response.toString());
    }

    /**
     * 检查升级
     */
    public static JSONObject checkAppUpdate(String localVersion)
            throws IOException, JSONException, XmlPullParserException {
        SoapObject request = new SoapObject(baseUrl, "CheckAppUpdate");
        // Both values are sent as strings, and type is fixed at "0".
        request.addProperty("type", "0");
        request.addProperty("localVersion", localVersion);
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        final HttpTransportSE transport = new HttpTransportSE(key);
        transport.call(baseUrl + "CheckAppUpdate", envelope);
        final Object response = envelope.getResponse();
        return new JSONObject(response.toString());
    }

    /**
     * 获取系统消息
     */
    public static JSONObject getSystemMessage() throws IOException,
            JSONException, XmlPullParserException {
        // The request name and the SOAPAction both use the spelling GetSyetemMsg, so the two must
        // change together.
        SoapObject request = new SoapObject(baseUrl, "GetSyetemMsg");
        request.addProperty("type", "0");
        final SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        final HttpTransportSE transport = new HttpTransportSE(key);
        transport.call(baseUrl + "GetSyetemMsg", envelope);
        final Object response = envelope.getResponse();
        return new JSONObject(response.toString());
    }

}
