package com.meldelix.sdk.zlmc.core.net.pbr;

/**
 * Values are stored without validation. The method string must match "GET", "POST", "PUT" or
 * "DELETE" exactly, including case.
 */
public class ZLMCRemoteServiceCommand$TaskParameters {
    /**
     * What HTTP Method to employ during the request (Can be GET, POST, PUT or
     * DELETE)
     */
    protected String httpMethod;

    /**
     * The URL to communicate with.
     */
    protected String url;

    /**
     * The format of the request body: JSON object, JSON array, XML, form
     * encoded, binary, HTML or none.
     */
    protected ZLMCRemoteServiceCommand$BodyType requestBodyType;

    /**
     * The request body to send to the server.
     */
    protected String requestBody;

    /**
     * The expected format of the response body.
     */
    protected ZLMCRemoteServiceCommand$BodyType responseBodyType;

    /**
     * requestBody is read only for POST or PUT, and only when requestBodyType is not None. A null
     * responseBodyType on a 2xx reply ends in ERROR_NO_RESPONSE.
     */
    public ZLMCRemoteServiceCommand$TaskParameters(String httpMethod, String url,
            ZLMCRemoteServiceCommand$BodyType requestBodyType,
            String requestBody, ZLMCRemoteServiceCommand$BodyType responseBodyType) {
        this.httpMethod = httpMethod;
        this.url = url;
        this.requestBodyType = requestBodyType;
        this.requestBody = requestBody;
        this.responseBodyType = responseBodyType;
    }

    // Getters
    public String getHttpMethod() {
        return httpMethod;
    }

    public String getUrl() {
        return url;
    }

    public ZLMCRemoteServiceCommand$BodyType getRequestBodyType() {
        return requestBodyType;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public ZLMCRemoteServiceCommand$BodyType getResponseBodyType() {
        return responseBodyType;
    }
}
