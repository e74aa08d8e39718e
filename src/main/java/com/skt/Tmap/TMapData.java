/*
 * Wraps a map web service's HTTP endpoints for geocoding, place search, business categories,
 * routing, auto-complete and usage statistics, and turns each XML response into PoiItem,
 * AddressInfo, BizCategory, LabelInfo, PolyLine or a raw Document. Many operations come in pairs:
 * a blocking form builds a URL from apiUrl and returns the parsed result, and a callback form
 * repeats the same work on a new Thread and hands the result to a listener on that thread. Apart
 * from the key check and the statistics call, requests go through fetchDocument for GET or
 * postDocument for POST, and both report the HTTP status to the shared static
 * responseCodeListener. setBaseUrl must run before any request, because every URL starts with
 * apiUrl. Time-machine routing builds its JSON body through writeMap and the writers after it, and
 * asynchronous auto-complete keeps a small shared cache.
 */
package com.skt.Tmap;

import android.util.Log;

import com.skt.Tmap.net.TMapNetwork;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TMapData {
	/**
	 * Service-area box in degrees. isInServiceArea accepts a point only when it lies strictly
	 * inside the box, so a point exactly on an edge, such as latitude 32.0, is rejected. Only the
	 * two address lookups, convertGpsToAddress and reverseGeocoding, check it; searches, labels
	 * and routes send their coordinates without this check.
	 */
	private double minLon = 124.0;
	private double maxLon = 133.0;
	private double minLat = 32.0;
	private double maxLat = 39.0;

	/**
	 * Set by setBaseUrl together with apiUrl.
	 */
	private static String baseUrl;

	/**
	 * Prefix of every request URL built in this class. It is static, so all instances share it. It
	 * stays null until setBaseUrl runs, and string concatenation would then put the text null at
	 * the front of each URL.
	 */
	private static String apiUrl;

	/**
	 * Result slot for invokeStatistics. The worker thread writes it, and the caller reads it after
	 * joining that thread. It is static and shared, and invokeStatistics is synchronized on the
	 * class, so only one caller at a time resets and reads it.
	 */
	private static boolean statisticsSucceeded = false;
	
	/**
	 * Auto-complete results keyed by the exact search text. LinkedHashMap keeps insertion order,
	 * and putCache relies on that order to drop the oldest entry once ten are held. The map is
	 * static, so all instances share it, and every access locks on the map itself.
	 */
	private static Map<String, IdNameList> autoCompleteCache = new LinkedHashMap<String, IdNameList>();

	/**
	 * Observer told the HTTP status of each request made through fetchDocument and postDocument.
	 * It is static and public, so setting it through any instance replaces it for all instances
	 * and all threads.
	 */
	public static ResponseCodeListener responseCodeListener;

	/**
	 * Called from the statistics worker thread to publish its outcome before the caller's join
	 * returns.
	 */
	static void setStatisticsSucceeded(boolean succeeded) {
		statisticsSucceeded = succeeded;
	}

	/**
	 * Accessor used inside the worker threads. It returns the same static value that the blocking
	 * methods read directly from the field.
	 */
	static String getApiUrl() {
		return apiUrl;
	}

	/**
	 * Derives the request prefix by appending /tmap/ to the given base: a base of X gives X/tmap/,
	 * and a base that already ends in a slash gives a doubled slash. This must run before the
	 * first request, because every URL built afterwards starts with apiUrl.
	 */
	public static void setBaseUrl(String baseUrl) {
		TMapData.baseUrl = baseUrl;
		TMapData.apiUrl = baseUrl + "/tmap/";
	}

	/**
	 * Uses strict comparison on both axes. Latitude 37.5 with longitude 127.0 passes, but latitude
	 * 39.0 or longitude 124.0 fails, because the edges themselves are excluded. When this returns
	 * false, the callers log a warning and send no request.
	 */
	private boolean isInServiceArea(double latitude, double longitude) {
		if (latitude > minLat && latitude < maxLat && longitude > minLon
				&& longitude < maxLon) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks the app key on a new thread and reports through the listener on that worker thread,
	 * not the caller's. On HTTP 200 the listener gets the text OK. On another status it gets the
	 * server's error message or a fixed fallback. If the request itself throws, it gets the
	 * exception's message.
	 */
	protected static void checkApiKey(final CheckKeyListener listener) {
		Thread t = new Thread() {
			@Override
			public void run() {
				StringBuilder urlBuilder = new StringBuilder();
				// Both flags lead to the same URL with the key in the query string. When neither
				// flag is set, the thread ends without calling the listener, so the caller
				// receives no result at all.
				if (DistanceUtil.mIsMapOp) {
					urlBuilder.append(getApiUrl());
					urlBuilder.append("auth/android?format=json&appKey=");
					urlBuilder.append(DistanceUtil.mApiKey);
				} else if (DistanceUtil.mIsMapPickat) {
					urlBuilder.append(getApiUrl());
					urlBuilder.append("auth/android?format=json&appKey=");
					urlBuilder.append(DistanceUtil.mApiKey);
				} else {
					return;
				}

				URL url = null;
				HttpURLConnection connection = null;
				try {
					// The request is an unauthenticated GET that carries only the key. The
					// response code call below sends it and waits for the status.
					url = new URL(urlBuilder.toString());
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");

					// A 200 response marks the key as verified in DistanceUtil before the listener
					// is notified, so code reacting to the OK result already sees the flag set.
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						DistanceUtil.keyVerified = true;
						listener.onCheckKeyResult("OK");
					} else {
						// For any other status, the body comes from the error stream and is read
						// line by line. Line breaks are dropped, which does not affect the JSON
						// parse that follows.
						BufferedReader br = new BufferedReader(
								new InputStreamReader(
										connection.getErrorStream()));
						StringBuffer sb = new StringBuffer();
						String inputLine;
						while ((inputLine = br.readLine()) != null)
							sb.append(inputLine);
						br.close();

						String sMessage = null;
						// Expects an object with an error member that holds a message string. Any
						// parse or lookup failure is ignored and leaves sMessage null, so the
						// fallback below applies.
						try {
							JSONObject root = new JSONObject(sb.toString());
							JSONObject error = root.getJSONObject("error");
							sMessage = error.getString("message");
						} catch (Exception ex) {
						}

						// A missing message and an empty message both fall back to the fixed
						// Korean text, so on this path the listener always receives a non-empty
						// string.
						if (sMessage == null || sMessage.equals("")) {
							sMessage = "ApiKey 인증에 실패 했습니다.";
						}
						listener.onCheckKeyResult(sMessage);
					}
				} catch (Exception ex) {
					listener.onCheckKeyResult(ex.getMessage());
				} finally {
					if (connection != null)
						connection.disconnect();
				}
			}
		};
		t.start();
	}

	/**
	 * Sends one usage record and blocks until it is answered. The request runs on a separate
	 * thread, but the caller joins that thread, so this method takes as long as the network call.
	 * The flag is reset to false first, so every failure path reports false unless the worker
	 * already stored true. Being synchronized on the class keeps two callers from interleaving on
	 * the shared flag.
	 */
	public synchronized static boolean invokeStatistics(final String invokeCate,
			final boolean succeeded) {
		statisticsSucceeded = false;

		Thread t = new Thread() {
			@Override
			public void run() {
				// The two-letter codes su and fa are what the request carries for success and
				// failure.
				String invokeResult = "su";
				if (succeeded == false) {
					invokeResult = "fa";
				}

				StringBuilder urlBuilder = new StringBuilder();
				urlBuilder.append(getApiUrl());
				// The category is inserted into the query as given, with no URL encoding, so the
				// caller must pass text that is already valid in a query string.
				urlBuilder.append("invokeStatistics?version=1&format=xml&");
				urlBuilder.append("invokeCate=" + invokeCate);
				urlBuilder.append("&invokeResult=" + invokeResult);
				URL url = null;
				HttpURLConnection connection = null;
				try {
					url = new URL(urlBuilder.toString());
					connection = (HttpURLConnection) url.openConnection();
					connection.setRequestMethod("GET");
					// Here the key travels as a request header, while the key check puts it in the
					// query string.
					connection.setRequestProperty("appKey", DistanceUtil.mApiKey);
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream is = connection.getInputStream();
						// The factory is created for each call, so the DOCTYPE setting below
						// applies only to this parse.
						DocumentBuilderFactory dbf = DocumentBuilderFactory
								.newInstance();
						// DOCTYPE 선언 차단 (외부 엔티티 방지)
						try {
							dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
						} catch (ParserConfigurationException ignored) {
						}
						DocumentBuilder db = dbf.newDocumentBuilder();
						// Parses straight from the response stream. The stream is closed further
						// down only after the parse and the result check succeed; on a failure,
						// the connection is dropped in the finally block instead.
						Document doc = db.parse(is);
						NodeList coordinate = doc
								.getElementsByTagName("result");
						// Takes the text of the first result element. If no result element exists,
						// item returns null, and the exception that follows lands in the general
						// catch, which records failure.
						Node tokenNode = coordinate.item(0).getFirstChild();
						String result = tokenNode.getNodeValue();
						// Only the exact text success sets the flag. Any other text leaves it
						// false, as it was after the reset at the start of invokeStatistics.
						if (result.equals("success")) {
							setStatisticsSucceeded(true);
						}
						if(is != null)
							DistanceUtil.closeStream(is);
					} else {
						setStatisticsSucceeded(false);
					}
				} catch (SAXException e) {
					setStatisticsSucceeded(false);
				} catch (Exception e) {
					setStatisticsSucceeded(false);
				} finally {
					if (connection != null)
						connection.disconnect();
				}
			}
		};
		t.start();

		// Waiting here makes the threaded request a blocking call. An interruption ends the wait
		// early and returns whatever value the flag holds at that moment.
		try {
			t.join();
		} catch (InterruptedException e) {

		}

		return statisticsSucceeded;
	}

	/**
	 * Looks up the label nearest a point for a zoom level, on a new thread. It calls rListener
	 * with a LabelInfo unless an exception occurs; in that case nothing is reported. It does not
	 * check the service-area box.
	 */
	public static void findReverseLabel(final TMapPoint tpoint,
			final int mapLevel, final ReverseLabelListener rListener) {
		Thread t = new Thread() {
			@Override
			public void run() {
				final int reqLevel;
				LabelInfo info = new LabelInfo();
				StringBuilder sbUrl = new StringBuilder();
				Document doc = null;
				NodeList poiInfo = null;
				Element element = null;
				// Clamps the level to the range 15 to 19: 12 becomes 15, 21 becomes 19, and 17 is
				// sent unchanged. The value is then fixed in a final local so the URL below can
				// use it.
				int level = mapLevel;
				if (level < 15)
					reqLevel = 15;
				else if (level > 19)
					reqLevel = 19;
				else
					reqLevel = level;
				
				try {
					sbUrl.append(getApiUrl());
					sbUrl.append("geo/reverseLabel?version=1&format=xml");
					sbUrl.append("&reqCoordType=WGS84GEO");
					sbUrl.append("&resCoordType=WGS84GEO");
					// Fixed request parameters. Coordinates are appended through string
					// concatenation of the doubles, without URL encoding.
					sbUrl.append("&bizAppId=" + 1);
					sbUrl.append("&centerLat=" + tpoint.getLatitude());
					sbUrl.append("&centerLon=" + tpoint.getLongitude());
					sbUrl.append("&reqLevel=" + reqLevel); // level = 15 ~ 19

					doc = fetchDocument(sbUrl.toString(), "findReverseLabel");
					// When the fetch fails, the empty LabelInfo is still delivered, so callers
					// must check its fields rather than expect null.
					if (doc != null) {
						poiInfo = doc.getElementsByTagName("poiInfo");
						// Every poiInfo element overwrites the same LabelInfo, so when there are
						// several matches the values of the last one are delivered.
						for (int i = 0; i < poiInfo.getLength(); i++) {
							element = (Element) poiInfo.item(i);
							info.id = TMapNetwork.getContentFromNode(element, "id");
							info.labelLat = TMapNetwork.getContentFromNode(element, "poiLat");
							info.labelLon = TMapNetwork.getContentFromNode(element, "poiLon");
							info.labelName = TMapNetwork.getContentFromNode(element, "name");
						}
					}
					rListener.onReverseLabelCallBack(info);
				} catch (Exception ex) {

				}
			}
		};
		t.start();
	}

	/**
	 * TMapPoint 좌표를 주소로 변환할 수 있다. 전체 주소에 대한 문자열 취득.
	 * 
	 * @param dLat
	 *            위도
	 * @param dLon
	 *            경도
	 * @return 주소
	 * @throws IOException
	 * @throws MalformedURLException
	 * @throws SAXException
	 * @throws FactoryConfigurationError
	 * @throws ParserConfigurationException
	 */
	public String convertGpsToAddress(double dLat, double dLon)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {

		// For coordinates outside the service box, null is returned without a request. That is the
		// same value returned when the server gives no address, so null alone cannot tell the two
		// cases apart.
		if (!isInServiceArea(dLat, dLon)) {
			Log.w("SKT",
					"convertGpsToAddress 의 요청 좌표가 허용범위를 벗어났습니다.");
			return null;
		}

		String address = null;
		// The coordinates go through Double.toString, so 37.5 is sent as 37.5. URL encoding leaves
		// plain decimals like this unchanged.
		String encLat = URLEncoder.encode(Double.toString(dLat), "UTF-8");
		String encLon = URLEncoder.encode(Double.toString(dLon), "UTF-8");

		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("geo/reversegeocoding?version=1");
		sbUrl.append("&coordType=WGS84GEO");
		// Address type A02 is fixed here. reverseGeocoding lets the caller choose the type
		// instead.
		sbUrl.append("&addressType=A02");
		sbUrl.append("&format=xml&lat=" + encLat);
		sbUrl.append("&lon=" + encLon);

		Document doc = null;
		// fetchDocument returns null on a connection or parse failure, and that leaves address
		// null.
		doc = fetchDocument(sbUrl.toString(), "convertGpsToAddress");
		if (doc != null) {
			NodeList addressInfo = doc.getElementsByTagName("addressInfo");
			Element element = null;
			// Each addressInfo element overwrites address, so the fullAddress of the last element
			// is returned, or null if none exists.
			for (int i = 0; i < addressInfo.getLength(); i++) {
				element = (Element) addressInfo.item(i);
				address = TMapNetwork.getContentFromNode(element, "fullAddress");
			}
		}

		return address;
	}

	/**
	 * TMapPoint 좌표를 주소로 변환하여 listener에게 전달하는 thread를 처리하도록 한다.
	 * 
	 * @param dLat
	 *            위도
	 * @param dLon
	 *            경도
	 */
	public void convertGpsToAddress(final double dLat, final double dLon,
			final ConvertAddressListener e) {
		// Coordinates outside the area are answered immediately on the calling thread with null.
		// Only requests inside the area start a worker, so the listener can run on either thread.
		if (!isInServiceArea(dLat, dLon)) {
			Log.w("SKT",
					"convertGpsToAddress 의 요청 좌표가 허용범위를 벗어났습니다.");
			e.onConvertToGPSToAddress(null);
			return;
		}

		Thread t = new Thread() {
			@Override
			public void run() {

				// Any exception, runtime ones included, is swallowed by the catch below, and then
				// the listener is never called.
				try {
					String encLat = URLEncoder.encode(Double.toString(dLat),
							"UTF-8");
					String encLon = URLEncoder.encode(Double.toString(dLon),
							"UTF-8");

					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("geo/reversegeocoding?version=1");
					sbUrl.append("&coordType=WGS84GEO");
					sbUrl.append("&addressType=A02");
					sbUrl.append("&format=xml&lat=" + encLat);
					sbUrl.append("&lon=" + encLon);

					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "convertGpsToAddress");

					String address = null;
					if (doc != null) {
						Element element = null;
						NodeList addressInfo = doc
								.getElementsByTagName("addressInfo");
						for (int i = 0; i < addressInfo.getLength(); i++) {
							element = (Element) addressInfo.item(i);
							address = TMapNetwork.getContentFromNode(element, "fullAddress");

						}
					}
					// Also reached after a failed fetch, in which case it delivers null.
					e.onConvertToGPSToAddress(address);

				} catch (Exception ex) {

				}

			}
		};
		t.start();
	}

	/**
	 * TMapPoint 좌표 주변 주소 정보에 대한 메타 정보를 포함한 AddressInfo 객체를 리턴한다.
	 * 
	 * @param dLat
	 *            위도
	 * @param dLon
	 *            경도
	 * @param type
	 *            주소 타입
	 * @return AddressInfo 주소 정보
	 * @throws SAXException
	 * @throws FactoryConfigurationError
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws MalformedURLException
	 * 
	 */
	public AddressInfo reverseGeocoding(double dLat, double dLon, String type)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {

		// Returns null without sending a request when the point is outside the service box.
		if (!isInServiceArea(dLat, dLon)) {
			Log.w("SKT",
					"reverseGeocoding 의 요청 좌표가 허용범위를 벗어났습니다.");
			return null;
		}

		AddressInfo info = null;
		// Created before the request, so a response with no addressInfo elements still returns an
		// AddressInfo with nothing filled in. Only a failed fetch returns null.
		info = new AddressInfo();
		String encLat = URLEncoder.encode(Double.toString(dLat), "UTF-8");
		String encLon = URLEncoder.encode(Double.toString(dLon), "UTF-8");
		// The type chosen by the caller is URL encoded, unlike the fixed A02 used by
		// convertGpsToAddress.
		String encType = URLEncoder.encode(type, "UTF-8");

		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("geo/reversegeocoding?version=1");
		sbUrl.append("&coordType=WGS84GEO");
		sbUrl.append("&format=xml&lat=" + encLat);
		sbUrl.append("&lon=" + encLon);
		sbUrl.append("&addressType=" + encType);

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "reverseGeocoding");
		if (doc != null) {
			NodeList addressInfo = doc.getElementsByTagName("addressInfo");
			Element element = null;
			// All thirteen fields are read from each addressInfo element in turn, so when there
			// are several elements the last one sets all of them.
			for (int i = 0; i < addressInfo.getLength(); i++) {
				element = (Element) addressInfo.item(i);
				info.strFullAddress = TMapNetwork.getContentFromNode(element, "fullAddress");
				info.strAddressType = TMapNetwork.getContentFromNode(element, "addressType");
				info.strCity_do = TMapNetwork.getContentFromNode(element, "city_do");
				info.strGu_gun = TMapNetwork.getContentFromNode(element, "gu_gun");
				info.strLegalDong = TMapNetwork.getContentFromNode(element, "legalDong");
				info.strLegalDongCode = TMapNetwork.getContentFromNode(element, "legalDongCode");
				info.strRi = TMapNetwork.getContentFromNode(element, "ri");
				info.strRoadName = TMapNetwork.getContentFromNode(element, "roadName");
				info.strBuildingIndex = TMapNetwork.getContentFromNode(element, "buildingIndex");
				info.strBuildingName = TMapNetwork.getContentFromNode(element, "buildingName");
				info.strMappingDistance = TMapNetwork.getContentFromNode(element, "mappingDistance");
				info.strRoadCode = TMapNetwork.getContentFromNode(element, "roadCode");
				info.strBunji = TMapNetwork.getContentFromNode(element, "bunji");
			}
		} else {
			// A failed fetch replaces the prepared object with null, so callers get null instead
			// of an empty AddressInfo.
			info = null;
		}

		return info;
	}

	/**
	 * TMapPoint 좌표 주변 주소 정보에 대한 메타 정보를 포함한 AddressInfo 객체를 thread에서 처리하기 위한
	 * 메소드이다.
	 * 
	 * @param dLat
	 *            위도
	 * @param dLon
	 *            경도
	 * @param type
	 *            주소 타입
	 */
	public void reverseGeocoding(final double dLat, final double dLon,
			final String type, final ReverseGeocodingListener e) {

		// As with the address callback, a point outside the area is answered at once, on the
		// caller's thread, with null.
		if (!isInServiceArea(dLat, dLon)) {
			Log.w("SKT",
					"reverseGeocoding 의 요청 좌표가 허용범위를 벗어났습니다.");
			e.onReverseGeocoding(null);
			return;
		}
		Thread t = new Thread() {
			@Override
			public void run() {
				// Builds the same request as the blocking overload and delivers the same outcomes:
				// an AddressInfo, possibly empty, or null when the fetch fails.
				try {
					AddressInfo info = null;
					info = new AddressInfo();
					String encLat = URLEncoder.encode(Double.toString(dLat),
							"UTF-8");
					String encLon = URLEncoder.encode(Double.toString(dLon),
							"UTF-8");
					String encType = URLEncoder.encode(type, "UTF-8");

					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("geo/reversegeocoding?version=1");
					sbUrl.append("&coordType=WGS84GEO");
					sbUrl.append("&format=xml&lat=" + encLat);
					sbUrl.append("&lon=" + encLon);
					sbUrl.append("&addressType=" + encType);

					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "reverseGeocoding");
					if (doc != null) {
						NodeList addressInfo = doc
								.getElementsByTagName("addressInfo");
						Element element = null;
						for (int i = 0; i < addressInfo.getLength(); i++) {
							element = (Element) addressInfo.item(i);
							info.strFullAddress = TMapNetwork.getContentFromNode(element, "fullAddress");
							info.strAddressType = TMapNetwork.getContentFromNode(element, "addressType");
							info.strCity_do = TMapNetwork.getContentFromNode(element, "city_do");
							info.strGu_gun = TMapNetwork.getContentFromNode(element, "gu_gun");
							info.strLegalDong = TMapNetwork.getContentFromNode(element, "legalDong");
							info.strLegalDongCode = TMapNetwork.getContentFromNode(
											element, "legalDongCode");
							info.strRi = TMapNetwork.getContentFromNode(element, "ri");
							info.strRoadName = TMapNetwork.getContentFromNode(element, "roadName");
							info.strBuildingIndex = TMapNetwork.getContentFromNode(element, "buildingIndex");
							info.strBuildingName = TMapNetwork.getContentFromNode(element, "buildingName");
							info.strMappingDistance = TMapNetwork.getContentFromNode(element, "mappingDistance");
							info.strRoadCode = TMapNetwork.getContentFromNode(element, "roadCode");
							info.strBunji = TMapNetwork.getContentFromNode(element, "bunji");
						}
						e.onReverseGeocoding(info);
					} else {
						e.onReverseGeocoding(null);
					}
				} catch (RuntimeException ex) {
					// Rethrowing lets the exception end the worker thread uncaught. Checked
					// exceptions are swallowed by the next handler. Neither path calls the
					// listener.
					throw ex;
				} catch (Exception ex) {
				}
			}
		};

		t.start();
	}

	/**
	 * 문자열 검색어로 주소 검색어 또는 타이틀 검색어로 POI정보를 찾는다.
	 * 
	 * @param strData
	 *            검색어
	 * @return ArrayList<PoiItem> POI정보
	 * @throws SAXException
	 * @throws FactoryConfigurationError
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	public ArrayList<PoiItem> findAllPOI(String strData)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		// Sends searchType=all with the URL-encoded keyword. Returns null both when the fetch
		// fails and when no poi element comes back. Otherwise it returns one PoiItem per poi
		// element, in document order.
		PoiItem poi = null;
		Element element = null;
		String encData = URLEncoder.encode(strData, "UTF-8");
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("pois?version=1");
		sbUrl.append("&searchType=all");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&format=xml");
		sbUrl.append("&searchKeyword=" + encData);

		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findAllPOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");
			// This early null return makes an empty result look the same as a failure. The count
			// overload returns an empty list in this case.
			if (poi_list.getLength() < 1)
				return null;

			// Twenty-two fields are copied by tag name from each poi element. The same block
			// appears in the address and title searches, so a new field has to be added to every
			// copy.
			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);
				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
				poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
				poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
				poi.desc = TMapNetwork.getContentFromNode(element, "desc");
				poi.distance = TMapNetwork.getContentFromNode(element, "distance");
				poi.radius = TMapNetwork.getContentFromNode(element, "radius");

				arrPOIData.add(poi);
			}

		} else {
			return null;
		}
		return arrPOIData;
	}

	/**
	 * Same request as the one-argument form, plus a count limited to 1 to 200: zero or a negative
	 * value becomes 20, 500 becomes 200, and 50 is sent as 50. Unlike that form, it returns an
	 * empty list, never null, when nothing is found or the fetch fails.
	 */
	public ArrayList<PoiItem> findAllPOI(String strData, int count)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		PoiItem poi = null;
		Element element = null;
		String encData = URLEncoder.encode(strData, "UTF-8");
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("pois?version=1");
		sbUrl.append("&searchType=all");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&format=xml");
		sbUrl.append("&searchKeyword=" + encData);

		// The clamp rewrites the parameter itself, so the count appended below is always between 1
		// and 200.
		if (count <= 0)
			count = 20;
		else if (count > 200)
			count = 200;

		sbUrl.append("&count=" + count);
		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findAllPOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");

			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);
				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
				poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
				poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
				poi.desc = TMapNetwork.getContentFromNode(element, "desc");
				poi.distance = TMapNetwork.getContentFromNode(element, "distance");
				poi.radius = TMapNetwork.getContentFromNode(element, "radius");

				arrPOIData.add(poi);
			}
		}
		return arrPOIData;
	}

	/**
	 * poi, 주소, 지점 검색어로 조회 Inq 전체 검색 thread에서 검색하도록 처리한다.
	 * 
	 * @param data
	 *            검색어
	 */
	public void findAllPOI(final String data, final AllPoiListener l) {
		// Runs the keyword search on a new thread and passes the list to l. A failed fetch and a
		// search with no matches both deliver an empty list, never null.
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					String encData = URLEncoder.encode(data, "UTF-8");
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois?version=1");
					sbUrl.append("&searchType=all");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					sbUrl.append("&searchKeyword=" + encData);

					Document doc = null;

					doc = fetchDocument(sbUrl.toString(), "findAllPOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						for (int i = 0; i < poi_list.getLength(); i++) {
							poi = new PoiItem();
							element = (Element) poi_list.item(i);
							poi.id = TMapNetwork.getContentFromNode(element, "id");
							poi.name = TMapNetwork.getContentFromNode(element, "name");
							poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
							poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
							poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
							poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
							poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
							poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
							poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
							poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
							poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
							poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
							poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
							poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
							poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
							poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
							poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
							poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
							poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
							poi.desc = TMapNetwork.getContentFromNode(element, "desc");
							poi.distance = TMapNetwork.getContentFromNode(element, "distance");
							poi.radius = TMapNetwork.getContentFromNode(element, "radius");
							arrPOIData.add(poi);
						}
					}
					// Called on the worker thread, so a listener that touches Android views has to
					// post back to the main thread itself.
					l.onFindAllPOI(arrPOIData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {
				}
			}
		};
		t.start();
	}

	/**
	 * Callback form of the count search. The clamp is applied while appending, so 0 sends count=20
	 * and 250 sends count=200. An empty list is delivered both for no matches and for a failed
	 * fetch.
	 */
	public void findAllPOI(final String data, final int count, final AllPoiListener l) {
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					String encData = URLEncoder.encode(data, "UTF-8");
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois?version=1");
					sbUrl.append("&searchType=all");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					sbUrl.append("&searchKeyword=" + encData);
					if (count <= 0)
						sbUrl.append("&count=" + 20);
					else if (count > 200)
						sbUrl.append("&count=" + 200);
					else
						sbUrl.append("&count=" + count);

					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findAllPOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						for (int i = 0; i < poi_list.getLength(); i++) {
							poi = new PoiItem();
							element = (Element) poi_list.item(i);
							poi.id = TMapNetwork.getContentFromNode(element, "id");
							poi.name = TMapNetwork.getContentFromNode(element, "name");
							poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
							poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
							poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
							poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
							poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
							poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
							poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
							poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
							poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
							poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
							poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
							poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
							poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
							poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
							poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
							poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
							poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
							poi.desc = TMapNetwork.getContentFromNode(element, "desc");
							poi.distance = TMapNetwork.getContentFromNode(element, "distance");
							poi.radius = TMapNetwork.getContentFromNode(element, "radius");
							arrPOIData.add(poi);
						}
					}

					l.onFindAllPOI(arrPOIData);
				} catch (RuntimeException ex) {
					// A runtime exception leaves the thread uncaught, and a checked one is dropped
					// by the empty handler below. Either way, onFindAllPOI is skipped.
					throw ex;
				} catch (Exception ex) {
				}
			}
		};
		t.start();
	}

	/**
	 * 주소로 검색어를 지정하여 POI 정보를 가져옴
	 * 
	 * @param strData
	 *            검색어
	 * @return POI 목록
	 * @throws SAXException
	 * @throws FactoryConfigurationError
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	public ArrayList<PoiItem> findAddressPOI(String strData)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		// Builds exactly the same searchType=all query as findAllPOI. The only differences are the
		// name reported to the response-code listener and that this method returns null for a
		// failed fetch or zero matches.
		PoiItem poi = null;
		Element element = null;
		String encData = URLEncoder.encode(strData, "UTF-8");
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("pois?version=1");
		sbUrl.append("&searchType=all");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&format=xml");
		sbUrl.append("&searchKeyword=" + encData);

		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findAddressPOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");
			// Zero poi elements return null here, the same as a failed fetch.
			if (poi_list.getLength() < 1)
				return null;

			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);
				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
				poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
				poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
				poi.desc = TMapNetwork.getContentFromNode(element, "desc");
				poi.distance = TMapNetwork.getContentFromNode(element, "distance");
				poi.radius = TMapNetwork.getContentFromNode(element, "radius");
				arrPOIData.add(poi);
			}
		} else {
			return null;
		}
		return arrPOIData;
	}

	/**
	 * Count-limited address search. Count is clamped to 1 to 200, with 20 for values that are not
	 * positive. A failed fetch and zero matches both still return null, unlike the count form of
	 * findAllPOI.
	 */
	public ArrayList<PoiItem> findAddressPOI(String strData, int count)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		PoiItem poi = null;
		Element element = null;
		String encData = URLEncoder.encode(strData, "UTF-8");
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("pois?version=1");
		sbUrl.append("&searchType=all");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&format=xml");
		sbUrl.append("&searchKeyword=" + encData);

		if (count <= 0)
			count = 20;
		else if (count > 200)
			count = 200;

		sbUrl.append("&count=" + count);

		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findAddressPOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");
			if (poi_list.getLength() < 1)
				return null;

			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);
				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
				poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
				poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
				poi.desc = TMapNetwork.getContentFromNode(element, "desc");
				poi.distance = TMapNetwork.getContentFromNode(element, "distance");
				poi.radius = TMapNetwork.getContentFromNode(element, "radius");
				arrPOIData.add(poi);
			}
		} else {
			return null;
		}
		return arrPOIData;
	}
	/**
	 * 주소로 검색어를 지정하여 POI 정보를 가져오도록 함 thread에서 처리 한다.
	 * 
	 * @param data
	 */
	public void findAddressPOI(final String data, final AddressPoiListener l) {
		// Delivers null to l when the fetch fails, but an empty list when the server answers with
		// no poi elements.
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					String encData = URLEncoder.encode(data, "UTF-8");
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois?version=1");
					sbUrl.append("&searchType=all");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					sbUrl.append("&searchKeyword=" + encData);

					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findAddressPOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						for (int i = 0; i < poi_list.getLength(); i++) {
							poi = new PoiItem();
							element = (Element) poi_list.item(i);
							poi.id = TMapNetwork.getContentFromNode(element, "id");
							poi.name = TMapNetwork.getContentFromNode(element, "name");
							poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
							poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
							poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
							poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
							poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
							poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
							poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
							poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
							poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
							poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
							poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
							poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
							poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
							poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
							poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
							poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
							poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
							poi.desc = TMapNetwork.getContentFromNode(element, "desc");
							poi.distance = TMapNetwork.getContentFromNode(element, "distance");
							poi.radius = TMapNetwork.getContentFromNode(element, "radius");
							arrPOIData.add(poi);
						}
					} else {
						arrPOIData = null;
					}

					// Reached with the list, empty or null as described above. A swallowed checked
					// exception never gets here.
					l.onFindAddressPOI(arrPOIData);
				}

				catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};

		t.start();
	}

	/**
	 * Count-limited callback form. The usual clamp applies, and null versus empty follows the
	 * callback without a count: null for a failed fetch, an empty list for zero matches.
	 */
	public void findAddressPOI(final String data, final int count, final AddressPoiListener l) {
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					String encData = URLEncoder.encode(data, "UTF-8");
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois?version=1");
					sbUrl.append("&searchType=all");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					sbUrl.append("&searchKeyword=" + encData);

					if (count <= 0)
						sbUrl.append("&count=" + 20);
					else if (count > 200)
						sbUrl.append("&count=" + 200);
					else
						sbUrl.append("&count=" + count);

					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findAddressPOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						for (int i = 0; i < poi_list.getLength(); i++) {
							poi = new PoiItem();
							element = (Element) poi_list.item(i);
							poi.id = TMapNetwork.getContentFromNode(element, "id");
							poi.name = TMapNetwork.getContentFromNode(element, "name");
							poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
							poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
							poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
							poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
							poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
							poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
							poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
							poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
							poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
							poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
							poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
							poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
							poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
							poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
							poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
							poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
							poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
							poi.desc = TMapNetwork.getContentFromNode(element, "desc");
							poi.distance = TMapNetwork.getContentFromNode(element, "distance");
							poi.radius = TMapNetwork.getContentFromNode(element, "radius");
							arrPOIData.add(poi);
						}
					} else {
						arrPOIData = null;
					}

					l.onFindAddressPOI(arrPOIData);
				}

				catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};

		t.start();
	}


	/**
	 * 검색어로 지정하여 POI 정보를 가져옴
	 * 
	 * @param strData
	 *            검색어
	 * @return POI 목록
	 * @throws SAXException
	 * @throws FactoryConfigurationError
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws MalformedURLException
	 */
	public ArrayList<PoiItem> findTitlePOI(String strData)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		// The same searchType=all query again. This method returns null only for a failed fetch
		// and an empty list when no poi element is found, because it has no early check on the
		// list length.
		PoiItem poi = null;
		Element element = null;
		String encData = URLEncoder.encode(strData, "UTF-8");
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("pois?version=1");
		sbUrl.append("&searchType=all");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&format=xml");
		sbUrl.append("&searchKeyword=" + encData);

		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findTitlePOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");
			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);
				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
				poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
				poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
				poi.desc = TMapNetwork.getContentFromNode(element, "desc");
				poi.distance = TMapNetwork.getContentFromNode(element, "distance");
				poi.radius = TMapNetwork.getContentFromNode(element, "radius");
				arrPOIData.add(poi);
			}
		} else {
			return null;
		}
		return arrPOIData;
	}

	/**
	 * Count-limited title search with the usual clamp. Like the form above, it returns an empty
	 * list for zero matches and null for a failed fetch.
	 */
	public ArrayList<PoiItem> findTitlePOI(String strData, int count)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		PoiItem poi = null;
		Element element = null;
		String encData = URLEncoder.encode(strData, "UTF-8");
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("pois?version=1");
		sbUrl.append("&searchType=all");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&format=xml");
		sbUrl.append("&searchKeyword=" + encData);

		if (count <= 0)
			count = 20;
		else if (count > 200)
			count = 200;

		sbUrl.append("&count=" + count);
		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findTitlePOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");
			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);
				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
				poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
				poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
				poi.desc = TMapNetwork.getContentFromNode(element, "desc");
				poi.distance = TMapNetwork.getContentFromNode(element, "distance");
				poi.radius = TMapNetwork.getContentFromNode(element, "radius");
				arrPOIData.add(poi);
			}
		} else {
			return null;
		}
		return arrPOIData;
	}

	/**
	 * Delivers an empty list both for a failed fetch and for zero matches.
	 */
	public void findTitlePOI(final String data, final TitlePoiListener l) {
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					String encData = URLEncoder.encode(data, "UTF-8");
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois?version=1");
					sbUrl.append("&searchType=all");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					sbUrl.append("&searchKeyword=" + encData);

					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findTitlePOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						for (int i = 0; i < poi_list.getLength(); i++) {
							poi = new PoiItem();
							element = (Element) poi_list.item(i);
							poi.id = TMapNetwork.getContentFromNode(element, "id");
							poi.name = TMapNetwork.getContentFromNode(element, "name");
							poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
							poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
							poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
							poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
							poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
							poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
							poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
							poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
							poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
							poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
							poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
							poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
							poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
							poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
							poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
							poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
							poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
							poi.desc = TMapNetwork.getContentFromNode(element, "desc");
							poi.distance = TMapNetwork.getContentFromNode(element, "distance");
							poi.radius = TMapNetwork.getContentFromNode(element, "radius");
							arrPOIData.add(poi);
						}
					}
					l.onFindTitlePOI(arrPOIData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {
				}
			}
		};

		t.start();
	}

	/**
	 * Unlike the callback without a count, this form delivers null when the fetch fails. Zero
	 * matches still give an empty list.
	 */
	public void findTitlePOI(final String data, final int count, final TitlePoiListener l) {
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					String encData = URLEncoder.encode(data, "UTF-8");
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois?version=1");
					sbUrl.append("&searchType=all");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					sbUrl.append("&searchKeyword=" + encData);

					if (count <= 0)
						sbUrl.append("&count=" + 20);
					else if (count > 200)
						sbUrl.append("&count=" + 200);
					else
						sbUrl.append("&count=" + count);

					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findTitlePOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						for (int i = 0; i < poi_list.getLength(); i++) {
							poi = new PoiItem();
							element = (Element) poi_list.item(i);
							poi.id = TMapNetwork.getContentFromNode(element, "id");
							poi.name = TMapNetwork.getContentFromNode(element, "name");
							poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
							poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
							poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
							poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
							poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
							poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
							poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
							poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
							poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
							poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
							poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
							poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
							poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
							poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
							poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
							poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
							poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
							poi.desc = TMapNetwork.getContentFromNode(element, "desc");
							poi.distance = TMapNetwork.getContentFromNode(element, "distance");
							poi.radius = TMapNetwork.getContentFromNode(element, "radius");
							arrPOIData.add(poi);
						}
					} else {
						arrPOIData = null;
					}
					l.onFindTitlePOI(arrPOIData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {
				}
			}
		};

		t.start();
	}
	/**
	 * 중심좌표 기준 상호명으로 검색
	 * 
	 * @param data
	 * 
	 */
	public ArrayList<PoiItem> findAroundNamePOI(TMapPoint tpoint, String data)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		// Searches around a centre point with searchType=name and sends the encoded text as the
		// categories parameter, with no radius or count. Returns one PoiItem per poi element; the
		// list is empty, not null, on failure or when nothing matches. The copied fields differ
		// from the keyword searches: road name, building numbers and merchanFlag replace the
		// business names, detail flag, description and distance.
		PoiItem poi = null;
		Element element = null;
		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(getApiUrl());
		sbUrl.append("pois/search/around?version=1");
		sbUrl.append("&reqCoordType=WGS84GEO");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&searchType=name");
		sbUrl.append("&format=xml");
		String encdata = URLEncoder.encode(data, "UTF-8");
		sbUrl.append("&categories=" + encdata);
		// The centre is sent as plain string concatenation of latitude and longitude, without any
		// service-area check.
		sbUrl.append("&centerLat=" + tpoint.getLatitude());
		sbUrl.append("&centerLon=" + tpoint.getLongitude());

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findAroundNamePOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");

			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);

				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.roadName = TMapNetwork.getContentFromNode(element, "roadName");
				poi.buildingNo1 = TMapNetwork.getContentFromNode(element, "buildingNo1");
				poi.buildingNo2 = TMapNetwork.getContentFromNode(element, "buildingNo2");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.merchanFlag = TMapNetwork.getContentFromNode(element, "merchanFlag");
				poi.radius = TMapNetwork.getContentFromNode(element, "radius");
				arrPOIData.add(poi);
			}
		}
		return arrPOIData;
	}

	/**
	 * Adds radius and count. A radius below 1 becomes 1 and one above 33 becomes 33, so 0 sends 1
	 * and 40 sends 33; count uses the default of 20 and the ceiling of 200. Returns null when the
	 * response has no poi element and an empty list when the fetch fails.
	 */
	public ArrayList<PoiItem> findAroundNamePOI(TMapPoint tpoint, String data,
			int radius, int count) throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		PoiItem poi = null;
		Element element = null;
		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("pois/search/around?version=1");
		sbUrl.append("&reqCoordType=WGS84GEO");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&searchType=name");
		sbUrl.append("&format=xml");

		String encdata = URLEncoder.encode(data, "UTF-8");
		sbUrl.append("&categories=" + encdata);
		sbUrl.append("&centerLat=" + tpoint.getLatitude());
		sbUrl.append("&centerLon=" + tpoint.getLongitude());

		if (radius < 1)
			sbUrl.append("&radius=" + 1);
		else if (radius > 33)
			sbUrl.append("&radius=" + 33);
		else
			sbUrl.append("&radius=" + radius);

		if (count <= 0)
			count = 20;
		else if (count > 200)
			count = 200;

		sbUrl.append("&count=" + count);

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findAroundNamePOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");
			// This null return for zero matches sets this overload apart from the two-argument
			// form, which returns an empty list.
			if (poi_list.getLength() == 0) {
				return null;
			}

			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);

				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.roadName = TMapNetwork.getContentFromNode(element, "roadName");
				poi.buildingNo1 = TMapNetwork.getContentFromNode(element, "buildingNo1");
				poi.buildingNo2 = TMapNetwork.getContentFromNode(element, "buildingNo2");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.merchanFlag = TMapNetwork.getContentFromNode(element, "merchanFlag");
				poi.radius = TMapNetwork.getContentFromNode(element, "radius");
				arrPOIData.add(poi);
			}
		}
		return arrPOIData;
	}

	/**
	 * 중심좌표 기준 상호명으로 검색
	 * 
	 * @param tpoint
	 * @param data
	 * 
	 */
	public void findAroundNamePOI(final TMapPoint tpoint, final String data,
			final AroundNamePoiListener l) {
		// Callback form without radius or count. It also leaves out the searchType parameter that
		// the blocking form sends. It delivers null both when the fetch fails and when no poi
		// element comes back.
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois/search/around?version=1");
					sbUrl.append("&reqCoordType=WGS84GEO");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					String encdata = URLEncoder.encode(data, "UTF-8");
					sbUrl.append("&categories=" + encdata);
					sbUrl.append("&centerLat=" + tpoint.getLatitude());
					sbUrl.append("&centerLon=" + tpoint.getLongitude());
					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findAroundNamePOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						// Zero matches deliver null rather than an empty list.
						if (poi_list.getLength() < 1) {
							arrPOIData = null;
						} else {
							for (int i = 0; i < poi_list.getLength(); i++) {
								poi = new PoiItem();
								element = (Element) poi_list.item(i);

								poi.id = TMapNetwork.getContentFromNode(element, "id");
								poi.name = TMapNetwork.getContentFromNode(element, "name");
								poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
								poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
								poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
								poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
								poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
								poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
								poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
								poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
								poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
								poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
								poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
								poi.roadName = TMapNetwork.getContentFromNode(element, "roadName");
								poi.buildingNo1 = TMapNetwork.getContentFromNode(element, "buildingNo1");
								poi.buildingNo2 = TMapNetwork.getContentFromNode(element, "buildingNo2");
								poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
								poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
								poi.merchanFlag = TMapNetwork.getContentFromNode(element, "merchanFlag");
								poi.radius = TMapNetwork.getContentFromNode(element, "radius");
								arrPOIData.add(poi);
							}
						}
					} else {
						arrPOIData = null;
					}
					l.onFindAroundNamePOI(arrPOIData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};

		t.start();
	}

	/**
	 * Callback form with radius and count. A negative radius is sent as 1, one above 33 as 33, and
	 * other values unchanged; count follows the usual 20 and 200 rule. null is delivered for a
	 * failed fetch or zero matches.
	 */
	public void findAroundNamePOI(final TMapPoint tpoint, final String data,
			final int radius, final int count, final AroundNamePoiListener l) {
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois/search/around?version=1");
					sbUrl.append("&reqCoordType=WGS84GEO");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");

					String encdata = URLEncoder.encode(data, "UTF-8");
					sbUrl.append("&categories=" + encdata);
					sbUrl.append("&centerLat=" + tpoint.getLatitude());
					sbUrl.append("&centerLon=" + tpoint.getLongitude());

					if (radius < 0)
						sbUrl.append("&radius=" + 1);
					else if (radius > 33)
						sbUrl.append("&radius=" + 33);
					else
						sbUrl.append("&radius=" + radius);

					if (count <= 0)
						sbUrl.append("&count=" +20);
					else if (count > 200)
						sbUrl.append("&count=" + 200);
					else
						sbUrl.append("&count=" + count);
					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findAroundNamePOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						if (poi_list.getLength() < 1) {
							arrPOIData = null;
						} else {
							for (int i = 0; i < poi_list.getLength(); i++) {
								poi = new PoiItem();
								element = (Element) poi_list.item(i);

								poi.id = TMapNetwork.getContentFromNode(element, "id");
								poi.name = TMapNetwork.getContentFromNode(element, "name");
								poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
								poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
								poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
								poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
								poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
								poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
								poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
								poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
								poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
								poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
								poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
								poi.roadName = TMapNetwork.getContentFromNode(element, "roadName");
								poi.buildingNo1 = TMapNetwork.getContentFromNode(element, "buildingNo1");
								poi.buildingNo2 = TMapNetwork.getContentFromNode(element, "buildingNo2");
								poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
								poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
								poi.merchanFlag = TMapNetwork.getContentFromNode(element, "merchanFlag");
								poi.radius = TMapNetwork.getContentFromNode(element, "radius");
								arrPOIData.add(poi);
							}
						}
					} else {
						arrPOIData = null;
					}

					l.onFindAroundNamePOI(arrPOIData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};
		t.start();
	}

	/**
	 * Extends the previous form with codeType and multiPoint, which are appended as given without
	 * URL encoding, so they must already be valid in a query string. Radius, count and the null
	 * results behave as in the form without them.
	 */
	public void findAroundNamePOI(final TMapPoint tpoint, final String codeType,
			final String multiPoint, final String data, final int radius, final int count,
			final AroundNamePoiListener l) {
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois/search/around?version=1");
					sbUrl.append("&reqCoordType=WGS84GEO");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");


					// A null codeType or multiPoint becomes the literal text null in the query
					// through string concatenation.
					sbUrl.append("&codeType=" + codeType);
					sbUrl.append("&multiPoint=" + multiPoint);

					String encdata = URLEncoder.encode(data, "UTF-8");
					sbUrl.append("&categories=" + encdata);
					sbUrl.append("&centerLat=" + tpoint.getLatitude());
					sbUrl.append("&centerLon=" + tpoint.getLongitude());

					if (radius < 0)
						sbUrl.append("&radius=" + 1);
					else if (radius > 33)
						sbUrl.append("&radius=" + 33);
					else
						sbUrl.append("&radius=" + radius);

					if (count <= 0)
						sbUrl.append("&count=" +20);
					else if (count > 200)
						sbUrl.append("&count=" + 200);
					else
						sbUrl.append("&count=" + count);
					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findAroundNamePOI");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poi");
						if (poi_list.getLength() < 1) {
							arrPOIData = null;
						} else {
							for (int i = 0; i < poi_list.getLength(); i++) {
								poi = new PoiItem();
								element = (Element) poi_list.item(i);

								poi.id = TMapNetwork.getContentFromNode(element, "id");
								poi.name = TMapNetwork.getContentFromNode(element, "name");
								poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
								poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
								poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
								poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
								poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
								poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
								poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
								poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
								poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
								poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
								poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
								poi.roadName = TMapNetwork.getContentFromNode(element, "roadName");
								poi.buildingNo1 = TMapNetwork.getContentFromNode(element, "buildingNo1");
								poi.buildingNo2 = TMapNetwork.getContentFromNode(element, "buildingNo2");
								poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
								poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
								poi.merchanFlag = TMapNetwork.getContentFromNode(element, "merchanFlag");
								poi.radius = TMapNetwork.getContentFromNode(element, "radius");
								arrPOIData.add(poi);
							}
						}
					} else {
						arrPOIData = null;
					}

					l.onFindAroundNamePOI(arrPOIData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};
		t.start();
	}


	/**
	 * Fetches the business category list and returns one BizCategory per bizCategory element, with
	 * only the upper and middle codes and names filled. A failed fetch returns an empty list.
	 */
	public ArrayList<BizCategory> getBizCategory() throws MalformedURLException,
			IOException, ParserConfigurationException,
			FactoryConfigurationError, SAXException {
		ArrayList<BizCategory> arrData = new ArrayList<BizCategory>();

		BizCategory category = null;
		Element element = null;
		StringBuilder sbUrl = new StringBuilder();
		sbUrl.append(apiUrl);
		sbUrl.append("poi/categories?version=1");
		sbUrl.append("&format=xml");

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "getBizCategory");
		if (doc != null) {
			NodeList category_list = doc.getElementsByTagName("bizCategory");
			for (int index = 0; index < category_list.getLength(); index++) {
				category = new BizCategory();
				element = (Element) category_list.item(index);
				category.upperBizCode = TMapNetwork.getContentFromNode(element, "upperBizCode");
				category.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
				category.middleBizCode = TMapNetwork.getContentFromNode(element, "middleBizCode");
				category.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
				arrData.add(category);
			}
		}
		return arrData;
	}

	/**
	 * 분류 조회 (1단계) 리스트 thread에서 처리 한다.
	 */
	public void getBizCategory(final BizCategoryListener l) {
		// Same request on a new thread. l receives the list, empty on failure. Any exception,
		// runtime ones included, is swallowed without a callback.
		Thread t = new Thread() {
			@Override
			public void run() {
				try {

					BizCategory category = null;
					Element element = null;
					ArrayList<BizCategory> arrData = new ArrayList<BizCategory>();
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("poi/categories?version=1");
					sbUrl.append("&format=xml");

					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "getBizCategory");
					if (doc != null) {
						NodeList category_list = doc
								.getElementsByTagName("bizCategory");
						for (int index = 0; index < category_list.getLength(); index++) {
							category = new BizCategory();
							element = (Element) category_list.item(index);
							category.upperBizCode = TMapNetwork.getContentFromNode(element, "upperBizCode");
							category.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
							category.middleBizCode = TMapNetwork.getContentFromNode(element, "middleBizCode");
							category.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
							arrData.add(category);
						}
					}

					l.onGetBizCategory(arrData);
				} catch (Exception ex) {

				}
			}
		};
		t.start();
	}

	/**
	 * 분류조회 (2,3단계)
	 * 
	 * @param codeType
	 *            분류 코드 타입
	 */
	public void getBizCategory(final String codeType,
			final BizCategoryListener l) {
		// Adds codeType to the query, unencoded, and also copies the lower code and name, which
		// the other two forms leave unset.
		Thread t = new Thread() {
			@Override
			public void run() {
				try {

					BizCategory category = null;
					Element element = null;
					ArrayList<BizCategory> arrData = new ArrayList<BizCategory>();
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("poi/categories?version=1");
					sbUrl.append("&format=xml");
					sbUrl.append("&codeType=" + codeType);

					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "getBizCategory");
					if (doc != null) {
						NodeList category_list = doc
								.getElementsByTagName("bizCategory");
						int index;
						for (index = 0; index < category_list.getLength(); index++) {
							category = new BizCategory();
							element = (Element) category_list.item(index);
							category.upperBizCode = TMapNetwork.getContentFromNode(element, "upperBizCode");
							category.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
							category.middleBizCode = TMapNetwork.getContentFromNode(element, "middleBizCode");
							category.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
							category.lowerBizCode = TMapNetwork.getContentFromNode(element, "lowerBizCode");
							category.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
							arrData.add(category);
						}
					}

					l.onGetBizCategory(arrData);
				}

				catch (Exception ex) {

				}
			}
		};

		t.start();
	}


	/**
	 * Find path data between two points. The coordinates of each LineString
	 * element are added to the returned PolyLine in order.
	 * 
	 * @param sTmapPoint
	 *            Departure TMapPoint
	 * @param eTmapPoint
	 *            Destination TMapPoint
	 * @return The PolyLine object including TMappoint each LINE element.
	 */
	public PolyLine findPathData(TMapPoint sTmapPoint, TMapPoint eTmapPoint)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		// POSTs the route request with its parameters in the body, and builds a polyline from
		// every LineString in the response. Each coordinates text is a space-separated list of
		// comma-separated pairs. For the pair 127.0,37.5, the TMapPoint receives 37.5 first and
		// 127.0 second, which matches startY carrying latitude and startX longitude. A failed
		// request returns an empty PolyLine rather than null.
		String url = apiUrl + "routes?version=1";
		PolyLine linePathData = new PolyLine();

		StringBuilder sbParam = new StringBuilder();
		sbParam.append("reqCoordType=WGS84GEO");
		sbParam.append("&resCoordType=WGS84GEO");
		sbParam.append("&format=xml");
		sbParam.append("&startY=" + sTmapPoint.getLatitude());
		sbParam.append("&startX=" + sTmapPoint.getLongitude());
		sbParam.append("&endY=" + eTmapPoint.getLatitude());
		sbParam.append("&endX=" + eTmapPoint.getLongitude());
		
		Document doc = null;
		// false marks the body as not JSON, unlike the multi-point and time-machine calls, which
		// pass true.
		doc = postDocument("findPathData",url, sbParam.toString(), false);
		if (doc != null) {
			NodeList placemarkList = doc.getElementsByTagName("LineString");
			TMapPoint tpoint;
			for (int i = 0; i < placemarkList.getLength(); i++) {
				Element element = (Element) placemarkList.item(i);
				String coordinate = TMapNetwork.getContentFromNode(element, "coordinates");
				if (coordinate != null) {
					// Splitting on single spaces means consecutive spaces produce empty entries;
					// those fail to split into two values and are skipped by the catch below.
					String[] coords = coordinate.split(" ");
					for (int j = 0; j < coords.length; j++) {
						try {
							String[] coordinate2 = coords[j].split(",");
							tpoint = new TMapPoint(Double.parseDouble(coordinate2[1]), 
									Double.parseDouble(coordinate2[0]));
							linePathData.addLinePoint(tpoint);
						} catch (Exception e) {
							// A bad pair, for example one without a comma, throws an index or
							// number exception here. Only that pair is dropped, and the rest of
							// the line is kept.
							continue;
						}
					}
				}
			}
		}
		return linePathData;
	}

	/**
	 * Find path data between two points in a thread and pass the PolyLine
	 * object to the listener.
	 * 
	 * @param sTmapPoint
	 *            Departure TMapPoint
	 * @param eTmapPoint
	 *            Destination TMapPoint
	 */
	public void findPathData(final TMapPoint sTmapPoint, final TMapPoint eTmapPoint,
			final PathDataListener l) {
		// Callback form. format=xml moves from the body into the URL query; otherwise the request
		// and parsing match the blocking method. l receives an empty PolyLine if the request
		// fails.
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					String url = getApiUrl() + "routes?version=1&format=xml";
					PolyLine linePathData = new PolyLine();
					
					StringBuilder sbParam = new StringBuilder();
					sbParam.append("reqCoordType=WGS84GEO");
					sbParam.append("&resCoordType=WGS84GEO");
					sbParam.append("&startY=" + sTmapPoint.getLatitude());
					sbParam.append("&startX=" + sTmapPoint.getLongitude());
					sbParam.append("&endY=" + eTmapPoint.getLatitude());
					sbParam.append("&endX=" + eTmapPoint.getLongitude());
					
					Document doc = null;
					doc = postDocument("findPathData",url, sbParam.toString(), false);
					if (doc != null) {
						NodeList placemarkList = doc
								.getElementsByTagName("LineString");
						TMapPoint tpoint;
						for (int i = 0; i < placemarkList.getLength(); i++) {
							Element element = (Element) placemarkList.item(i);
							String coordinate = TMapNetwork.getContentFromNode(element, "coordinates");
							if (coordinate != null) {
								String[] coords = coordinate.split(" ");
								for (int j = 0; j < coords.length; j++) {
									try {
										String[] coordinate2 = coords[j].split(",");
										tpoint = new TMapPoint(Double.parseDouble(coordinate2[1]), 
												Double.parseDouble(coordinate2[0]));
										linePathData.addLinePoint(tpoint);
									} catch (Exception e) {
										continue;
									}
								}
							}
						}
					}
					// Skipped when a checked exception is swallowed below. A runtime exception is
					// rethrown and ends the thread instead.
					l.onFindPathData(linePathData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {
				}
			}
		};
		t.start();
	}

	/**
	 * Chooses the endpoint from pathType: routes for CAR_PATH, routes/pedestrian for
	 * PEDESTRIAN_PATH. The body adds fixed start and end names, URL encoded because they are
	 * Korean text. The response is parsed LineString by LineString, as in findPathData.
	 */
	public PolyLine findPathDataWithType(TMapPathType pathType,
			TMapPoint sTmapPoint, TMapPoint eTmapPoint)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		PolyLine linePathData = new PolyLine();
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(apiUrl);
		// With a null pathType, neither branch appends an endpoint, and the request goes to the
		// bare prefix.
		if (TMapPathType.CAR_PATH == pathType) {
			urlBuilder.append("routes?version=1");
		} else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
			urlBuilder.append("routes/pedestrian?version=1");
		}

		StringBuilder sbParam = new StringBuilder();
		double startY = sTmapPoint.getLatitude();
		double startX = sTmapPoint.getLongitude();
		double endY = eTmapPoint.getLatitude();
		double endX = eTmapPoint.getLongitude();
		String startName = URLEncoder.encode("출발지", "UTF-8");
		String endName = URLEncoder.encode("도착지", "UTF-8");

		sbParam.append("reqCoordType=WGS84GEO");
		sbParam.append("&resCoordType=WGS84GEO");
		sbParam.append("&format=xml");
		sbParam.append("&startY=" + startY);
		sbParam.append("&startX=" + startX);
		sbParam.append("&endY=" + endY);
		sbParam.append("&endX=" + endX);
		sbParam.append("&startName=" + startName);
		sbParam.append("&endName=" + endName);

		Document doc = null;
		doc = postDocument("findPathDataWithType",urlBuilder.toString(), sbParam.toString(), false);
		if (doc != null) {
			NodeList placemarkList = doc.getElementsByTagName("LineString");
			TMapPoint tpoint;
			for (int i = 0; i < placemarkList.getLength(); i++) {
				Element element = (Element) placemarkList.item(i);
				String coordinate = TMapNetwork.getContentFromNode(element, "coordinates");
				if (coordinate != null) {
					String[] coords = coordinate.split(" ");
					for (int j = 0; j < coords.length; j++) {
						try {
							String[] coordinate2 = coords[j].split(",");
							tpoint = new TMapPoint(
									Double.parseDouble(coordinate2[1]), Double
											.parseDouble(coordinate2[0]));
							linePathData.addLinePoint(tpoint);
						} catch (Exception e) {
							continue;
						}
					}
				}
			}
		}

		return linePathData;
	}

	/**
	 * Threaded version. The listener gets an empty PolyLine when the request fails, and parsing is
	 * the same as in the blocking overload.
	 */
	public void findPathDataWithType(final TMapPathType pathType, 
			final TMapPoint sTmapPoint,
			final TMapPoint eTmapPoint, final PathDataListener l) {
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PolyLine linePathData = new PolyLine();
					StringBuilder urlBuilder = new StringBuilder();
					urlBuilder.append(getApiUrl());
					if (TMapPathType.CAR_PATH == pathType) {
						urlBuilder.append("routes?version=1");
					} else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
						urlBuilder.append("routes/pedestrian?version=1");
					}

					StringBuilder sbParam = new StringBuilder();
					double startY = sTmapPoint.getLatitude();
					double startX = sTmapPoint.getLongitude();
					double endY = eTmapPoint.getLatitude();
					double endX = eTmapPoint.getLongitude();
					String startName = URLEncoder.encode("출발지", "UTF-8");
					String endName = URLEncoder.encode("도착지", "UTF-8");

					sbParam.append("reqCoordType=WGS84GEO");
					sbParam.append("&resCoordType=WGS84GEO");
					sbParam.append("&format=xml");
					sbParam.append("&startY=" + startY);
					sbParam.append("&startX=" + startX);
					sbParam.append("&endY=" + endY);
					sbParam.append("&endX=" + endX);
					sbParam.append("&startName=" + startName);
					sbParam.append("&endName=" + endName);

					Document doc = null;
					doc = postDocument("findPathDataWithType",urlBuilder.toString(), sbParam.toString(), false);
					if (doc != null) {
						NodeList placemarkList = doc
								.getElementsByTagName("LineString");
						TMapPoint tpoint;
						for (int i = 0; i < placemarkList.getLength(); i++) {
							Element element = (Element) placemarkList.item(i);
							String coordinate = TMapNetwork.getContentFromNode(element,"coordinates");
							if (coordinate != null) {
								String[] coords = coordinate.split(" ");
								for (int j = 0; j < coords.length; j++) {
									try {
										String[] coordinate2 = coords[j].split(",");
										tpoint = new TMapPoint(
												Double.parseDouble(coordinate2[1]),
												Double.parseDouble(coordinate2[0]));
										linePathData.addLinePoint(tpoint);
									} catch (Exception e) {
										continue;
									}
								}
							}
						}
					}
					l.onFindPathData(linePathData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};

		t.start();
	}

	/**
	 * Returns the raw route Document without parsing it, or null if the request or the parse
	 * failed, and leaves all interpretation to the caller.
	 */
	public Document findPathDataAll(TMapPoint sTmapPoint, TMapPoint eTmapPoint)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {

		String url = apiUrl + "routes?version=1";

		StringBuilder sbParam = new StringBuilder();

		sbParam.append("reqCoordType=WGS84GEO");
		sbParam.append("&resCoordType=WGS84GEO");
		sbParam.append("&format=xml");
		sbParam.append("&startY=" + sTmapPoint.getLatitude());
		sbParam.append("&startX=" + sTmapPoint.getLongitude());
		sbParam.append("&endY=" + eTmapPoint.getLatitude());
		sbParam.append("&endX=" + eTmapPoint.getLongitude());
		
		return postDocument("findPathDataAll",url, sbParam.toString(), false);
	}

	/**
	 * On the worker thread, l receives the Document or null. If any exception is swallowed, l is
	 * not called.
	 */
	public void findPathDataAll(final TMapPoint sTmapPoint,
			final TMapPoint eTmapPoint, final PathDataAllListener l) {

		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					Document doc = null;
					String url = getApiUrl() + "routes?version=1";
					
					StringBuilder sbParam = new StringBuilder();
					sbParam.append("reqCoordType=WGS84GEO");
					sbParam.append("&resCoordType=WGS84GEO");
					sbParam.append("&format=xml");
					sbParam.append("&startY=" + sTmapPoint.getLatitude());
					sbParam.append("&startX=" + sTmapPoint.getLongitude());
					sbParam.append("&endY=" + eTmapPoint.getLatitude());
					sbParam.append("&endX=" + eTmapPoint.getLongitude());

					doc = postDocument("findPathDataAll",url, sbParam.toString(), false);
					l.onFindPathDataAll(doc);
				} catch (Exception e) {
				}
			}
		};

		t.start();
	}

	/**
	 * Same endpoint choice and body as the two-point findPathDataWithType, but returns the
	 * unparsed Document, or null on failure.
	 */
	public Document findPathDataAllType(TMapPathType pathType,
			TMapPoint sTmapPoint, TMapPoint eTmapPoint)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {

		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(apiUrl);
		if (TMapPathType.CAR_PATH == pathType) {
			urlBuilder.append("routes?version=1");
		} else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
			urlBuilder.append("routes/pedestrian?version=1");
		}

		StringBuilder sbParam = new StringBuilder();
		double startY = sTmapPoint.getLatitude();
		double startX = sTmapPoint.getLongitude();
		double endY = eTmapPoint.getLatitude();
		double endX = eTmapPoint.getLongitude();
		String startName = URLEncoder.encode("출발지", "UTF-8");
		String endName = URLEncoder.encode("도착지", "UTF-8");

		sbParam.append("reqCoordType=WGS84GEO");
		sbParam.append("&resCoordType=WGS84GEO");
		sbParam.append("&format=xml");
		sbParam.append("&startY=" + startY);
		sbParam.append("&startX=" + startX);
		sbParam.append("&endY=" + endY);
		sbParam.append("&endX=" + endX);
		sbParam.append("&startName=" + startName);
		sbParam.append("&endName=" + endName);

		return postDocument("findPathDataAllType",urlBuilder.toString(),
				sbParam.toString(), false);
	}

	/**
	 * Threaded form. l receives the Document or null. Any exception, runtime ones included, is
	 * caught and dropped without a callback.
	 */
	public void findPathDataAllType(final TMapPathType pathType,
			final TMapPoint sTmapPoint, final TMapPoint eTmapPoint,
			final PathDataAllListener l) {

		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					Document doc = null;
					StringBuilder urlBuilder = new StringBuilder();
					urlBuilder.append(getApiUrl());
					if (TMapPathType.CAR_PATH == pathType) {
						urlBuilder.append("routes?version=1");
					} else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
						urlBuilder.append("routes/pedestrian?version=1");
					}
					
					StringBuilder sbParam = new StringBuilder();
					double startY = sTmapPoint.getLatitude();
					double startX = sTmapPoint.getLongitude();
					double endY = eTmapPoint.getLatitude();
					double endX = eTmapPoint.getLongitude();
					String startName = URLEncoder.encode("출발지", "UTF-8");
					String endName = URLEncoder.encode("도착지", "UTF-8");
					
					sbParam.append("reqCoordType=WGS84GEO");
					sbParam.append("&resCoordType=WGS84GEO");
					sbParam.append("&format=xml");
					sbParam.append("&startY=" + startY);
					sbParam.append("&startX=" + startX);
					sbParam.append("&endY=" + endY);
					sbParam.append("&endX=" + endX);
					sbParam.append("&startName=" + startName);
					sbParam.append("&endName=" + endName);

					doc = postDocument("findPathDataAllType",urlBuilder.toString(), sbParam.toString(), false);
					l.onFindPathDataAll(doc);
				} catch (Exception e) {
				}
			}
		};
		t.start();
	}

	/**
	 * Route with waypoints and a searchOption. Besides the line geometry it records pass points:
	 * each Placemark whose pointType starts with B for cars, or with PP for pedestrians, adds one
	 * pass point. Each Placemark with a lineIndex adds its coordinate pairs as line points.
	 */
	public PolyLine findPathDataWithType(TMapPathType pathType,
			TMapPoint sTmapPoint, TMapPoint eTmapPoint,
			ArrayList<TMapPoint> passPoiItems, int searchOption)
			throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {
		PolyLine linePathData = new PolyLine();
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(apiUrl);
		if (TMapPathType.CAR_PATH == pathType) {
			urlBuilder.append("routes?version=1");
		} else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
			urlBuilder.append("routes/pedestrian?version=1");
		}
		StringBuilder sbParam = new StringBuilder();
		sbParam.append("reqCoordType=WGS84GEO");
		sbParam.append("&resCoordType=WGS84GEO");
		sbParam.append("&format=xml");
		sbParam.append("&startY=" + sTmapPoint.getLatitude());
		sbParam.append("&startX=" + sTmapPoint.getLongitude());
		sbParam.append("&endY=" + eTmapPoint.getLatitude());
		sbParam.append("&endX=" + eTmapPoint.getLongitude());
		sbParam.append("&startName=" + URLEncoder.encode("출발지", "UTF-8"));
		sbParam.append("&endName=" + URLEncoder.encode("도착지", "UTF-8"));
		sbParam.append("&searchOption=" + searchOption);

		// Waypoints are joined as lon,lat pairs separated by underscores and then URL encoded, so
		// two points give 127.0,37.5_127.1,37.6 before encoding. A null or empty list leaves out
		// passList entirely.
		if (passPoiItems != null && passPoiItems.size() > 0) {
			String str = "";
			for (int i = 0; i < passPoiItems.size(); i++) {
				String appendStr = passPoiItems.get(i).getLongitude() + ","
						+ passPoiItems.get(i).getLatitude();

				if (i != passPoiItems.size() - 1) {
					appendStr += "_";
				}
				str += appendStr;
			}

			sbParam.append("&passList=" + URLEncoder.encode(str, "UTF-8"));
		}

		Document doc = null;
		doc = postDocument("findPathDataWithType",urlBuilder.toString(), sbParam.toString(), false);
		if (doc != null) {
			// Walks Placemark elements rather than LineString, so that both point and line
			// placemarks can be inspected in one pass.
			NodeList placemarkList = doc.getElementsByTagName("Placemark");
			String linestring = new String();
			TMapPoint tpoint = null;
			for (int i = 0; i < placemarkList.getLength(); i++) {
				Element elementPlacemark = (Element) placemarkList.item(i);
				// The tmap: prefix is part of the tag name passed to getContentFromNode. When the
				// lookup returns null, this placemark adds no pass point.
				String pointType = TMapNetwork.getContentFromNode(elementPlacemark,"tmap:pointType");
				if (pointType != null) {
					if (TMapPathType.CAR_PATH == pathType) {
						// matches must match the whole string, so B.* accepts any pointType that
						// starts with B.
						if (pointType.matches("B.*")) {
							linestring = TMapNetwork.getContentFromNode(
									elementPlacemark, "coordinates");
							try {
								if (linestring != null) {
									// A point placemark holds a single pair, so it is split on the
									// comma only, and the second value again goes first into
									// TMapPoint.
									String[] coords = linestring.split(",");
									tpoint = new TMapPoint(Double
											.parseDouble(coords[1]), Double
											.parseDouble(coords[0]));
									linePathData.addPassPoint(tpoint);
								}
							} catch (Exception e) {

							}
						}
					} else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
						// Pedestrian responses mark pass points with a PP prefix instead of B. The
						// lookup and parsing are otherwise the same as the car branch.
						if (pointType.matches("PP.*")) {
							linestring = TMapNetwork.getContentFromNode(
									elementPlacemark, "coordinates");
							try {
								if (linestring != null) {
									String[] coords = linestring.split(",");
									tpoint = new TMapPoint(Double
											.parseDouble(coords[1]), Double
											.parseDouble(coords[0]));
									linePathData.addPassPoint(tpoint);
								}
							} catch (Exception e) {

							}
						}
					}
				}
				// Checked separately from pointType, so a single placemark could add both a pass
				// point and line points.
				String lineIndex = TMapNetwork.getContentFromNode(elementPlacemark, "tmap:lineIndex");
				if (lineIndex != null) {
					linestring = TMapNetwork.getContentFromNode(elementPlacemark,
							"coordinates");
					if (linestring != null) {
						// Line coordinates are split on spaces into pairs, as in findPathData, and
						// each bad pair is skipped on its own.
						String[] coords = linestring.split(" ");
						for (int j = 0; j < coords.length; j++) {
							String[] coordinate2 = coords[j].split(",");
							try {
								tpoint = new TMapPoint(Double
										.parseDouble(coordinate2[1]), Double
										.parseDouble(coordinate2[0]));
								linePathData.addLinePoint(tpoint);
							} catch (Exception e) {
								continue;
							}
						}

					}
				}
			}
		}

		return linePathData;
	}

	/**
	 * Find path data between two points with passing points in a thread and
	 * pass the PolyLine object (line and pass points) to the listener.
	 * 
	 * @param sTmapPoint
	 *            Departure TMapPoint
	 * @param eTmapPoint
	 *            Destination TMapPoint
	 * @param l
	 *            Callback object for multi-threading
	 * @param passPoiItems
	 *            The array for waypoints. To use in a same order of transit.
	 */
	public void findPathDataWithType(final TMapPathType pathType,
			final TMapPoint sTmapPoint, final TMapPoint eTmapPoint,
			final ArrayList<TMapPoint> passPoiItems, final int searchOption,
			final PathDataListener l) {

		// Threaded form of the waypoint route: the same body and the same pass-point and
		// line-point rules, with the result delivered to l, which gets an empty PolyLine when the
		// request fails.
		Thread t = new Thread() {
			@Override
			public void run() {
				try {
					PolyLine linePathData = new PolyLine();
					StringBuilder urlBuilder = new StringBuilder();
					urlBuilder.append(getApiUrl());
					if (TMapPathType.CAR_PATH == pathType) {
						urlBuilder.append("routes?version=1");
					} else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
						urlBuilder.append("routes/pedestrian?version=1");
					}
					StringBuilder sbParam = new StringBuilder();
					sbParam.append("reqCoordType=WGS84GEO");
					sbParam.append("&resCoordType=WGS84GEO");
					sbParam.append("&format=xml");
					sbParam.append("&startY=" + sTmapPoint.getLatitude());
					sbParam.append("&startX=" + sTmapPoint.getLongitude());
					sbParam.append("&endY=" + eTmapPoint.getLatitude());
					sbParam.append("&endX=" + eTmapPoint.getLongitude());
					sbParam.append("&startName="
							+ URLEncoder.encode("출발지", "UTF-8"));
					sbParam.append("&endName="
							+ URLEncoder.encode("도착지", "UTF-8"));
					sbParam.append("&searchOption=" + searchOption);

					if (passPoiItems != null && passPoiItems.size() > 0) {
						String str = "";
						for (int i = 0; i < passPoiItems.size(); i++) {
							String appendStr = passPoiItems.get(i)
									.getLongitude()
									+ "," + passPoiItems.get(i).getLatitude();

							if (i != passPoiItems.size() - 1) {
								appendStr += "_";
							}
							str += appendStr;
						}

						sbParam.append("&passList="
								+ URLEncoder.encode(str, "UTF-8"));
					}
					Document doc = null;
					doc = postDocument("findPathDataWithType",urlBuilder.toString(), sbParam.toString(),
							false);
					if (doc != null) {
						NodeList placemarkList = doc
								.getElementsByTagName("Placemark");
						TMapPoint tpoint = null;
						String linestring = new String();
						for (int i = 0; i < placemarkList.getLength(); i++) {

							Element elementPlacemark = (Element) placemarkList
									.item(i);
							String pointType = TMapNetwork.getContentFromNode(
									elementPlacemark, "tmap:pointType");
							if (pointType != null) {
								if (TMapPathType.CAR_PATH == pathType) {
									if (pointType.matches("B.*")) {
										linestring = TMapNetwork
												.getContentFromNode(
														elementPlacemark,
														"coordinates");
										try {
											if (linestring != null) {
												String[] coords = linestring
														.split(",");
												tpoint = new TMapPoint(Double
														.parseDouble(coords[1]),
														Double
																.parseDouble(coords[0]));
												linePathData
														.addPassPoint(tpoint);
											}
										} catch (Exception e) {

										}
									}
								} else if (TMapPathType.PEDESTRIAN_PATH == pathType) {
									if (pointType.matches("PP.*")) {
										linestring = TMapNetwork
												.getContentFromNode(
														elementPlacemark,
														"coordinates");
										try {
											if (linestring != null) {
												String[] coords = linestring
														.split(",");
												tpoint = new TMapPoint(Double
														.parseDouble(coords[1]),
														Double
																.parseDouble(coords[0]));
												linePathData
														.addPassPoint(tpoint);
											}
										} catch (Exception e) {

										}
									}
								}
							}

							String lineIndex = TMapNetwork.getContentFromNode(
									elementPlacemark, "tmap:lineIndex");
							if (lineIndex != null) {
								linestring = TMapNetwork.getContentFromNode(
										elementPlacemark, "coordinates");
								if (linestring != null) {
									String[] coords = linestring.split(" ");
									for (int j = 0; j < coords.length; j++) {
										String[] coordinate2 = coords[j]
												.split(",");
										try {
											tpoint = new TMapPoint(Double
													.parseDouble(coordinate2[1]),
													Double
															.parseDouble(coordinate2[0]));
											linePathData.addLinePoint(tpoint);
										} catch (Exception e) {
											continue;
										}
									}
								}
							}
						}
					}

					l.onFindPathData(linePathData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};

		t.start();
	}

	/**
	 * Posts a JSON body to the routeSequential30 endpoint, listing waypoints as via0, via1 and so
	 * on in list order. passPoiItems must not be null, because its size is read without a check.
	 * Only Placemark elements whose nodeType is LINE contribute points, and only from their first
	 * LineString.
	 */
	public PolyLine findMultiPointPathData(TMapPoint sTmapPoint,
			TMapPoint eTmapPoint, ArrayList<TMapPoint> passPoiItems,
			int searchOption) throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {

		PolyLine linePathData = new PolyLine();
		StringBuilder urlBuilder = new StringBuilder();
		urlBuilder.append(apiUrl);
		urlBuilder.append("routes/routeSequential30?version=1&format=xml");

		StringBuilder sbParam = new StringBuilder();
		// startTime is the current time as twelve digits, from year to minute, in the device's
		// default time zone. Locale.US keeps the digit formatting the same whatever the device
		// locale.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
		String dateString = sdf.format(new Date(System.currentTimeMillis()));

		// The JSON is assembled by hand, with tabs as spacing. Every value, searchOption and the
		// coordinates included, is written as a quoted string.
		sbParam.append("{");
		sbParam.append("\t\"searchOption\" : \"" + searchOption + "\",");
		sbParam.append("\t\"reqCoordType\" : \"WGS84GEO\",");
		sbParam.append("\t\"resCoordType\" : \"WGS84GEO\",");
		sbParam.append("\t\"startName\" : \"출발\",");
		sbParam.append("\t\"startX\" : \"" + sTmapPoint.getLongitude() + "\",");
		sbParam.append("\t\"startY\" : \"" + sTmapPoint.getLatitude() + "\",");
		sbParam.append("\t\"startTime\" : \"" + dateString + "\",");
		sbParam.append("\t\"endName\" : \"도착\",");
		sbParam.append("\t\"endX\" : \"" + eTmapPoint.getLongitude() + "\",");
		sbParam.append("\t\"endY\" : \"" + eTmapPoint.getLatitude() + "\",");

		sbParam.append("\t\"viaPoints\" : ");
		sbParam.append("\t[");

		for (int i = 0; i < passPoiItems.size(); i++) {
			sbParam.append("\t    { ");
			sbParam.append("\t\t\"viaPointId\" : \"via" + i + "\",");
			sbParam.append("\t\t\"viaPointName\" : \"via" + i + "\",");
			sbParam.append("\t\t\"viaX\" : \""
					+ passPoiItems.get(i).getLongitude() + "\",");
			sbParam.append("\t\t\"viaY\" : \""
					+ passPoiItems.get(i).getLatitude() + "\"");
			sbParam.append("\t    }");

			// Commas go only between via objects, so one waypoint gives an array with a single
			// object and no trailing comma, and an empty list gives an empty array.
			if (i < passPoiItems.size() - 1) {
				sbParam.append(",");
			}
		}

		sbParam.append("\t] \t");
		sbParam.append("}");

		Document doc = null;
		// true marks the body as JSON for TMapNetwork, while format=xml in the URL keeps the
		// response parseable as a Document.
		doc = postDocument("findMultiPointPathData",urlBuilder.toString(), sbParam.toString(), true);
		if (doc != null) {
			NodeList placemarkList = doc.getElementsByTagName("Placemark");
			TMapPoint tpoint = null;
			String linestring = null;
			for (int i = 0; i < placemarkList.getLength(); i++) {
				Element element = (Element) placemarkList.item(i);
				String nodeType = TMapNetwork.getContentFromNode(element, "tmap:nodeType");

				// Only LINE placemarks are turned into points here. Point placemarks are not read
				// at all, so this result carries no pass points.
				if (nodeType.equals("LINE")) {
					NodeList lineStringList = element.getElementsByTagName("LineString");
					Element element2 = (Element) lineStringList.item(0);

					linestring = TMapNetwork.getContentFromNode(element2, "coordinates");
					if (linestring != null) {

						// The try wraps the whole loop, so the first bad pair drops that pair and
						// every later pair of the same LineString, unlike the per-pair skip in
						// findPathData.
						try {
							String[] coords = linestring.split(" ");
							for (int j = 0; j < coords.length; j++) {
								String[] coordinate = coords[j].split(",");
								tpoint = new TMapPoint(Double
										.parseDouble(coordinate[1]), Double
										.parseDouble(coordinate[0]));
								linePathData.addLinePoint(tpoint);
							}
						} catch (Exception e) {

						}
					}
				}
			}
		}

		return linePathData;
	}

	public void findMultiPointPathData(final TMapPoint sTmapPoint,
			final TMapPoint eTmapPoint, final ArrayList<TMapPoint> passPoiItems,
			final int searchOption, final PathDataListener l) {

		// Threaded form with no try around the request, so any runtime exception ends the thread
		// before l is called. A failed request still delivers an empty PolyLine.
		Thread t = new Thread() {
			@Override
			public void run() {

				PolyLine linePathData = new PolyLine();
				StringBuilder urlBuilder = new StringBuilder();
				urlBuilder.append(getApiUrl());
				urlBuilder.append("routes/routeSequential30?version=1&format=xml");

				StringBuilder sbParam = new StringBuilder();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
				String dateString = sdf.format(new Date(System.currentTimeMillis()));

				sbParam.append("{");
				sbParam.append("\t\"searchOption\" : \"" + searchOption + "\",");
				sbParam.append("\t\"reqCoordType\" : \"WGS84GEO\",");
				sbParam.append("\t\"resCoordType\" : \"WGS84GEO\",");
				sbParam.append("\t\"startName\" : \"출발\",");
				sbParam.append("\t\"startX\" : \"" + sTmapPoint.getLongitude() + "\",");
				sbParam.append("\t\"startY\" : \"" + sTmapPoint.getLatitude() + "\",");
				sbParam.append("\t\"startTime\" : \"" + dateString + "\",");
				sbParam.append("\t\"endName\" : \"도착\",");
				sbParam.append("\t\"endX\" : \"" + eTmapPoint.getLongitude() + "\",");
				sbParam.append("\t\"endY\" : \"" + eTmapPoint.getLatitude() + "\",");

				sbParam.append("\t\"viaPoints\" : ");
				sbParam.append("\t[");
				for (int i = 0; i < passPoiItems.size(); i++) {
					sbParam.append("\t    { ");
					sbParam.append("\t\t\"viaPointId\" : \"via" + i + "\",");
					sbParam.append("\t\t\"viaPointName\" : \"via" + i + "\",");
					sbParam.append("\t\t\"viaX\" : \"" + passPoiItems.get(i).getLongitude() + "\",");
					sbParam.append("\t\t\"viaY\" : \"" + passPoiItems.get(i).getLatitude() + "\"");
					sbParam.append("\t    }");

					if (i < passPoiItems.size() - 1) {
						sbParam.append(",");
					}
				}

				sbParam.append("\t] \t");
				sbParam.append("}");

				Document doc = null;
				doc = postDocument("findMultiPointPathData",urlBuilder.toString(), sbParam.toString(), true);

				if (doc != null) {
					NodeList placemarkList = doc.getElementsByTagName("Placemark");
					TMapPoint tpoint = null;
					String linestring = null;
					for (int i = 0; i < placemarkList.getLength(); i++) {
						Element element = (Element) placemarkList.item(i);
						String nodeType = TMapNetwork.getContentFromNode(element, "tmap:nodeType");

						if (nodeType.equals("LINE")) {
							NodeList lineStringList = element.getElementsByTagName("LineString");
							Element element2 = (Element) lineStringList.item(0);

							linestring = TMapNetwork.getContentFromNode(element2, "coordinates");
							if (linestring != null) {

								try {
									String[] coords = linestring.split(" ");
									for (int j = 0; j < coords.length; j++) {
										String[] coordinate = coords[j].split(",");
										tpoint = new TMapPoint(Double
												.parseDouble(coordinate[1]), Double
												.parseDouble(coordinate[0]));
										linePathData.addLinePoint(tpoint);
									}
								} catch (Exception e) {

								}
							}
						}
					}
				}

				// Called on the worker thread with whatever geometry was parsed. An empty PolyLine
				// means no LINE coordinates were read.
				l.onFindPathData(linePathData);
			}
		};

		t.start();
	}

	/**
	 * Keyword search around a centre point. It sends searchtypCd=R with radius and count clamped,
	 * and appends the keyword last. The list is empty, not null, on failure or when nothing
	 * matches, and each PoiItem gets the keyword-search fields except distance.
	 */
	public ArrayList<PoiItem> findAroundKeywordPOI(TMapPoint tpoint, String strData,
			int radius, int count) throws MalformedURLException, IOException,
			ParserConfigurationException, FactoryConfigurationError,
			SAXException {

		PoiItem poi = null;
		Element element = null;
		ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
		StringBuilder sbUrl = new StringBuilder();

		sbUrl.append(apiUrl);
		sbUrl.append("pois?version=1");
		sbUrl.append("&reqCoordType=WGS84GEO");
		sbUrl.append("&resCoordType=WGS84GEO");
		sbUrl.append("&format=xml");
		sbUrl.append("&centerLat=" + tpoint.getLatitude());
		sbUrl.append("&centerLon=" + tpoint.getLongitude());
		sbUrl.append("&searchtypCd=R");

		// A negative radius becomes 1 and anything above 33 becomes 33. Values from 0 to 33 go
		// through as given.
		if (radius < 0)
			sbUrl.append("&radius=" + 1);
		else if (radius > 33)
			sbUrl.append("&radius=" + 33);
		else
			sbUrl.append("&radius=" + radius);

		// Count follows the same rule as the other searches: non-positive becomes 20, above 200
		// becomes 200.
		if (count <= 0)
			sbUrl.append("&count=" + 20);
		else if (count > 200)
			sbUrl.append("&count=" + 200);
		else
			sbUrl.append("&count=" + count);

		String encData = URLEncoder.encode(strData, "UTF-8");
		sbUrl.append("&searchKeyword=" + encData);

		Document doc = null;
		doc = fetchDocument(sbUrl.toString(), "findAroundKeywordPOI");
		if (doc != null) {
			NodeList poi_list = doc.getElementsByTagName("poi");

			for (int i = 0; i < poi_list.getLength(); i++) {
				poi = new PoiItem();
				element = (Element) poi_list.item(i);

				poi.id = TMapNetwork.getContentFromNode(element, "id");
				poi.name = TMapNetwork.getContentFromNode(element, "name");
				poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
				poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
				poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
				poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
				poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
				poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
				poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
				poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
				poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
				poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
				poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
				poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
				poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
				poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
				poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
				poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
				poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
				poi.desc = TMapNetwork.getContentFromNode(element, "desc");

				poi.radius = TMapNetwork.getContentFromNode(element, "radius");
				arrPOIData.add(poi);
			}
		}

		return arrPOIData;
	}

	public void findAroundKeywordPOI(final TMapPoint tpoint,
			final String strData, final int radius, final int count,
			final AroundKeywordPoiListener l) {

		// Threaded form. Only an encoding failure is caught, and Java always supports UTF-8, so l
		// is called with a list, which is empty after a failed fetch, unless a runtime exception
		// ends the thread.
		Thread t = new Thread() {
			@Override
			public void run() {

				Document doc = null;
				PoiItem poi = null;

				Element element = null;
				String encData = null;
				ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();

				try {
					StringBuilder sbUrl = new StringBuilder();

					sbUrl.append(getApiUrl());
					sbUrl.append("pois?version=1");
					sbUrl.append("&reqCoordType=WGS84GEO");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					sbUrl.append("&centerLat=" + tpoint.getLatitude());
					sbUrl.append("&centerLon=" + tpoint.getLongitude());
					sbUrl.append("&searchtypCd=R");

					if (radius < 0)
						sbUrl.append("&radius=" + 1);
					else if (radius > 33)
						sbUrl.append("&radius=" + 33);
					else
						sbUrl.append("&radius=" + radius);

					if (count <= 0)
						sbUrl.append("&count=" + 20);
					else if (count > 200)
						sbUrl.append("&count=" + 200);
					else
						sbUrl.append("&count=" + count);

					encData = URLEncoder.encode(strData, "UTF-8");
					sbUrl.append("&searchKeyword=" + encData);

					// The fetch sits inside the try only because the encode call above can declare
					// an exception. fetchDocument itself swallows its IO failures and returns
					// null.
					doc = fetchDocument(sbUrl.toString(), "findAroundKeywordPOI");

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				if (doc != null) {
					NodeList poi_list = doc.getElementsByTagName("poi");

					for (int i = 0; i < poi_list.getLength(); i++) {
						poi = new PoiItem();
						element = (Element) poi_list.item(i);

						poi.id = TMapNetwork.getContentFromNode(element, "id");
						poi.name = TMapNetwork.getContentFromNode(element, "name");
						poi.telNo = TMapNetwork.getContentFromNode(element, "telNo");
						poi.frontLat = TMapNetwork.getContentFromNode(element, "frontLat");
						poi.frontLon = TMapNetwork.getContentFromNode(element, "frontLon");
						poi.noorLat = TMapNetwork.getContentFromNode(element, "noorLat");
						poi.noorLon = TMapNetwork.getContentFromNode(element, "noorLon");
						poi.upperAddrName = TMapNetwork.getContentFromNode(element, "upperAddrName");
						poi.middleAddrName = TMapNetwork.getContentFromNode(element, "middleAddrName");
						poi.lowerAddrName = TMapNetwork.getContentFromNode(element, "lowerAddrName");
						poi.detailAddrName = TMapNetwork.getContentFromNode(element, "detailAddrName");
						poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
						poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
						poi.upperBizName = TMapNetwork.getContentFromNode(element, "upperBizName");
						poi.middleBizName = TMapNetwork.getContentFromNode(element, "middleBizName");
						poi.lowerBizName = TMapNetwork.getContentFromNode(element, "lowerBizName");
						poi.rpFlag = TMapNetwork.getContentFromNode(element, "rpFlag");
						poi.parkFlag = TMapNetwork.getContentFromNode(element, "parkFlag");
						poi.detailInfoFlag = TMapNetwork.getContentFromNode(element, "detailInfoFlag");
						poi.desc = TMapNetwork.getContentFromNode(element, "desc");

						poi.radius = TMapNetwork.getContentFromNode(element, "radius");
						arrPOIData.add(poi);
					}
				}
				// Always reached after the fetch attempt, so the listener hears back even when doc
				// is null.
				l.onFindAroundKeywordPOI(arrPOIData);
			}
		};

		t.start();
	}


	/**
	 * Builds a prediction route request from string values in bundle plus a departure time, POSTs
	 * it as JSON and returns the raw Document. Returns null if building the JSON or the request
	 * fails.
	 */
	public Document findTimeMachineCarPath(HashMap<String, String> bundle,
			Date pStrTime, ArrayList<TMapPoint> passPoiItems) {

		Document doc = null;
		String strData;
		StringBuilder sbParam = new StringBuilder();

		sbParam.append(apiUrl);
		sbParam.append("routes/prediction?version=1");
		sbParam.append("&reqCoordType=WGS84GEO");
		sbParam.append("&resCoordType=WGS84GEO");
		sbParam.append("&format=xml");
		// The callback parameter is a fixed part of the query, and format=xml keeps the response
		// an XML document.
		sbParam.append("&callback=application/xml");

		String predictionType = null;
		String strEndName = null;
		String strEndLat = null;
		String strEndLon = null;
		String strStartName = null;
		String strStartLat = null;
		String strStartLon = null;

		// Keys are matched by substring in a fixed order, so a key such as rStlat2 still fills the
		// start latitude, and a key containing both rStName and type counts only as the name. Keys
		// that match nothing are ignored, and values with no matching key stay null.
		for (Map.Entry<String, String> entry : bundle.entrySet()) {
			if (entry.getKey().contains("rStName")) {
				strStartName = entry.getValue();
			} else if (entry.getKey().contains("rStlat")) {
				strStartLat = entry.getValue();
			} else if (entry.getKey().contains("rStlon")) {
				strStartLon = entry.getValue();
			} else if (entry.getKey().contains("rGoName")) {
				strEndName = entry.getValue();
			} else if (entry.getKey().contains("rGolat")) {
				strEndLat = entry.getValue();
			} else if (entry.getKey().contains("rGolon")) {
				strEndLon = entry.getValue();
			} else if (entry.getKey().contains("type")) {
				predictionType = entry.getValue();
			}
		}

		JSONStringer js = null;
		try {
			// The outer map is a HashMap, so its keys are written in no fixed order. The two
			// endpoint maps are LinkedHashMaps and always write name, lat and lon in that order.
			HashMap<String,Object> containers = new HashMap<String,Object>();
			Map<String,Object> containers1 = new LinkedHashMap<String,Object>();
			containers1.put("name", strStartName);
			containers1.put("lat", strStartLat);
			containers1.put("lon", strStartLon);

			Map<String,Object> containers2 = new LinkedHashMap<String,Object>();
			containers2.put("name", strEndName);
			containers2.put("lat", strEndLat);
			containers2.put("lon", strEndLon);

			containers.put("departure", containers1);
			containers.put("destination", containers2);
			containers.put("predictionType", predictionType);

			// The pattern ends in Z, which writes the device time-zone offset, so in a zone nine
			// hours ahead a time ends like T14:30:00+0900.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			strData = sdf.format(pStrTime);
			containers.put("predictionTime", strData);

			// Waypoints go under wayPoints.wayPoint as an array of objects with numeric lon and
			// lat. With no waypoints, the key is left out.
			if (passPoiItems != null && passPoiItems.size() > 0) {
				JSONObject arrContainers = new JSONObject();
				JSONArray WayPoint = new JSONArray();
				for (int i = 0; i < passPoiItems.size(); i++) {
					JSONObject jObjTargetContainers = new JSONObject();
					jObjTargetContainers.put("lon", passPoiItems.get(i).getLongitude());
					jObjTargetContainers.put("lat", passPoiItems.get(i).getLatitude());
					WayPoint.put(jObjTargetContainers);
				}
				arrContainers.put("wayPoint", WayPoint);
				containers.put("wayPoints", arrContainers); // 경유지
			}

			// Produces an object whose single key routesInfo holds the container map. writeMap
			// walks the nested maps, and the JSONObject of waypoints reaches JSONStringer as one
			// value.
			js = new JSONStringer();
			js.object();
			js.key("routesInfo");
			writeMap(containers, js); // 최상위
			js.endObject();
		} catch (JSONException e) {
			// A JSON error returns null without sending any request.
			return null;
		}

		// The body is sent with isJson true. Status reporting and null-on-failure follow
		// postDocument.
		doc = postDocument("findTimeMachineCarPath",sbParam.toString(), js.toString(), true);

		return doc;
	}

	/**
	 * Threaded copy of the method above. A JSON error ends the thread quietly without calling l;
	 * otherwise l gets the Document or null.
	 */
	public void findTimeMachineCarPath(final HashMap<String, String> bundle,
			final Date pStrTime, final ArrayList<TMapPoint> passPoiItems,
			final TimeMachineListener l) {

		Thread t = new Thread() {

			@Override
			public void run() {
				Document doc = null;
				String strData;
				StringBuilder sbParam = new StringBuilder();

				sbParam.append(getApiUrl());
				sbParam.append("routes/prediction?version=1");
				sbParam.append("&reqCoordType=WGS84GEO");
				sbParam.append("&resCoordType=WGS84GEO");
				sbParam.append("&format=xml");
				sbParam.append("&callback=application/xml");

				String predictionType = null;
				String strEndName = null;
				String strEndLat = null;
				String strEndLon = null;
				String strStartName = null;
				String strStartLat = null;
				String strStartLon = null;

				for (Map.Entry<String, String> entry : bundle.entrySet()) {
					if (entry.getKey().contains("rStName")) {
						strStartName = entry.getValue();
					} else if (entry.getKey().contains("rStlat")) {
						strStartLat = entry.getValue();
					} else if (entry.getKey().contains("rStlon")) {
						strStartLon = entry.getValue();
					} else if (entry.getKey().contains("rGoName")) {
						strEndName = entry.getValue();
					} else if (entry.getKey().contains("rGolat")) {
						strEndLat = entry.getValue();
					} else if (entry.getKey().contains("rGolon")) {
						strEndLon = entry.getValue();
					} else if (entry.getKey().contains("type")) {
						predictionType = entry.getValue();
					}
				}

				JSONStringer js = null;
				try {
					HashMap<String,Object> containers = new HashMap<String,Object>();
					Map<String,Object> containers1 = new LinkedHashMap<String,Object>();
					containers1.put("name", strStartName);
					containers1.put("lat", strStartLat);
					containers1.put("lon", strStartLon);

					Map<String,Object> containers2 = new LinkedHashMap<String,Object>();
					containers2.put("name", strEndName);
					containers2.put("lat", strEndLat);
					containers2.put("lon", strEndLon);

					containers.put("departure", containers1);
					containers.put("destination", containers2);
					containers.put("predictionType", predictionType);

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
					strData = sdf.format(pStrTime);
					containers.put("predictionTime", strData);

					if (passPoiItems != null && passPoiItems.size() > 0) {
						JSONObject arrContainers = new JSONObject();
						JSONArray WayPoint = new JSONArray();
						for (int i = 0; i < passPoiItems.size(); i++) {
							JSONObject jObjTargetContainers = new JSONObject();
							jObjTargetContainers.put("lon", passPoiItems.get(i).getLongitude());
							jObjTargetContainers.put("lat", passPoiItems.get(i).getLatitude());
							WayPoint.put(jObjTargetContainers);
						}
						arrContainers.put("wayPoint", WayPoint);
						containers.put("wayPoints", arrContainers); // 경유지
					}

					js = new JSONStringer();
					js.object();
					js.key("routesInfo");
					writeMap(containers, js); // 최상위
					js.endObject();
				} catch (JSONException e) {
					return;
				}

				doc = postDocument("findTimeMachineCarPath",sbParam.toString(), js.toString(), true);
				// Runs on the worker thread whether or not the Document is null.
				l.onFindTimeMachineCarPath(doc);
			}
		};
		t.start();

	}
	
	/**
	 * Same as the three-argument form, except that searchOption is added as a string at the top
	 * level of routesInfo.
	 */
	public Document findTimeMachineCarPath(HashMap<String, String> bundle,
			Date pStrTime, ArrayList<TMapPoint> passPoiItems, String searchOption) {

		Document doc = null;
		String strData;
		StringBuilder sbParam = new StringBuilder();

		sbParam.append(apiUrl);
		sbParam.append("routes/prediction?version=1");
		sbParam.append("&reqCoordType=WGS84GEO");
		sbParam.append("&resCoordType=WGS84GEO");
		sbParam.append("&format=xml");
		sbParam.append("&callback=application/xml");

		String predictionType = null;
		String strEndName = null;
		String strEndLat = null;
		String strEndLon = null;
		String strStartName = null;
		String strStartLat = null;
		String strStartLon = null;

		for (Map.Entry<String, String> entry : bundle.entrySet()) {
			if (entry.getKey().contains("rStName")) {
				strStartName = entry.getValue();
			} else if (entry.getKey().contains("rStlat")) {
				strStartLat = entry.getValue();
			} else if (entry.getKey().contains("rStlon")) {
				strStartLon = entry.getValue();
			} else if (entry.getKey().contains("rGoName")) {
				strEndName = entry.getValue();
			} else if (entry.getKey().contains("rGolat")) {
				strEndLat = entry.getValue();
			} else if (entry.getKey().contains("rGolon")) {
				strEndLon = entry.getValue();
			} else if (entry.getKey().contains("type")) {
				predictionType = entry.getValue();
			}
		}

		JSONStringer js = null;
		try {
			HashMap<String,Object> containers = new HashMap<String,Object>();
			Map<String,Object> containers1 = new LinkedHashMap<String,Object>();
			containers1.put("name", strStartName);
			containers1.put("lat", strStartLat);
			containers1.put("lon", strStartLon);

			Map<String,Object> containers2 = new LinkedHashMap<String,Object>();
			containers2.put("name", strEndName);
			containers2.put("lat", strEndLat);
			containers2.put("lon", strEndLon);

			containers.put("departure", containers1);
			containers.put("destination", containers2);
			containers.put("predictionType", predictionType);

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			strData = sdf.format(pStrTime);
			containers.put("predictionTime", strData);

			if (passPoiItems != null && passPoiItems.size() > 0) {
				JSONObject arrContainers = new JSONObject();
				JSONArray WayPoint = new JSONArray();
				for (int i = 0; i < passPoiItems.size(); i++) {
					JSONObject jObjTargetContainers = new JSONObject();
					jObjTargetContainers.put("lon", passPoiItems.get(i).getLongitude());
					jObjTargetContainers.put("lat", passPoiItems.get(i).getLatitude());
					WayPoint.put(jObjTargetContainers);
				}
				arrContainers.put("wayPoint", WayPoint);
				containers.put("wayPoints", arrContainers); // 경유지
			}
			
			// A null searchOption is stored as a null value, and writeObject writes it as a JSON
			// null.
			containers.put("searchOption", searchOption);
			
			js = new JSONStringer();
			js.object();
			js.key("routesInfo");
			writeMap(containers, js); // 최상위
			js.endObject();
		} catch (JSONException e) {
			return null;
		}

		doc = postDocument("findTimeMachineCarPath",sbParam.toString(), js.toString(), true);

		return doc;
	}

	/**
	 * Threaded form with searchOption. The outcomes are the same as in the other threaded
	 * time-machine call.
	 */
	public void findTimeMachineCarPath(final HashMap<String, String> bundle,
			final Date pStrTime, final ArrayList<TMapPoint> passPoiItems,
			final String searchOption, final TimeMachineListener l) {

		Thread t = new Thread() {

			@Override
			public void run() {
				Document doc = null;
				String strData;
				StringBuilder sbParam = new StringBuilder();

				sbParam.append(getApiUrl());
				sbParam.append("routes/prediction?version=1");
				sbParam.append("&reqCoordType=WGS84GEO");
				sbParam.append("&resCoordType=WGS84GEO");
				sbParam.append("&format=xml");
				sbParam.append("&callback=application/xml");

				String predictionType = null;
				String strEndName = null;
				String strEndLat = null;
				String strEndLon = null;
				String strStartName = null;
				String strStartLat = null;
				String strStartLon = null;

				for (Map.Entry<String, String> entry : bundle.entrySet()) {
					if (entry.getKey().contains("rStName")) {
						strStartName = entry.getValue();
					} else if (entry.getKey().contains("rStlat")) {
						strStartLat = entry.getValue();
					} else if (entry.getKey().contains("rStlon")) {
						strStartLon = entry.getValue();
					} else if (entry.getKey().contains("rGoName")) {
						strEndName = entry.getValue();
					} else if (entry.getKey().contains("rGolat")) {
						strEndLat = entry.getValue();
					} else if (entry.getKey().contains("rGolon")) {
						strEndLon = entry.getValue();
					} else if (entry.getKey().contains("type")) {
						predictionType = entry.getValue();
					}
				}

				JSONStringer js = null;
				try {
					HashMap<String,Object> containers = new HashMap<String,Object>();
					Map<String,Object> containers1 = new LinkedHashMap<String,Object>();
					containers1.put("name", strStartName);
					containers1.put("lat", strStartLat);
					containers1.put("lon", strStartLon);

					Map<String,Object> containers2 = new LinkedHashMap<String,Object>();
					containers2.put("name", strEndName);
					containers2.put("lat", strEndLat);
					containers2.put("lon", strEndLon);

					containers.put("departure", containers1);
					containers.put("destination", containers2);
					containers.put("predictionType", predictionType);

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
					strData = sdf.format(pStrTime);
					containers.put("predictionTime", strData);

					if (passPoiItems != null && passPoiItems.size() > 0) {
						JSONObject arrContainers = new JSONObject();
						JSONArray WayPoint = new JSONArray();
						for (int i = 0; i < passPoiItems.size(); i++) {
							JSONObject jObjTargetContainers = new JSONObject();
							jObjTargetContainers.put("lon", passPoiItems.get(i).getLongitude());
							jObjTargetContainers.put("lat", passPoiItems.get(i).getLatitude());
							WayPoint.put(jObjTargetContainers);
						}
						arrContainers.put("wayPoint", WayPoint);
						containers.put("wayPoints", arrContainers); // 경유지
					}

					containers.put("searchOption", searchOption);

					js = new JSONStringer();
					js.object();
					js.key("routesInfo");
					writeMap(containers, js); // 최상위
					js.endObject();
				} catch (JSONException e) {
					return;
				}

				doc = postDocument("findTimeMachineCarPath",sbParam.toString(), js.toString(), true);
				l.onFindTimeMachineCarPath(doc);
			}
		};
		t.start();

	}
	
	/**
	 * Keeps at most ten entries. When ten are already held, the first key in insertion order is
	 * removed before the new key is put, so an eleventh distinct text evicts the oldest. Putting a
	 * key that is already present keeps its position and still evicts the oldest entry when the
	 * map is full.
	 */
	private void putCache(String key, IdNameList values) {
		
		synchronized (autoCompleteCache) {
		if(autoCompleteCache.size() > 9 ){
			// Only the first key is needed. The loop removes it and breaks before the iterator
			// could see the changed map.
			Iterator it= autoCompleteCache.keySet().iterator();
			while(it.hasNext()){
				String delKey = (String)it.next();	
				autoCompleteCache.remove(delKey);
				
				break;
			}
		}
		autoCompleteCache.put(key, values);
		}
	}
	
	/**
	 * Looks up the exact text under the same lock as putCache. null means the text is not cached.
	 */
	private IdNameList getCache(String key) {
		synchronized (autoCompleteCache) {
			return autoCompleteCache.get(key);
		}
	}
	
	/**
	 * Blocking auto-complete. It fetches suggestions for the text and returns their keywords,
	 * without reading or filling the cache. An encoding failure is only printed; doc then stays
	 * null and no names are collected.
	 */
	public  ArrayList<String> autoComplete(String strData) throws MalformedURLException, IOException, ParserConfigurationException, FactoryConfigurationError, SAXException {
		Document doc = null;
		IdNameList listName = new IdNameList();
		StringBuilder sbUrl = new StringBuilder();
		
		try {
			sbUrl.append(apiUrl);
			sbUrl.append("poi/autoComplete?version=1");
			sbUrl.append("&format=xml");
			String searchKeyword = URLEncoder.encode(strData, "UTF-8");
			sbUrl.append("&searchKeyword=" + searchKeyword);
			doc = fetchDocument(sbUrl.toString(), "autoComplete");
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (doc != null) {
            // Each suggestions element contributes its keyword text through addName, in document
            // order.
            NodeList poi_list = doc.getElementsByTagName("suggestions");
            Element element = null;
            for (int i = 0; i < poi_list.getLength(); i++) {
                  element = (Element) poi_list.item(i);
                  listName.addName(TMapNetwork.getContentFromNode(element, "keyword"));
            }
      }            
		
		return listName.getNameArry();		
	}
	
	/**
	 * Answers from the cache when this exact text was seen before; otherwise it fetches, stores
	 * the result and reports it. The lookup runs on the worker thread, so even a cached answer
	 * reaches l on that thread.
	 */
	public  void autoComplete(final String strData, final AutoCompleteListener l) {
		Thread t = new Thread() {
			@Override
			public void run() {	
				IdNameList list = getCache(strData);	
				if (list != null) {
					ArrayList<String> values = list.getNameArry();
					l.onAutoComplete(values);
				} else {
					Document doc = null;
					IdNameList listName = new IdNameList();
					
					StringBuilder sbUrl = new StringBuilder();
					
					try {
						sbUrl.append(getApiUrl());
						sbUrl.append("poi/autoComplete?version=1");
						sbUrl.append("&format=xml");
						String searchKeyword = URLEncoder.encode(strData, "UTF-8");
						sbUrl.append("&searchKeyword=" + searchKeyword);
						doc = fetchDocument(sbUrl.toString(), "autoComplete");
						
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
					if (doc != null) {
		                  NodeList poi_list = doc.getElementsByTagName("suggestions");
		                  Element element = null;
		                  for (int i = 0; i < poi_list.getLength(); i++) {
		                        element = (Element) poi_list.item(i);
		                        listName.addName(TMapNetwork.getContentFromNode(element, "keyword"));
		                  }
		            }         		
					
					// Stored even when nothing was parsed, so a repeat call with the same text is
					// answered from the cache without a request.
					putCache(strData, listName);			
					
					l.onAutoComplete(listName.getNameArry());		
				}
			        
			}
		};

		t.start();
	}


	/**
	 * Looks up areas by dong name on a new thread. Count and page are both clamped to 1 to 200, so
	 * count 0 sends 1 rather than the default of 20 used by the searches. Each dongInfo element
	 * becomes a PoiItem with only the name and the noor coordinates filled.
	 */
	public void findPoiAreaDataByName(final int count, final int page,
			final String areaDong, final AllPoiListener l) {
		
		Thread t = new Thread() {

			@Override
			public void run() {

				try {
					PoiItem poi = null;
					Element element = null;
					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					String encData = URLEncoder.encode(areaDong, "UTF-8");
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("poi/findPoiAreaDataByName?version=1");
					sbUrl.append("&addressType=all");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");
					if(count<1)
						sbUrl.append("&count="+1);
					else if(count>200)
						sbUrl.append("&count="+200);
					else
						sbUrl.append("&count="+count);
					
					// Page uses the same bounds: 0 sends page=1 and 300 sends page=200.
					if(page<1)
						sbUrl.append("&page="+1);
					else if(page>200)
						sbUrl.append("&page="+200);
					else
						sbUrl.append("&page="+page);					
						
					sbUrl.append("&area_dong=" + encData);

					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findPoiAreaDataByName");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("dongInfo");
						for (int i = 0; i < poi_list.getLength(); i++) {
							poi = new PoiItem();
							element = (Element) poi_list.item(i);

							// The address text goes into name, and resLat and resLon go into the
							// noor coordinate fields, so callers read them from there.
							poi.name = TMapNetwork.getContentFromNode(element, "address");
							poi.noorLat = TMapNetwork.getContentFromNode(element, "resLat");
							poi.noorLon = TMapNetwork.getContentFromNode(element, "resLon");

							arrPOIData.add(poi);
						}
					}
					// Delivered through the all-POI listener, so one listener type serves both
					// keyword results and these area results.
					l.onFindAllPOI(arrPOIData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};

		t.start();
	}
	
	/**
	 * Fetches details for one POI id on a new thread and reports one PoiItem per poiDetailInfo
	 * element through the all-POI listener. The id is inserted into the URL path without encoding.
	 */
	public void findPOIDetailInfo(final String poiId, final AllPoiListener l) {

		Thread t = new Thread() {

			@Override
			public void run() {
				try {
					PoiItem poi = null;
					Element element = null;
					ArrayList<PoiItem> arrPOIData = new ArrayList<PoiItem>();
					StringBuilder sbUrl = new StringBuilder();
					sbUrl.append(getApiUrl());
					sbUrl.append("pois/" + poiId);
					sbUrl.append("?version=1");
					sbUrl.append("&resCoordType=WGS84GEO");
					sbUrl.append("&format=xml");

					Document doc = null;
					doc = fetchDocument(sbUrl.toString(), "findPOIDetailInfo");
					if (doc != null) {
						NodeList poi_list = doc.getElementsByTagName("poiDetailInfo");
						for (int i = 0; i < poi_list.getLength(); i++) {
							poi = new PoiItem();
							element = (Element) poi_list.item(i);

							poi.id = TMapNetwork.getContentFromNode(element, "id");
							poi.name = TMapNetwork.getContentFromNode(element, "name");
							poi.bizCatName = TMapNetwork.getContentFromNode(element, "bizCatName");
							// Tag names differ from the search responses: tel maps to telNo, lat
							// and lon to the noor fields, and address fills the single address
							// field.
							poi.telNo = TMapNetwork.getContentFromNode(element, "tel");
							poi.noorLat = TMapNetwork.getContentFromNode(element, "lat");
							poi.noorLon = TMapNetwork.getContentFromNode(element, "lon");
							poi.address = TMapNetwork.getContentFromNode(element, "address");
							poi.firstNo = TMapNetwork.getContentFromNode(element, "firstNo");
							poi.secondNo = TMapNetwork.getContentFromNode(element, "secondNo");
							poi.zipCode = TMapNetwork.getContentFromNode(element, "zipCode");
							poi.homepageURL = TMapNetwork.getContentFromNode(element, "homepageURL");
							poi.routeInfo = TMapNetwork.getContentFromNode(element, "routeInfo");
							poi.additionalInfo = TMapNetwork.getContentFromNode(element, "additionalInfo");
							poi.desc = TMapNetwork.getContentFromNode(element, "desc");


							arrPOIData.add(poi);
						}
					}
					l.onFindAllPOI(arrPOIData);
				} catch (RuntimeException ex) {
					throw ex;
				} catch (Exception ex) {

				}
			}
		};

		t.start();
	}

	/**
	 * Receives OK after a successful key check; otherwise an error text, which can be null.
	 */
	protected interface CheckKeyListener {
		void onCheckKeyResult(String result);
	}

	/**
	 * Receives the full address, or null when the point is outside the area or no address was
	 * found.
	 */
	public interface ConvertAddressListener {
		void onConvertToGPSToAddress(String address);
	}

	/**
	 * Shared by findAllPOI, findPoiAreaDataByName and findPOIDetailInfo, and each of these fills
	 * different PoiItem fields.
	 */
	public interface AllPoiListener {
		void onFindAllPOI(ArrayList<PoiItem> poiItem);
	}

	public interface BizCategoryListener {
		void onGetBizCategory(ArrayList<BizCategory> items);
	}

	public interface AddressPoiListener {
		void onFindAddressPOI(ArrayList<PoiItem> poiItem);
	}

	public interface TitlePoiListener {
		void onFindTitlePOI(ArrayList<PoiItem> poiItem);
	}

	/**
	 * Receives the parsed polyline. A failed request yields an empty one.
	 */
	public interface PathDataListener {
		void onFindPathData(PolyLine path);
	}

	/**
	 * Receives the raw route Document, or null when the request failed.
	 */
	public interface PathDataAllListener {
		void onFindPathDataAll(Document doc);
	}
	
	
	/**
	 * Receives null for no matches or a failed fetch, depending on the overload.
	 */
	public interface AroundNamePoiListener {
		void onFindAroundNamePOI(ArrayList<PoiItem> poiItem);
	}

	/**
	 * Receives the Document or null from the prediction request.
	 */
	public interface TimeMachineListener {
		void onFindTimeMachineCarPath(Document doc);
	}
	
	/**
	 * Receives null for a point outside the area or a failed fetch, and otherwise an AddressInfo
	 * that may have nothing filled in.
	 */
	public interface ReverseGeocodingListener {
		void onReverseGeocoding(AddressInfo item);
	}

	/**
	 * Always receives a LabelInfo, which may have no fields set.
	 */
	public interface ReverseLabelListener {
		void onReverseLabelCallBack(LabelInfo item);
	}
	
	/**
	 * Called on the worker thread for both cached and fetched suggestions.
	 */
	public interface AutoCompleteListener {
		void onAutoComplete(ArrayList<String> items);
	}
	public interface AroundKeywordPoiListener {
		void onFindAroundKeywordPOI(ArrayList<PoiItem> poiItem);
	}
	
	/**
	 * Called before the response body is parsed, with the name each method passes, the HTTP status
	 * and the request URL. For POSTs, the URL is followed by a slash and the whole body.
	 */
	public interface ResponseCodeListener {
		void responseCodeInfo(String apiName, int responseCode, String url);
	}

	/**
	 * Selects the car routes endpoint or the pedestrian one, and which pointType prefix, B or PP,
	 * marks a pass point.
	 */
	public enum TMapPathType {
		CAR_PATH, PEDESTRIAN_PATH
	}
	
	/**
	 * Writes the static field, so the listener applies to requests from every instance and every
	 * thread.
	 */
	public void setResponseCodeInfoCallBack(ResponseCodeListener listener) {
		responseCodeListener = listener;
	}
	
	/**
	 * Single GET path for the XML lookups. It opens the connection through TMapNetwork, reports
	 * the status, then parses. Returns null when no connection was obtained, when parsing gives
	 * nothing, or when reading the status throws an IOException. A non-200 status with no document
	 * is also logged by its response message.
	 */
	private static Document fetchDocument(String url, String apiName) {
		URLConnection conn = TMapNetwork.getDownloadFromUrl(url);
		Document doc = null;
		
		try {
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			// Copied to a local so a concurrent setResponseCodeInfoCallBack cannot replace it
			// between the null check and the call.
			ResponseCodeListener listener = responseCodeListener;
			// When a listener is set, asking for the response code sends the request before
			// parsing starts, and an IOException thrown there skips parsing and returns null.
			if (listener != null && conn != null)
				listener.responseCodeInfo(apiName, httpConn.getResponseCode(), url);
			
			if (conn != null) {
				doc = TMapNetwork.getDocument(conn);
				// Unauthorized and Bad Request get fixed Korean warnings; any other status logs
				// the server's response message as it is.
				if ((doc == null) && (httpConn.getResponseCode() != 200)) {
					if (httpConn.getResponseMessage().equals("Unauthorized")) {
						Log.w("SKT", "유효하지 않은 API Key 입니다.");
					} else if (httpConn.getResponseMessage().equals("Bad Request")) {
						Log.w("SKT", "요청 데이터 오류입니다.");
					} else {
						Log.w("SKT", httpConn.getResponseMessage());
					}
				}
			}
		} catch (IOException e) {
			
		}
		
		return doc;
	}
	
	/**
	 * POST counterpart of fetchDocument. isJson is passed to TMapNetwork to mark the body as JSON,
	 * and the listener sees the URL joined to the body with a slash.
	 */
	private static Document postDocument(String apiName, String requestUrl, String parameters, boolean isJson) {
		URLConnection conn = TMapNetwork.getDownloadFromPostUrl(requestUrl, parameters, isJson);
		Document doc = null;

		try {
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			ResponseCodeListener listener = responseCodeListener;
			if (listener != null && conn != null)
				listener.responseCodeInfo(apiName, httpConn.getResponseCode(), requestUrl + "/" + parameters);
			
			if (conn != null) {
				doc = TMapNetwork.getDocument(conn);
				// Uses the same status check and logging as fetchDocument, so a parsed document on
				// a non-200 status is still returned without a warning.
				if ((doc == null) && (httpConn.getResponseCode() != 200)) {
					if (httpConn.getResponseMessage().equals("Unauthorized")) {
						Log.w("SKT", "유효하지 않은 API Key 입니다.");
					} else if (httpConn.getResponseMessage().equals("Bad Request")) {
						Log.w("SKT", "요청 데이터 오류입니다.");
					} else {
						Log.w("SKT", httpConn.getResponseMessage());
					}
				}
			}
		} catch (IOException e) {
			
		}
		
		return doc;
	}

	/**
	 * Writes a map as a JSON object, one key per entry in the map's iteration order. Keys go
	 * through String.valueOf, so a null key becomes the text null.
	 */
	private void writeMap(Map<?, ?> map, JSONStringer json) throws JSONException {
		json.object();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			json.key(String.valueOf(e.getKey()));
			writeObject(e.getValue(), json);
		}
		json.endObject();
	}

	/**
	 * Dispatches on the value's runtime type. Collections, maps and object arrays are expanded
	 * recursively, primitive arrays element by element, and anything else goes to
	 * JSONStringer.value unchanged.
	 */
	private void writeObject(Object o, JSONStringer json) throws JSONException {
		if (o == null) {
			// Written as a JSON null, for example a start name that was missing from the bundle.
			json.value(null);
		} else if (o instanceof Collection<?>) {
			writeCollection((Collection<?>) o, json);
		} else if (o instanceof Map<?, ?>) {
			writeMap((Map<?, ?>) o, json);
		} else if (o.getClass().isArray()) {
			// Primitive arrays cannot be cast to Object[], so each primitive kind needs its own
			// loop.
			if (o.getClass().getComponentType().isPrimitive()) {
				json.array();
				if (o instanceof byte[]) {
					byte[] ba = (byte[]) o;
					for (byte b : ba) {
						// byte, short and int elements widen to the long overload of value, so
						// they are written as plain integers.
						json.value(b);
					}
				} else if (o instanceof short[]) {
					short[] sa = (short[]) o;
					for (short s : sa) {
						json.value(s);
					}
				} else if (o instanceof int[]) {
					int[] ia = (int[]) o;
					for (int i : ia) {
						json.value(i);
					}
				} else if (o instanceof float[]) {
					// float elements widen to the double overload, so 0.1f is written with the
					// extra digits of its double form.
					float[] fa = (float[]) o;
					for (float f : fa) {
						json.value(f);
					}
				} else if (o instanceof double[]) {
					double[] da = (double[]) o;
					for (double d : da) {
						json.value(d);
					}
				} else if (o instanceof char[]) {
					// char elements pick the long overload by widening, so 'A' is written as the
					// number 65.
					char[] ca = (char[]) o;
					for (char c : ca) {
						json.value(c);
					}
				} else if (o instanceof boolean[]) {
					boolean[] ba = (boolean[]) o;
					for (boolean b : ba) {
						json.value(b);
					}
				}
				json.endArray();
			} else {
				// Object arrays recurse through writeObject, so nested arrays and maps are
				// expanded as well.
				writeArray((Object[]) o, json);
			}
		} else {
			json.value(o);
		}
	}

	/**
	 * Writes each element in array order through writeObject, so an empty array gives an empty
	 * JSON array.
	 */
	private void writeArray(Object[] array, JSONStringer json) throws JSONException {
		json.array();
		for (Object o : array) {
			writeObject(o, json);
		}
		json.endArray();
	}

	/**
	 * Writes each element in the collection's iteration order, so the order inside a set depends
	 * on that set's iterator.
	 */
	private void writeCollection(Collection<?> collection, JSONStringer json)
			throws JSONException {
		json.array();
		for (Object o : collection) {
			writeObject(o, json);
		}
		json.endArray();
	}
}
