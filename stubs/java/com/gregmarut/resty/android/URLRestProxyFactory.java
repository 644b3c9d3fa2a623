// Stand-in for resty-android, which no registry here serves: resty-core's proxy factory and JSON
// handler, with requests sent through HttpURLConnection.
package com.gregmarut.resty.android;

import com.gregmarut.resty.JSONInvocationHandler;
import com.gregmarut.resty.RestProxyFactory;
import com.gregmarut.resty.exception.WebServiceException;
import com.gregmarut.resty.http.request.RestRequest;
import com.gregmarut.resty.http.response.RestResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class URLRestProxyFactory extends RestProxyFactory<JSONInvocationHandler> {

    public URLRestProxyFactory(String rootURL) {
        super(new JSONInvocationHandler(rootURL, URLRestProxyFactory::executeRequest));
    }

    private static RestResponse executeRequest(RestRequest request) throws WebServiceException {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getMethodType().name());
            request.getHeaders().forEach(connection::setRequestProperty);

            if (request.getData() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getData());
                }
            }

            final int statusCode = connection.getResponseCode();
            final InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            final byte[] data = in == null ? new byte[0] : in.readAllBytes();
            connection.disconnect();
            return new RestResponse(statusCode, data, new HashMap<>());
        } catch (IOException e) {
            throw new WebServiceException(e);
        }
    }
}
