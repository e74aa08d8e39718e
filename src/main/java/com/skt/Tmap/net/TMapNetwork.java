package com.skt.Tmap.net;

import com.skt.Tmap.DistanceUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * HTTP and XML helpers for TMapData's requests to the T map open API. Requests carry the API key
 * in the appKey header.
 */
public class TMapNetwork {
    private static final int TIMEOUT_MS = 15000;

    private TMapNetwork() {
    }

    /** An opened GET connection, or null when the URL cannot be opened. */
    public static URLConnection getDownloadFromUrl(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("appKey", DistanceUtil.mApiKey);
            connection.setRequestProperty("Accept", "application/xml");
            return connection;
        } catch (IOException e) {
            return null;
        }
    }

    /** A POST connection with the body already sent, or null when it cannot be sent. */
    public static URLConnection getDownloadFromPostUrl(String url, String parameters, boolean isJson) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("appKey", DistanceUtil.mApiKey);
            connection.setRequestProperty("Accept", "application/xml");
            connection.setRequestProperty("Content-Type", isJson ? "application/json; charset=UTF-8" : "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write((parameters == null ? "" : parameters).getBytes(StandardCharsets.UTF_8));
            }
            return connection;
        } catch (IOException e) {
            return null;
        }
    }

    /** The reply parsed as XML (DOCTYPE refused), or null when it is not XML or unreadable. */
    public static Document getDocument(URLConnection connection) {
        try (InputStream in = connection.getInputStream()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            return builder.parse(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Text of the element's first descendant with the tag, or null when there is none. */
    public static String getContentFromNode(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        if (nodes.getLength() == 0) return null;
        return nodes.item(0).getTextContent();
    }
}
