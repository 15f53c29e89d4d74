/*
 * Fetches a URL with Volley and returns the response body as a String, signing its parameters with
 * an MD5 "sign" value. parseParams URL-encodes each pair and appends a sign that getMD5SignedStr
 * computes over the key-sorted raw pairs plus a fixed salt. For GET, getUrl puts that string after
 * "?"; for POST, getParams hands Volley the raw map, which carries no sign. parseNetworkResponse
 * decodes the body with the charset named in the headers, logs it in chunks and attaches cache
 * headers, and deliverResponse passes the text to the listener.
 */
package com.android.volley.toolbox.request;

import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.zenlenix.client.online.MapKeyComparator;
import com.zenlenix.client.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class StringRequest extends Request<String> {
	private final Listener<String> mListener;
	/**
	 * May be null; it becomes the GET query in getUrl or the POST form map in getParams.
	 */
	private Map<String, String> mParams;
	private int mMethod;
	private String mUrl;
	private long beginTime = 0;
	private long endTime = 0;
	private long requestTime = 0;

	public StringRequest(String url, Listener<String> listener,
			ErrorListener errorListener) {
		// With null params, getUrl returns the URL unchanged and getParams returns null.
		this(Method.GET, url, null, listener, errorListener);
	}

	public StringRequest(int method, String url, Map<String, String> params,
			Listener<String> listener, ErrorListener errorListener) {
		super(method, url, errorListener);
		mMethod = method;
		mParams = params;
		mUrl = url;
		mListener = listener;
		// The debug text calls parseParams, so a sign is computed once here just for logging; null
		// params log as an empty string.
		Log.debug("Request", "\n" + url + "\nMETHOD: "
					+ (method == Method.GET ? "GET " : "POST ") + "\nParams: "+parseParams(params));
	}

	@Override
	public String getUrl() {
		String getUrl = mUrl;
		if (mMethod == Method.GET) {
			if (mParams != null) {
				String paramStr = parseParams(mParams);
				// Example: params {a=1} give "&a=1&sign=<32 hex>", and substring(1) drops the
				// leading '&', yielding url?a=1&sign=…; an empty non-null map still yields
				// url?sign=….
				getUrl += "?" + paramStr.substring(1,paramStr.length());
			}
		}
		return getUrl;
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			// parseCharset reads the charset from the Content-Type header; an unsupported name
			// falls back to the platform default charset.
			parsed = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.data);
		}
		Response<String> returnResp = null;
		if (!TextUtils.isEmpty(parsed)) {
			try {	
				int len = parsed.length();
				// Example: a body of 6000 chars gives count=2, remainder 1000 raises it to 3, and
				// the chunks logged are [0,2500), [2500,5000) and [5000,6000), each in its own log
				// call.
				if(len > 2500){
					int size = 2500;
					int t = len%size;
					int count = len/size;
					if(t > 0){
						count++;
					}
					for(int c=0;c<count;c++){
						if(len > (c+1)*size){
							String resultStr = parsed.substring(size*c,size*(c+1));
							Log.debug("Requst",mUrl+": "+resultStr);
						}else{
							String resultStr = parsed.substring(size*c,len);
							Log.debug("Request",mUrl+": "+resultStr);
						}
					}
				}else{
					Log.debug("Request",mUrl+": "+parsed);
				}
				String returnStr;
				try {
					// Decodes the bytes the same way as above, so returnStr holds the same text as
					// parsed.
					returnStr = new String(response.data, HttpHeaderParser
							.parseCharset(response.headers));
				} catch (UnsupportedEncodingException e) {
					returnStr = new String(response.data);
				}
				returnResp = Response.success(returnStr,
						HttpHeaderParser.parseCacheHeaders(response));
			} catch (Exception e) {
				// Any exception raised while logging or reading cache headers is reported as a
				// ParseError instead of a result.
				returnResp = Response.error(new ParseError(e));
			}
		} else {
			// An empty body still counts as success and delivers an empty string.
			returnResp = Response.success(parsed,
					HttpHeaderParser.parseCacheHeaders(response));
		}
		return returnResp;
	}

	@Override
	protected void deliverResponse(String response) {
		mListener.onResponse(response);
	}

	private String getMD5SignedStr(Map<String,String> paramMap) {
		// Pairs are ordered by MapKeyComparator; null or empty input leaves paramMap null, so only
		// the salt is hashed.
		paramMap = sortMapByKey(paramMap);
		StringBuffer clainText = new StringBuffer();
		// sortMapByKey returns null for an empty map
		if (paramMap != null) {
			for (Map.Entry<String, String> entry : paramMap.entrySet()) {  
				// Raw, unencoded key=value pairs are joined with no separator, e.g. "a=1b=2", and
				// the salt is added after the last one.
				clainText.append(entry.getKey());
				clainText.append('=');
			    clainText.append(entry.getValue());
			}
		}
		String salt = "<SIGN_SALT>" ;//盐;
		clainText.append(salt);
		byte[] bytes = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			bytes = md.digest(clainText.toString().getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			// Masking turns a signed byte into 0..255, e.g. -1 becomes 255 → "ff"; values below 16
			// get a leading zero (10 → "0a"), so each byte gives two hex digits and the 16-byte
			// digest gives 32.
			int val = ((int) bytes[i]) & 0xff;
			if (val < 16)
				buf.append("0");
			buf.append(Integer.toHexString(val));
		}
		return buf.toString(); 
	}

	private String parseParams(Map<String, String> params){
		// Null params give no pairs and no sign at all.
		if (params == null) {
			return "";
		}
		StringBuilder encodedParams = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			try {
				// Every pair, the first included, starts with '&'; getUrl strips that first
				// character.
				encodedParams.append('&');
				encodedParams.append(URLEncoder.encode(entry.getKey(),getParamsEncoding()));
				encodedParams.append('=');
				encodedParams.append(URLEncoder.encode(entry.getValue(),getParamsEncoding()));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		encodedParams.append("&sign=" + getMD5SignedStr(params));
		return encodedParams.toString();
	}
	
	public static Map<String, String> sortMapByKey(Map<String, String> oriMap) {
	    // Returns null rather than an empty map for empty input; getMD5SignedStr checks for this.
	    if (oriMap == null || oriMap.isEmpty()) {
	        return null;
	    }
	    Map<String, String> sortedMap = new TreeMap<String, String>(new MapKeyComparator());
	    // Copying into a TreeMap means keys the comparator treats as equal collapse to one entry.
	    sortedMap.putAll(oriMap);
	    return sortedMap;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> getParams = null;
		// Only POST hands Volley a form map; GET and every other method return null, so no body is
		// built from params.
		switch (mMethod) {
		case Method.GET:
			break;
		case Method.POST:
			getParams = mParams;
			break;
		}
		return getParams;
	}
}
