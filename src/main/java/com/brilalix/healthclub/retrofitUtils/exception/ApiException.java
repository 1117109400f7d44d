package com.brilalix.healthclub.retrofitUtils.exception;

/**
 * A failed request: code is one of the ErrorType codes, or the server's msgFlag when the server
 * refused; the message is the text to show.
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
