/*
 * Holds the server base URL and two relative API paths that are joined onto it.
 */
package com.calnozo.dog.isix.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";

    public static final String getPolicy = "api/getPolicy";
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
