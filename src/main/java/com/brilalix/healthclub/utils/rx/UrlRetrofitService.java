/*
 * Declares an empty class with no fields or methods.
 */
package com.brilalix.healthclub.utils.rx;

public class UrlRetrofitService {
}
