/*
 * Declares an empty public class, ImageService, with no fields or methods.
 */
package com.brilalix.healthclub.utils;


public class ImageService {

}
