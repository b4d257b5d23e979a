/*
 * Two blocking HTTP helpers that return the response body as a string, or null when the status is
 * not 200 or anything throws. Both read the body byte by byte into memory, decode it with the
 * platform default charset, and disconnect in finally whatever the outcome.
 */
package com.syrerix.iplex;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {
    /**
     * GET with 10-second connect and read timeouts, caching off and redirects followed.
     */
    public static String getJsonString(String url) {
        HttpURLConnection urlConnection = null;
        String result = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);
            urlConnection.setUseCaches(false);
            urlConnection.setInstanceFollowRedirects(true);

            int responseCode = urlConnection.getResponseCode();
            // Any status other than 200, even another 2xx, leaves result null.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int ch;
                while ((ch = inputStream.read()) != -1) {
                    baos.write(ch);
                }
                result = new String(baos.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * POST of a form-encoded body with 5-second timeouts.
     */
    public static String postJsonString(String url, String post) {
        HttpURLConnection urlConnection = null;
        String result = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setUseCaches(false);

            // The body is encoded as UTF-8 first so that Content-Length carries its byte count,
            // not its character count.
            byte[] data = post.getBytes("UTF-8");

            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestProperty("Content-Length", Integer.toString(data.length));
            urlConnection.setRequestProperty("User-Agent", "SyreRix/Player");
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            // The body is written before getResponseCode, which completes the request and reads
            // the status.
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.write(data);

            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = urlConnection.getInputStream();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int ch;
                while ((ch = inputStream.read()) != -1) {
                    baos.write(ch);
                }
                result = new String(baos.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }
}
