/*
 * Holds two package-private string constants: a base host address and a request path.
 */
package org.jaltavia.sdk.impl;

class ApiConfig {
    static final String API_HOST = "https://apitest.example";
    static final String CERT_PATH = "/api/v1/getCert";
}
